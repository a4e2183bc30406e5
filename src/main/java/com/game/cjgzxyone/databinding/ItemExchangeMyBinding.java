/*
 * Holds the item_exchange_my views that have ids: one image and five text views, as final
 * references set once. Instances come from the static factories, which inflate through
 * DataBindingUtil, or from bind on an existing view. Without layout variables, the binding writes
 * nothing to these views.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.core.R;

/** Binding of layout/item_exchange_my.xml: its views with an id. */
public abstract class ItemExchangeMyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * Every reference must come from the same root and arrive in this parameter order, because the
   * ones with the same type could be swapped unnoticed.
   */
  protected ItemExchangeMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage,
      TextView tvName,
      TextView tvPrice,
      TextView tvCount,
      TextView tvTime,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemExchangeMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root provides layout parameters; attachToRoot decides whether the view is also added to
    // it.
    return DataBindingUtil.inflate(inflater, R.layout.item_exchange_my, root, attachToRoot);
  }

  @NonNull
  public static ItemExchangeMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view without a parent, so the root element's layout parameters are not applied.
    return DataBindingUtil.inflate(inflater, R.layout.item_exchange_my, null, false);
  }

  /** The binding of a view inflated from layout/item_exchange_my.xml (the one already made for it, if any). */
  public static ItemExchangeMyBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
