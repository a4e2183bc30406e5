/*
 * Gives the screen code typed access to the activity_home layout's ViewPager2, its TabBarLayout
 * and the two TabBarItem views, so they can be wired together without looking views up. inflate
 * lets DataBindingUtil create the concrete subclass. That subclass finds the four views and passes
 * them to the protected constructor, which stores each in a final field.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.game.core.R;
import com.tornebex.common.ui.views.tabview.TabBarItem;
import com.tornebex.common.ui.views.tabview.TabBarLayout;

/** Binding of layout/activity_home.xml: its views with an id. */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabBarLayout tabBar;

  @NonNull
  public final TabBarItem tabGame;

  @NonNull
  public final TabBarItem tabMine;

  /**
   * The subclass passes the views in this order. tabGame and tabMine share a type, so swapping
   * them still compiles and swaps the fields.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager,
      TabBarLayout tabBar,
      TabBarItem tabGame,
      TabBarItem tabMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabBar = tabBar;
    this.tabGame = tabGame;
    this.tabMine = tabMine;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller adds the
   * returned root view to a parent itself.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_home, null, false);
  }

  /** The binding of a view inflated from layout/activity_home.xml (the one already made for it, if any). */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
