/*
 * Finds the eight views of fragment_child_address in the inflated root, hands them to the base in
 * field order, tags the root and marks the binding dirty; no variable is accepted.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/fragment_child_address.xml in an inflated root. */
public class FragmentChildAddressBindingImpl extends FragmentChildAddressBinding {
  public FragmentChildAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The order here must match the base constructor; a missing id leaves null in a non-null
    // field, and a wrong type throws ClassCastException.
    super(bindingComponent, root, 0,
        (View) root.findViewById(R.id.top),
        (TextView) root.findViewById(R.id.iv_back),
        (TextView) root.findViewById(R.id.tv_title),
        (EditText) root.findViewById(R.id.et_name),
        (EditText) root.findViewById(R.id.et_tel),
        (EditText) root.findViewById(R.id.et_address),
        (CheckBox) root.findViewById(R.id.cb_default),
        (Button) root.findViewById(R.id.btn_save));
    setRootTag(root);
    // Requests a binding pass, which has nothing to write in this layout.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
