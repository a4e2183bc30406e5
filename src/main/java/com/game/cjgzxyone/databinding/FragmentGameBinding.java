/*
 * Exposes the one view with an id in fragment_game, a LinearLayoutCompat container, as a final
 * field and creates bindings for the layout through DataBindingUtil from its layout id. No
 * variable is declared, so filling the container is left to callers.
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

/** Binding of layout/fragment_game.xml: its views with an id. */
public abstract class FragmentGameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat webContainer;

  /**
   * The container arrives already looked up by the subclass; the first three arguments go to the
   * base.
   */
  protected FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webContainer = webContainer;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_game, root, attachToRoot);
  }

  /**
   * Inflates with no parent, so no layout parameters are set.
   */
  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_game, null, false);
  }

  /** The binding of a view inflated from layout/fragment_game.xml (the one already made for it, if any). */
  public static FragmentGameBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
