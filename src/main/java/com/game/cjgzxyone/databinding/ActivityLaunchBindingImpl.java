/*
 * Builds the activity_launch binding by looking up the three ids in the inflated root and casting
 * each one to its field type.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/activity_launch.xml in an inflated root. */
public class ActivityLaunchBindingImpl extends ActivityLaunchBinding {
  public ActivityLaunchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (View) root.findViewById(R.id.launch_background),
        (ImageView) root.findViewById(R.id.launch_year),
        (FrameLayout) root.findViewById(R.id.launch_ad_container));
    // Registers this binding on the root so bind(root) reuses it.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Refuses every id, since this layout declares no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
