/*
 * Gives typed access to the only view with an id in layout activity_full_game, a
 * LinearLayoutCompat container. Callers get an instance from inflate, which has DataBindingUtil
 * create the concrete subclass, or from bind on a view already inflated from this layout. The
 * subclass finds the container in the inflated root and passes it to the protected constructor,
 * which stores it.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.core.R;

/** Binding of layout/activity_full_game.xml: its views with an id. */
public abstract class ActivityFullGameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat agentWebRoot;

  /**
   * Used by the subclass only. agentWebRoot is final, so it stays the view found when the binding
   * was built.
   */
  protected ActivityFullGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat agentWebRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentWebRoot = agentWebRoot;
  }

  @NonNull
  public static ActivityFullGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_full_game, root, attachToRoot);
  }

  @NonNull
  public static ActivityFullGameBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_full_game, null, false);
  }

  /** The binding of a view inflated from layout/activity_full_game.xml (the one already made for it, if any). */
  public static ActivityFullGameBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
