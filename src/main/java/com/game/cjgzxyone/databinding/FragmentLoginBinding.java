/*
 * Exposes the ten views with an id in fragment_login as final fields and holds one variable, a
 * LoginViewModel, stored by the subclass's setVm and read by getVm. Of the views, only ivDel is
 * written by the subclass's binding pass, and its visibility follows a flag taken from the model;
 * the rest are left to callers. Bindings come from DataBindingUtil, which instantiates the
 * concrete subclass from the layout id.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.cjgzxyone.ui.viewmodel.LoginViewModel;
import com.game.core.R;

/** Binding of layout/fragment_login.xml: its views with an id, and the variable vm. */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView ivDel;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView ivEye;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Null until setVm runs, and null again if null is passed; getVm returns it as is.
   */
  @Nullable
  protected LoginViewModel mVm;

  /**
   * Ten views in field order; several share the type EditText or TextView, so a swapped argument
   * compiles and binds the wrong view.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone,
      TextView ivDel,
      EditText etPwd,
      TextView ivEye,
      TextView tvCode,
      TextView tvPwd,
      Button btnLogin,
      LinearLayout llPrivacy,
      ImageView ivPrivacy,
      TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.ivDel = ivDel;
    this.etPwd = etPwd;
    this.ivEye = ivEye;
    this.tvCode = tvCode;
    this.tvPwd = tvPwd;
    this.btnLogin = btnLogin;
    this.llPrivacy = llPrivacy;
    this.ivPrivacy = ivPrivacy;
    this.tvPrivacy = tvPrivacy;
  }

  /**
   * Stores the model and schedules a pass; ivDel changes only when that pass runs.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_login, null, false);
  }

  /** The binding of a view inflated from layout/fragment_login.xml (the one already made for it, if any). */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
