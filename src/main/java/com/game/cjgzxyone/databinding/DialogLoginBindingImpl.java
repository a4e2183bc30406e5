/*
 * Looks up the login dialog's nine views by id in the inflated root, once, and passes them to the
 * base class in constructor order.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/dialog_login.xml in an inflated root. */
public class DialogLoginBindingImpl extends DialogLoginBinding {
  public DialogLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The login_eye id is also used by the password login layout, and login_bt_code by the modify
    // password layout. Each lookup searches only this root, so it gets this dialog's view.
    super(bindingComponent, root, 0,
        (EditText) root.findViewById(R.id.login_et_phone),
        (EditText) root.findViewById(R.id.login_et_code),
        (AppCompatButton) root.findViewById(R.id.login_bt_code),
        (EditText) root.findViewById(R.id.login_et_pwd),
        (TextView) root.findViewById(R.id.login_eye),
        (ImageView) root.findViewById(R.id.login_iv_select),
        (TextView) root.findViewById(R.id.login_tv_policy),
        (Button) root.findViewById(R.id.login_bt_login),
        (TextView) root.findViewById(R.id.login_wx));
    // Ties this binding to the root, so bind on the root returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
