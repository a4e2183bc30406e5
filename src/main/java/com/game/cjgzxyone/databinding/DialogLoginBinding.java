/*
 * Gives typed access to the views of the login dialog layout: the phone, code and password inputs,
 * the send-code button, the eye and policy texts, a select image, the login button and the
 * login_wx text. The inflate methods build that layout and return its binding, and bind returns
 * the binding tied to an inflated root. Each field is final and set only by the constructor, so
 * callers can keep the binding for as long as the view lives.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.core.R;

/** Binding of layout/dialog_login.xml: its views with an id. */
public abstract class DialogLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText loginEtPhone;

  @NonNull
  public final EditText loginEtCode;

  @NonNull
  public final AppCompatButton loginBtCode;

  @NonNull
  public final EditText loginEtPwd;

  @NonNull
  public final TextView loginEye;

  @NonNull
  public final ImageView loginIvSelect;

  @NonNull
  public final TextView loginTvPolicy;

  @NonNull
  public final Button loginBtLogin;

  @NonNull
  public final TextView loginWx;

  /**
   * Parameters follow the lookup order in the subclass. There are three EditText and three
   * TextView parameters, so a swap within either group still compiles.
   */
  protected DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText loginEtPhone,
      EditText loginEtCode,
      AppCompatButton loginBtCode,
      EditText loginEtPwd,
      TextView loginEye,
      ImageView loginIvSelect,
      TextView loginTvPolicy,
      Button loginBtLogin,
      TextView loginWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginEtPhone = loginEtPhone;
    this.loginEtCode = loginEtCode;
    this.loginBtCode = loginBtCode;
    this.loginEtPwd = loginEtPwd;
    this.loginEye = loginEye;
    this.loginIvSelect = loginIvSelect;
    this.loginTvPolicy = loginTvPolicy;
    this.loginBtLogin = loginBtLogin;
    this.loginWx = loginWx;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_login, root, attachToRoot);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller places the root.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_login, null, false);
  }

  /** The binding of a view inflated from layout/dialog_login.xml (the one already made for it, if any). */
  public static DialogLoginBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
