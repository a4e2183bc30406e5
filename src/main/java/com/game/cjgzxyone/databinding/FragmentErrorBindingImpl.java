/*
 * Finds both text views of fragment_error in the inflated root, passes them to the base in field
 * order and tags the root; no variable is accepted.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/fragment_error.xml in an inflated root. */
public class FragmentErrorBindingImpl extends FragmentErrorBinding {
  public FragmentErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A missing id leaves null in a non-null field; another view type throws ClassCastException.
    super(bindingComponent, root, 0,
        (TextView) root.findViewById(R.id.error_name_tv),
        (TextView) root.findViewById(R.id.error_des_tv));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
