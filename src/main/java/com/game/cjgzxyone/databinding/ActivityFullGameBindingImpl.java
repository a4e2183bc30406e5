/*
 * Builds the activity_full_game binding by looking up agent_web_root in the inflated root and
 * casting it to LinearLayoutCompat; a view of another type there makes the cast throw.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/activity_full_game.xml in an inflated root. */
public class ActivityFullGameBindingImpl extends ActivityFullGameBinding {
  public ActivityFullGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (LinearLayoutCompat) root.findViewById(R.id.agent_web_root));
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
