/*
 * Exposes each view with an id in the fragment_address layout as a final field, set once by the
 * protected constructor, and builds bindings for that layout through DataBindingUtil. The inflate
 * methods hand over the layout id, and DataBindingUtil creates the concrete subclass. bind serves
 * a view that was inflated earlier. With no variables, these fields are all the state.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.game.core.R;

/** Binding of layout/fragment_address.xml: its views with an id. */
public abstract class FragmentAddressBinding extends ViewDataBinding {
  @NonNull
  public final View top;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final Button btnAdd;

  /**
   * Views come already looked up, in field order; the first three arguments go to the base, which
   * keeps the root and the count of observed fields.
   */
  protected FragmentAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View top,
      TextView ivBack,
      TextView tvTitle,
      RecyclerView recyclerView,
      TextView emptyView,
      Button btnAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.top = top;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.btnAdd = btnAdd;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_address, root, attachToRoot);
  }

  /**
   * No parent is given, so the root gets no layout parameters until it is added to one.
   */
  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_address, null, false);
  }

  /** The binding of a view inflated from layout/fragment_address.xml (the one already made for it, if any). */
  public static FragmentAddressBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
