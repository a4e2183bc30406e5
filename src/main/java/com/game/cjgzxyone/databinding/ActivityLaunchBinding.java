/*
 * Gives typed access to the three views with an id in layout activity_launch: a background view,
 * an ImageView and a FrameLayout container. The static inflate methods let DataBindingUtil create
 * the concrete subclass, and bind returns the binding for an already inflated view. The subclass
 * finds the views and hands them to the protected constructor, which stores them in final fields.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.core.R;

/** Binding of layout/activity_launch.xml: its views with an id. */
public abstract class ActivityLaunchBinding extends ViewDataBinding {
  @NonNull
  public final View launchBackground;

  @NonNull
  public final ImageView launchYear;

  @NonNull
  public final FrameLayout launchAdContainer;

  /**
   * The subclass passes the views in this order; each parameter has a distinct type here, so a
   * mix-up fails to compile only if the types differ.
   */
  protected ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View launchBackground,
      ImageView launchYear,
      FrameLayout launchAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.launchBackground = launchBackground;
    this.launchYear = launchYear;
    this.launchAdContainer = launchAdContainer;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller adds the
   * returned root view to a parent itself.
   */
  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_launch, root, attachToRoot);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_launch, null, false);
  }

  /** The binding of a view inflated from layout/activity_launch.xml (the one already made for it, if any). */
  public static ActivityLaunchBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
