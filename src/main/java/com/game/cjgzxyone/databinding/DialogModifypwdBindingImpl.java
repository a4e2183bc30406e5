/*
 * Finds the modify password dialog's views under the given root and passes them to the base class,
 * which has eight view fields but only six distinct ids.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/dialog_modifypwd.xml in an inflated root. */
public class DialogModifypwdBindingImpl extends DialogModifypwdBinding {
  public DialogModifypwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // et_phone and login_bt_code are each looked up twice. As a result, phoneEdit is the same
    // object as etPhone and sendCodeButton the same as loginBtCode, so a change made through
    // either name shows on the one view.
    super(bindingComponent, root, 0,
        (EditText) root.findViewById(R.id.et_phone),
        (EditText) root.findViewById(R.id.et_code),
        (AppCompatButton) root.findViewById(R.id.login_bt_code),
        (EditText) root.findViewById(R.id.et_new_pwd),
        (TextView) root.findViewById(R.id.modify_eye),
        (Button) root.findViewById(R.id.modify_bt_pwd),
        (EditText) root.findViewById(R.id.et_phone),
        (AppCompatButton) root.findViewById(R.id.login_bt_code));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
