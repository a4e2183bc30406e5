/*
 * Looks up the password login dialog's eight views by id, once, and passes them to the base class
 * in constructor order.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/dialog_pwdlogin.xml in an inflated root. */
public class DialogPwdloginBindingImpl extends DialogPwdloginBinding {
  public DialogPwdloginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // login_eye is an id shared with the login layout. The lookup only sees this root, so it
    // returns this dialog's eye text.
    super(bindingComponent, root, 0,
        (EditText) root.findViewById(R.id.login_pwd_et_account),
        (EditText) root.findViewById(R.id.login_pwd_et_pwd),
        (TextView) root.findViewById(R.id.login_eye),
        (TextView) root.findViewById(R.id.login_forget),
        (ImageView) root.findViewById(R.id.login_pwd_iv_select),
        (TextView) root.findViewById(R.id.login_pwd_tv_agreement),
        (Button) root.findViewById(R.id.login_pwd_bt_login),
        (Button) root.findViewById(R.id.login_pwd_bt_register));
    // Records this binding on the root, so bind on that root hands back this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
