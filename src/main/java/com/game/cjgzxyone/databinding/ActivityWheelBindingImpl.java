/*
 * Builds the activity_wheel binding by looking up each id in the inflated root and casting it to
 * its field type.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.cjgzxyone.ui.view.WheelSurfView;
import com.game.core.R;

/** Finds the views of layout/activity_wheel.xml in an inflated root. */
public class ActivityWheelBindingImpl extends ActivityWheelBinding {
  public ActivityWheelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // countdown_text is looked up for both the sixth and the last argument, so countdownText and
    // countdownView receive the same TextView. A WheelSurfView cast fails if wheel_view holds
    // another view type.
    super(bindingComponent, root, 0,
        (ImageView) root.findViewById(R.id.wheel_bg),
        (TextView) root.findViewById(R.id.wheel_back),
        (WheelSurfView) root.findViewById(R.id.wheel_view),
        (TextView) root.findViewById(R.id.remaining_text),
        (TextView) root.findViewById(R.id.countdown_text),
        (FrameLayout) root.findViewById(R.id.wheel_banner),
        (TextView) root.findViewById(R.id.countdown_text));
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
