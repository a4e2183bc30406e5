/*
 * Builds the binding for an inflated code-entry layout by looking up each view by id and passing
 * it to the base constructor in parameter order.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/activity_code.xml in an inflated root. */
public class ActivityCodeBindingImpl extends ActivityCodeBinding {
  public ActivityCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (View) root.findViewById(R.id.top),
        (TextView) root.findViewById(R.id.iv_back),
        (TextView) root.findViewById(R.id.tv_tip),
        (EditText) root.findViewById(R.id.et_code),
        (TextView) root.findViewById(R.id.tv_count_down),
        (Button) root.findViewById(R.id.btn));
    // Tags the root with this binding, so a later bind on the same view returns it instead of
    // building a second one.
    setRootTag(root);
    // Marks every binding dirty so the first pending-binding pass covers everything; this layout
    // has nothing to set.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
