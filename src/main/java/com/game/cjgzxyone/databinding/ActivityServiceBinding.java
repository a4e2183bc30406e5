/*
 * Gives typed access to the four views with an id in layout activity_service: a top view, two text
 * views and a WebView. The static inflate methods let DataBindingUtil create the concrete
 * subclass, and bind returns the binding for an already inflated view. The subclass looks each
 * view up and hands it to the protected constructor, which stores it in a final field.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.core.R;

/** Binding of layout/activity_service.xml: its views with an id. */
public abstract class ActivityServiceBinding extends ViewDataBinding {
  @NonNull
  public final View top;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * The subclass passes the views in this order. ivBack and tvTitle share a type, so swapping them
   * still compiles and swaps the fields.
   */
  protected ActivityServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View top,
      TextView ivBack,
      TextView tvTitle,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.top = top;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller adds the
   * returned root view to a parent itself.
   */
  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_service, root, attachToRoot);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_service, null, false);
  }

  /** The binding of a view inflated from layout/activity_service.xml (the one already made for it, if any). */
  public static ActivityServiceBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
