/*
 * Holds the item_address views that have ids, as final references set once by the constructor.
 * Instances come from the static factories through DataBindingUtil, or from bind on a view that
 * was already inflated. The layout has no variables, so nothing here writes to the views.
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

/** Binding of layout/item_address.xml: its views with an id. */
public abstract class ItemAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvAddress;

  /**
   * Each reference must come from the same inflated root; the int is passed unchanged to
   * ViewDataBinding.
   */
  protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName,
      TextView tvTel,
      TextView tvDefault,
      TextView tvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvTel = tvTel;
    this.tvDefault = tvDefault;
    this.tvAddress = tvAddress;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent with attachToRoot false applies the parent's layout parameters to the
    // inflated view without adding the view to it.
    return DataBindingUtil.inflate(inflater, R.layout.item_address, root, attachToRoot);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_address, null, false);
  }

  /** The binding of a view inflated from layout/item_address.xml (the one already made for it, if any). */
  public static ItemAddressBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
