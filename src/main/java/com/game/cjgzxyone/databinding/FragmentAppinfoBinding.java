/*
 * Exposes the one view with an id in the fragment_appinfo layout, a text view, as a final field.
 * It creates bindings for the layout through DataBindingUtil, which instantiates the concrete
 * subclass from the layout id. There is no variable, so the field is the only state.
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

/** Binding of layout/fragment_appinfo.xml: its views with an id. */
public abstract class FragmentAppinfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView appInfoTv;

  protected FragmentAppinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appInfoTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appInfoTv = appInfoTv;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, attaching is left to
   * the caller and root only supplies layout parameters.
   */
  @NonNull
  public static FragmentAppinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_appinfo, root, attachToRoot);
  }

  @NonNull
  public static FragmentAppinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_appinfo, null, false);
  }

  /** The binding of a view inflated from layout/fragment_appinfo.xml (the one already made for it, if any). */
  public static FragmentAppinfoBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
