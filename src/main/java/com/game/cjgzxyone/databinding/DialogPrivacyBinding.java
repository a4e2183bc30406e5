/*
 * Gives typed access to the privacy dialog layout's web view and its deny and agree text views.
 * The inflate methods build that layout and return its binding, and bind returns the binding tied
 * to a root inflated from it. The three fields are fixed at construction.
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

/** Binding of layout/dialog_privacy.xml: its views with an id. */
public abstract class DialogPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final WebView privacyWebView;

  @NonNull
  public final TextView privacyTvDeny;

  @NonNull
  public final TextView privacyTvAgree;

  /**
   * Views arrive in web view, deny, agree order. Deny and agree share a type, so swapping them
   * would still compile.
   */
  protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView privacyWebView,
      TextView privacyTvDeny,
      TextView privacyTvAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyWebView = privacyWebView;
    this.privacyTvDeny = privacyTvDeny;
    this.privacyTvAgree = privacyTvAgree;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_privacy, root, attachToRoot);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent and false, so the caller attaches the root.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_privacy, null, false);
  }

  /** The binding of a view inflated from layout/dialog_privacy.xml (the one already made for it, if any). */
  public static DialogPrivacyBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
