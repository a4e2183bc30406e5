/*
 * Looks up the confirm dialog's four views by id once, at construction, and hands them to the base
 * class.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/dialog_confirm.xml in an inflated root. */
public class DialogConfirmBindingImpl extends DialogConfirmBinding {
  public DialogConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (TextView) root.findViewById(R.id.confirm_tv_title),
        (TextView) root.findViewById(R.id.confirm_tv_content),
        (TextView) root.findViewById(R.id.confirm_tv_cancel),
        (TextView) root.findViewById(R.id.confirm_tv_ensure));
    // Tags the root with this binding, so a later bind on the same root returns this object rather
    // than a new one.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Returns false for any id, which tells the caller the variable was not set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
