/*
 * Gives typed access to the only view with an id in layout activity_register, a FrameLayout named
 * container. The static inflate methods let DataBindingUtil create the concrete subclass, and bind
 * returns the binding for a view already inflated from this layout. The subclass finds the
 * container and passes it to the protected constructor, which stores it.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.core.R;

/** Binding of layout/activity_register.xml: its views with an id. */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Used by the subclass only. container is final, so it keeps the view found at construction.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_register, null, false);
  }

  /** The binding of a view inflated from layout/activity_register.xml (the one already made for it, if any). */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
