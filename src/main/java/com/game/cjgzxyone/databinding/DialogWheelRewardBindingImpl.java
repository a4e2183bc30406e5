/*
 * Finds the wheel reward dialog's background layout and two text views by id and passes them to
 * the base class.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/dialog_wheel_reward.xml in an inflated root. */
public class DialogWheelRewardBindingImpl extends DialogWheelRewardBinding {
  public DialogWheelRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The first lookup is cast to LinearLayout, so if wheel_reward_bg were another view class,
    // building the binding would throw ClassCastException.
    super(bindingComponent, root, 0,
        (LinearLayout) root.findViewById(R.id.wheel_reward_bg),
        (TextView) root.findViewById(R.id.wheel_reward_text),
        (TextView) root.findViewById(R.id.wheel_reward_close));
    // Tags the root with this binding for later bind calls on it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
