/*
 * Looks up the ten views of fragment_login, keeps the LoginViewModel variable, and in each binding
 * pass shows ivDel only while the model's showDel flag is true. The pass also moves a
 * property-change callback onto that flag, so any change to the flag schedules another pass and
 * the visibility stays in step.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import com.game.cjgzxyone.ui.viewmodel.LoginViewModel;
import com.game.core.BR;
import com.game.core.R;

/** Finds the views of layout/fragment_login.xml in an inflated root and writes the variable vm to them. */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {
  /** Rebinds when the observed flag changes. */
  private final Observable.OnPropertyChangedCallback mFlagCallback =
      new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
          // Any property id triggers a rebind, which rereads the flag in full.
          requestRebind();
        }
      };

  /** The flag currently observed (the variable's, at the last binding). */
  @Nullable
  private ObservableBoolean mObservedFlag;

  public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passes 1 as the count of observed fields, where the layouts without observed values pass 0.
    super(bindingComponent, root, 1,
        (EditText) root.findViewById(R.id.et_phone),
        (TextView) root.findViewById(R.id.iv_del),
        (EditText) root.findViewById(R.id.et_pwd),
        (TextView) root.findViewById(R.id.iv_eye),
        (TextView) root.findViewById(R.id.tv_code),
        (TextView) root.findViewById(R.id.tv_pwd),
        (Button) root.findViewById(R.id.btn_login),
        (LinearLayout) root.findViewById(R.id.ll_privacy),
        (ImageView) root.findViewById(R.id.iv_privacy),
        (TextView) root.findViewById(R.id.tv_privacy));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The id BR.viewModel is cast to LoginViewModel, so a value of another type throws
    // ClassCastException; other ids return false.
    if (BR.viewModel == variableId) {
      setVm((LoginViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVm(@Nullable LoginViewModel vm) {
    this.mVm = vm;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    final LoginViewModel vm = mVm;
    final ObservableBoolean flag = vm == null ? null : vm.getShowDel();
    // Moves the callback only when the flag object changes. For example, swapping model A with
    // flag F1 for model B with flag F2 detaches from F1 and attaches to F2, while a rebind on the
    // same flag leaves its one registration in place.
    if (flag != mObservedFlag) {
      if (mObservedFlag != null) {
        mObservedFlag.removeOnPropertyChangedCallback(mFlagCallback);
      }
      mObservedFlag = flag;
      if (flag != null) {
        flag.addOnPropertyChangedCallback(mFlagCallback);
      }
    }
    // A null model or flag, or a false flag, gives GONE, which also takes the view out of the
    // layout; true gives VISIBLE.
    ivDel.setVisibility(flag != null && flag.get() ? View.VISIBLE : View.GONE);
  }
}
