package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.core.R;

/** Binding of layout/dialog_modifypwd.xml: its views with an id. */
public abstract class DialogModifypwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final AppCompatButton loginBtCode;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final TextView modifyEye;

  @NonNull
  public final Button modifyBtPwd;

  /** The same view as the phone input, et_phone (the name some callers use). */
  @NonNull
  public final EditText phoneEdit;

  /** The same view as the send-code button, login_bt_code (the name some callers use). */
  @NonNull
  public final AppCompatButton sendCodeButton;

  protected DialogModifypwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone,
      EditText etCode,
      AppCompatButton loginBtCode,
      EditText etNewPwd,
      TextView modifyEye,
      Button modifyBtPwd,
      EditText phoneEdit,
      AppCompatButton sendCodeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.loginBtCode = loginBtCode;
    this.etNewPwd = etNewPwd;
    this.modifyEye = modifyEye;
    this.modifyBtPwd = modifyBtPwd;
    this.phoneEdit = phoneEdit;
    this.sendCodeButton = sendCodeButton;
  }

  @NonNull
  public static DialogModifypwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_modifypwd, root, attachToRoot);
  }

  @NonNull
  public static DialogModifypwdBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_modifypwd, null, false);
  }

  /** The binding of a view inflated from layout/dialog_modifypwd.xml (the one already made for it, if any). */
  public static DialogModifypwdBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
