/*
 * Holds the item_exchange image and text views that have ids, as final references set in the
 * constructor. Instances come from the static factories through DataBindingUtil, or from bind on
 * an inflated view. The layout declares no variables, so nothing here writes to the views.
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

/** Binding of layout/item_exchange.xml: its views with an id. */
public abstract class ItemExchangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * The references must all belong to one inflated root, and the int goes to ViewDataBinding as
   * its observed field count.
   */
  protected ItemExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage,
      TextView tvName,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; the caller adds the view later.
    return DataBindingUtil.inflate(inflater, R.layout.item_exchange, root, attachToRoot);
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_exchange, null, false);
  }

  /** The binding of a view inflated from layout/item_exchange.xml (the one already made for it, if any). */
  public static ItemExchangeBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
