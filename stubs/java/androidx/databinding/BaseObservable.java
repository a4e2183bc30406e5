// Stand-in for the androidx.databinding runtime's BaseObservable: keeps the listeners and tells them of changes.
package androidx.databinding;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseObservable implements Observable {
    private final List<OnPropertyChangedCallback> mCallbacks = new CopyOnWriteArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        mCallbacks.remove(callback);
    }

    /** Tells every listener that all properties changed (property id 0, BR._all). */
    public void notifyChange() {
        for (OnPropertyChangedCallback callback : mCallbacks) {
            callback.onPropertyChanged(this, 0);
        }
    }
}
