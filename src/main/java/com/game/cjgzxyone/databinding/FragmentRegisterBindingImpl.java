/*
 * Keeps ivDel's visibility in step with the flag returned by the view model's getShowDel.
 * setViewModel stores the model and requests a rebind. executeBindings then reads the flag, moves
 * the listener onto it if it is a different object, and shows or hides ivDel. Each later change of
 * the flag requests another pass.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import com.game.cjgzxyone.ui.viewmodel.RegisterViewModel;
import com.game.core.BR;
import com.game.core.R;

/** Finds the views of layout/fragment_register.xml in an inflated root and writes the variable viewModel to them. */
public class FragmentRegisterBindingImpl extends FragmentRegisterBinding {
  /** Rebinds when the observed flag changes. */
  private final Observable.OnPropertyChangedCallback mFlagCallback =
      new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
          // Only schedules a pass; visibility is recomputed in executeBindings whatever property
          // changed.
          requestRebind();
        }
      };

  /** The flag currently observed (the variable's, at the last binding). */
  @Nullable
  private ObservableBoolean mObservedFlag;

  public FragmentRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1,
        (EditText) root.findViewById(R.id.et_phone),
        (TextView) root.findViewById(R.id.iv_del),
        (EditText) root.findViewById(R.id.et_code),
        (TextView) root.findViewById(R.id.tv_get_code),
        (EditText) root.findViewById(R.id.et_pwd),
        (Button) root.findViewById(R.id.btn_register));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((RegisterViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable RegisterViewModel viewModel) {
    this.mViewModel = viewModel;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    final RegisterViewModel viewModel = mViewModel;
    final ObservableBoolean flag = viewModel == null ? null : viewModel.getShowDel();
    // Swapping only when the flag object differs keeps the callback on the current flag alone. For
    // example, going from model A to model B removes it from A's flag and adds it to B's, while
    // setting A again changes nothing.
    if (flag != mObservedFlag) {
      if (mObservedFlag != null) {
        mObservedFlag.removeOnPropertyChangedCallback(mFlagCallback);
      }
      mObservedFlag = flag;
      if (flag != null) {
        flag.addOnPropertyChangedCallback(mFlagCallback);
      }
    }
    // A null model, a null flag and false all give GONE. Only a present flag holding true gives
    // VISIBLE.
    ivDel.setVisibility(flag != null && flag.get() ? View.VISIBLE : View.GONE);
  }
}
