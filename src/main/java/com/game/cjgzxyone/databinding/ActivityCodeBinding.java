/*
 * Holds the six views that have ids in the code-entry layout as final fields, set once by the
 * constructor. The inflate and bind methods go through DataBindingUtil, which builds the concrete
 * binding, such as ActivityCodeBindingImpl, that finds the views. Because the fields are marked
 * non-null, the layout has to contain every one of these ids.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.core.R;

/** Binding of layout/activity_code.xml: its views with an id. */
public abstract class ActivityCodeBinding extends ViewDataBinding {
  @NonNull
  public final View top;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final Button btn;

  /**
   * The views must arrive in the order of these parameters; _localFieldCount is the number of
   * observed fields the base class tracks.
   */
  protected ActivityCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View top,
      TextView ivBack,
      TextView tvTip,
      EditText etCode,
      TextView tvCountDown,
      Button btn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.top = top;
    this.ivBack = ivBack;
    this.tvTip = tvTip;
    this.etCode = etCode;
    this.tvCountDown = tvCountDown;
    this.btn = btn;
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout params and the inflated view is not
    // added to it.
    return DataBindingUtil.inflate(inflater, R.layout.activity_code, root, attachToRoot);
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the layout's root view have no parent to apply
    // to.
    return DataBindingUtil.inflate(inflater, R.layout.activity_code, null, false);
  }

  /** The binding of a view inflated from layout/activity_code.xml (the one already made for it, if any). */
  public static ActivityCodeBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
