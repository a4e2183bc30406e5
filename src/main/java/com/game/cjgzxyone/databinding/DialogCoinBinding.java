/*
 * Gives typed access to the three views with an id in layout dialog_coin: two text views and a
 * FrameLayout container between them. The static inflate methods let DataBindingUtil create the
 * concrete subclass, and bind returns the binding for an already inflated view. The subclass finds
 * the views and passes them to the protected constructor, which stores each in a final field.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.core.R;

/** Binding of layout/dialog_coin.xml: its views with an id. */
public abstract class DialogCoinBinding extends ViewDataBinding {
  @NonNull
  public final TextView coinTvContent;

  @NonNull
  public final FrameLayout coinNative;

  @NonNull
  public final TextView coinTvEnsure;

  /**
   * The subclass passes the views in this order. coinTvContent and coinTvEnsure share a type, so
   * swapping them still compiles and swaps the fields.
   */
  protected DialogCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coinTvContent,
      FrameLayout coinNative,
      TextView coinTvEnsure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinTvContent = coinTvContent;
    this.coinNative = coinNative;
    this.coinTvEnsure = coinTvEnsure;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller adds the
   * returned root view to a parent itself.
   */
  @NonNull
  public static DialogCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_coin, root, attachToRoot);
  }

  @NonNull
  public static DialogCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_coin, null, false);
  }

  /** The binding of a view inflated from layout/dialog_coin.xml (the one already made for it, if any). */
  public static DialogCoinBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
