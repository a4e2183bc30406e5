/*
 * Builds the activity_game binding by looking up web_container and casting it to
 * LinearLayoutCompat; a view of another type under that id makes the cast throw.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/activity_game.xml in an inflated root. */
public class ActivityGameBindingImpl extends ActivityGameBinding {
  public ActivityGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (LinearLayoutCompat) root.findViewById(R.id.web_container));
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
