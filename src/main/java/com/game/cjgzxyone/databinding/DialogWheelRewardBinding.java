/*
 * Gives typed access to the wheel_reward_bg linear layout and the text and close text views of the
 * wheel reward dialog layout. The inflate methods build that layout and return its binding, and
 * bind returns the binding tied to a root inflated from it. The three fields are fixed at
 * construction.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.core.R;

/** Binding of layout/dialog_wheel_reward.xml: its views with an id. */
public abstract class DialogWheelRewardBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout, so callers can use LinearLayout methods on it without a cast.
   */
  @NonNull
  public final LinearLayout wheelRewardBg;

  @NonNull
  public final TextView wheelRewardText;

  @NonNull
  public final TextView wheelRewardClose;

  protected DialogWheelRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout wheelRewardBg,
      TextView wheelRewardText,
      TextView wheelRewardClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wheelRewardBg = wheelRewardBg;
    this.wheelRewardText = wheelRewardText;
    this.wheelRewardClose = wheelRewardClose;
  }

  @NonNull
  public static DialogWheelRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_wheel_reward, root, attachToRoot);
  }

  @NonNull
  public static DialogWheelRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_wheel_reward, null, false);
  }

  /** The binding of a view inflated from layout/dialog_wheel_reward.xml (the one already made for it, if any). */
  public static DialogWheelRewardBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
