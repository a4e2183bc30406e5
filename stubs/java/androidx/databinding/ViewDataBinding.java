// Stand-in for the androidx.databinding runtime's ViewDataBinding: the base of the hand-written XxxBinding classes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private static Handler sMainHandler;

    private final View mRoot;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = this::executePendingBindings;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        mLifecycleOwner = owner;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Marks every binding dirty; they are executed on the main thread's next turn. */
    public void invalidateAll() {
        requestRebind();
    }

    protected void requestRebind() {
        if (mPendingRebind) {
            return;
        }
        mPendingRebind = true;
        mainHandler().post(mRebindRunnable);
    }

    /** Executes the pending bindings now. */
    private void executePendingBindings() {
        if (mPendingRebind) {
            mPendingRebind = false;
            mainHandler().removeCallbacks(mRebindRunnable);
        }
        executeBindings();
    }

    /** Writes the variables to the views; binding classes with variables override it. */
    protected void executeBindings() {
    }

    /** Remembers this binding on its root view, so DataBindingUtil.bind(root) hands it out again. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }
}
