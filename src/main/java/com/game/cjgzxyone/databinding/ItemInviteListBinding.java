/*
 * Holds the three item_invite_list text views that have ids, as final references set once by the
 * constructor. Instances come from the static factories through DataBindingUtil, or from bind on a
 * view that is already inflated. The layout has no variables, so nothing here writes to the views.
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

/** Binding of layout/item_invite_list.xml: its views with an id. */
public abstract class ItemInviteListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvIncome;

  /**
   * All three views must come from one inflated root; the int goes unchanged to ViewDataBinding.
   */
  protected ItemInviteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName,
      TextView tvTime,
      TextView tvIncome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvIncome = tvIncome;
  }

  @NonNull
  public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the future parent with attachToRoot false gives the view matching layout parameters
    // without adding it.
    return DataBindingUtil.inflate(inflater, R.layout.item_invite_list, root, attachToRoot);
  }

  @NonNull
  public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.item_invite_list, null, false);
  }

  /** The binding of a view inflated from layout/item_invite_list.xml (the one already made for it, if any). */
  public static ItemInviteListBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
