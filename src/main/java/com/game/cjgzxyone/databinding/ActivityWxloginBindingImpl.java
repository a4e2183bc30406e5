/*
 * Builds the activity_wxlogin binding and ties four click targets to the view model. setVariable
 * passes a value given under BR.viewModel on to setVm, which stores it and requests a rebind. The
 * later executeBindings pass reads the stored model and sets each listener.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.cjgzxyone.ui.viewmodel.WxLoginViewModel;
import com.game.core.BR;
import com.game.core.R;

/** Finds the views of layout/activity_wxlogin.xml in an inflated root and writes the variable vm to them. */
public class ActivityWxloginBindingImpl extends ActivityWxloginBinding {
  public ActivityWxloginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (ImageView) root.findViewById(R.id.iv),
        (View) root.findViewById(R.id.v_oneself),
        (Button) root.findViewById(R.id.btn_wx_login),
        (CheckBox) root.findViewById(R.id.checkbox_agree),
        (TextView) root.findViewById(R.id.tv_agree),
        (TextView) root.findViewById(R.id.tv_privacy));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.viewModel is accepted; every other id returns false. A non-null value that is not a
    // WxLoginViewModel makes the cast throw ClassCastException.
    if (BR.viewModel == variableId) {
      setVm((WxLoginViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVm(@Nullable WxLoginViewModel vm) {
    this.mVm = vm;
    // The rebind is deferred, so the listeners change on the next binding pass. If the model is
    // set twice before that pass, only the last one is bound.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Reads the field once, so all four listeners come from the same model.
    final WxLoginViewModel vm = mVm;
    // Without a view model the views keep the listeners they have.
    if (vm != null) {
      // Each pass replaces all four listeners with new method references on the current model, and
      // each one receives the clicked view.
      btnWxLogin.setOnClickListener(vm::onWxLoginClick);
      tvAgree.setOnClickListener(vm::onChangeCheckBoxClick);
      tvPrivacy.setOnClickListener(vm::onCheckPrivacyClick);
      vOneself.setOnClickListener(vm::onOneselfClick);
    }
  }
}
