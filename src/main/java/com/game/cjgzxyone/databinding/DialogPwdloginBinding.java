/*
 * Gives typed access to the views of the password login dialog layout: the account and password
 * inputs, the eye and forget texts, a select image, the agreement text, and the login and register
 * buttons. The inflate methods build that layout and return its binding, and bind returns the
 * binding tied to a root inflated from it. The eight fields are final and set once, in the
 * constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.core.R;

/** Binding of layout/dialog_pwdlogin.xml: its views with an id. */
public abstract class DialogPwdloginBinding extends ViewDataBinding {
  @NonNull
  public final EditText loginPwdEtAccount;

  @NonNull
  public final EditText loginPwdEtPwd;

  @NonNull
  public final TextView loginEye;

  @NonNull
  public final TextView loginForget;

  @NonNull
  public final ImageView loginPwdIvSelect;

  @NonNull
  public final TextView loginPwdTvAgreement;

  @NonNull
  public final Button loginPwdBtLogin;

  @NonNull
  public final Button loginPwdBtRegister;

  /**
   * Parameter order matches the lookups in the subclass. The TextViews can be swapped among
   * themselves, and the two Buttons likewise, without a compile error, so keep both lists in step.
   */
  protected DialogPwdloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText loginPwdEtAccount,
      EditText loginPwdEtPwd,
      TextView loginEye,
      TextView loginForget,
      ImageView loginPwdIvSelect,
      TextView loginPwdTvAgreement,
      Button loginPwdBtLogin,
      Button loginPwdBtRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginPwdEtAccount = loginPwdEtAccount;
    this.loginPwdEtPwd = loginPwdEtPwd;
    this.loginEye = loginEye;
    this.loginForget = loginForget;
    this.loginPwdIvSelect = loginPwdIvSelect;
    this.loginPwdTvAgreement = loginPwdTvAgreement;
    this.loginPwdBtLogin = loginPwdBtLogin;
    this.loginPwdBtRegister = loginPwdBtRegister;
  }

  @NonNull
  public static DialogPwdloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_pwdlogin, root, attachToRoot);
  }

  @NonNull
  public static DialogPwdloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the root.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_pwdlogin, null, false);
  }

  /** The binding of a view inflated from layout/dialog_pwdlogin.xml (the one already made for it, if any). */
  public static DialogPwdloginBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
