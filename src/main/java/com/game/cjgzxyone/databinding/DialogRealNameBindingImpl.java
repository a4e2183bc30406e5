/*
 * Finds the real name dialog's two inputs and its button by id and passes them to the base class.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/dialog_real_name.xml in an inflated root. */
public class DialogRealNameBindingImpl extends DialogRealNameBinding {
  public DialogRealNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Each lookup is cast to its declared type, so a view of another class under one of these ids
    // throws ClassCastException while the binding is built.
    super(bindingComponent, root, 0,
        (EditText) root.findViewById(R.id.real_name_et_name),
        (EditText) root.findViewById(R.id.real_name_et_card_no),
        (Button) root.findViewById(R.id.real_name_bt_login));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
