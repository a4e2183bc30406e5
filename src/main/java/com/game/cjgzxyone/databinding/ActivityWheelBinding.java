/*
 * Gives typed access to the views with an id in layout activity_wheel, including a custom
 * WheelSurfView and a FrameLayout container. The static inflate methods let DataBindingUtil create
 * the concrete subclass, and bind returns the binding for an already inflated view. The subclass
 * looks up six ids. One of them, countdown_text, it looks up twice, so the constructor receives
 * seven views and stores them in seven final fields. A text change made through either countdown
 * field shows on one and the same view.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.cjgzxyone.ui.view.WheelSurfView;
import com.game.core.R;

/** Binding of layout/activity_wheel.xml: its views with an id. */
public abstract class ActivityWheelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView wheelBg;

  @NonNull
  public final TextView wheelBack;

  @NonNull
  public final WheelSurfView wheelView;

  @NonNull
  public final TextView remainingText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final FrameLayout wheelBanner;

  /** The same view as the countdown text, countdown_text (the name some callers use). */
  @NonNull
  public final TextView countdownView;

  /**
   * Views are matched by position. Four of the seven parameters are TextView, so putting them in
   * the wrong order still compiles but assigns the wrong views to the fields.
   */
  protected ActivityWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView wheelBg,
      TextView wheelBack,
      WheelSurfView wheelView,
      TextView remainingText,
      TextView countdownText,
      FrameLayout wheelBanner,
      TextView countdownView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wheelBg = wheelBg;
    this.wheelBack = wheelBack;
    this.wheelView = wheelView;
    this.remainingText = remainingText;
    this.countdownText = countdownText;
    this.wheelBanner = wheelBanner;
    this.countdownView = countdownView;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller adds the
   * returned root view to a parent itself.
   */
  @NonNull
  public static ActivityWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_wheel, root, attachToRoot);
  }

  @NonNull
  public static ActivityWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_wheel, null, false);
  }

  /** The binding of a view inflated from layout/activity_wheel.xml (the one already made for it, if any). */
  public static ActivityWheelBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
