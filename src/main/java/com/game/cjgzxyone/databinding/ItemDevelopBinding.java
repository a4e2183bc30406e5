/*
 * Holds the two item_develop text views that have ids, as final references assigned once. Callers
 * obtain instances through the static factories, which inflate via DataBindingUtil, or through
 * bind on an existing view. No layout variables exist, so the binding only carries view
 * references.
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

/** Binding of layout/item_develop.xml: its views with an id. */
public abstract class ItemDevelopBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvHint;

  protected ItemDevelopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvHint = tvHint;
  }

  @NonNull
  public static ItemDevelopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflated root must map to a subclass of this binding, because the generic result is cast
    // to this type at the call.
    return DataBindingUtil.inflate(inflater, R.layout.item_develop, root, attachToRoot);
  }

  @NonNull
  public static ItemDevelopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root element are dropped until the view is
    // added somewhere.
    return DataBindingUtil.inflate(inflater, R.layout.item_develop, null, false);
  }

  /** The binding of a view inflated from layout/item_develop.xml (the one already made for it, if any). */
  public static ItemDevelopBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
