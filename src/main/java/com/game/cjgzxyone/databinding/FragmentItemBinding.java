/*
 * Exposes the two views with an id in fragment_item, a RecyclerView and a text view, as final
 * fields and creates bindings for the layout through DataBindingUtil from its layout id. No
 * variable is declared, so what either view shows is set by callers.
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
import androidx.recyclerview.widget.RecyclerView;
import com.game.core.R;

/** Binding of layout/fragment_item.xml: its views with an id. */
public abstract class FragmentItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  /**
   * Both views arrive already looked up, in field order; the first three arguments go to the base.
   */
  protected FragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_item, root, attachToRoot);
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are set.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_item, null, false);
  }

  /** The binding of a view inflated from layout/fragment_item.xml (the one already made for it, if any). */
  public static FragmentItemBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
