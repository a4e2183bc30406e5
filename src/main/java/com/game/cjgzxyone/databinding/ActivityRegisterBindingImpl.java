/*
 * Builds the activity_register binding by looking up container and casting it to FrameLayout; a
 * view of another type there makes the cast throw.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/activity_register.xml in an inflated root. */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {
  public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (FrameLayout) root.findViewById(R.id.container));
    // Registers this binding on the root so bind(root) reuses it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
