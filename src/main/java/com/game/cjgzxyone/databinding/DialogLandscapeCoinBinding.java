/*
 * Gives typed access to the title, content, cancel and ensure text views of the landscape coin
 * dialog layout. The inflate methods build that layout and return its binding, and bind returns
 * the binding already tied to an inflated root. The four final fields never change after
 * construction.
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

/** Binding of layout/dialog_landscape_coin.xml: its views with an id. */
public abstract class DialogLandscapeCoinBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEnsure;

  /**
   * All four parameters are TextViews, so a swapped order in the subclass call still compiles but
   * binds the wrong view to a field.
   */
  protected DialogLandscapeCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      TextView tvContent,
      TextView tvCancel,
      TextView tvEnsure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvCancel = tvCancel;
    this.tvEnsure = tvEnsure;
  }

  @NonNull
  public static DialogLandscapeCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_landscape_coin, root, attachToRoot);
  }

  @NonNull
  public static DialogLandscapeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_landscape_coin, null, false);
  }

  /** The binding of a view inflated from layout/dialog_landscape_coin.xml (the one already made for it, if any). */
  public static DialogLandscapeCoinBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
