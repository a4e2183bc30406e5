/*
 * Holds the four views that have ids in the exchange layout, including a TabLayout and ViewPager2
 * pair and a FrameLayout named banner. The fields are set once in the constructor and never
 * change. The inflate and bind methods go through DataBindingUtil, which creates the concrete
 * binding, such as ActivityExchangeBindingImpl, that finds the views.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.game.core.R;
import com.google.android.material.tabs.TabLayout;

/** Binding of layout/activity_exchange.xml: its views with an id. */
public abstract class ActivityExchangeBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout banner;

  /**
   * The views are taken in this parameter order, so the subclass must look them up in the same
   * order.
   */
  protected ActivityExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack,
      TabLayout tabLayout,
      ViewPager2 viewPager,
      FrameLayout banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.banner = banner;
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout params and the inflated view is not
    // added to it.
    return DataBindingUtil.inflate(inflater, R.layout.activity_exchange, root, attachToRoot);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root view have no parent to apply to.
    return DataBindingUtil.inflate(inflater, R.layout.activity_exchange, null, false);
  }

  /** The binding of a view inflated from layout/activity_exchange.xml (the one already made for it, if any). */
  public static ActivityExchangeBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
