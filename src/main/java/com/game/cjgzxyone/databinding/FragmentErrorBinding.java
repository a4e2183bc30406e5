/*
 * Exposes the two text views with an id in fragment_error as final fields and creates bindings for
 * that layout, with DataBindingUtil instantiating the concrete subclass from the layout id. There
 * is no variable, so callers set the texts themselves.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.core.R;

/** Binding of layout/fragment_error.xml: its views with an id. */
public abstract class FragmentErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorNameTv;

  @NonNull
  public final TextView errorDesTv;

  /**
   * The two TextView arguments share a type; swapping them would compile yet bind each field to
   * the other view.
   */
  protected FragmentErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorNameTv,
      TextView errorDesTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorNameTv = errorNameTv;
    this.errorDesTv = errorDesTv;
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_error, root, attachToRoot);
  }

  /**
   * No parent is given, so no layout parameters are set at inflation.
   */
  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_error, null, false);
  }

  /** The binding of a view inflated from layout/fragment_error.xml (the one already made for it, if any). */
  public static FragmentErrorBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
