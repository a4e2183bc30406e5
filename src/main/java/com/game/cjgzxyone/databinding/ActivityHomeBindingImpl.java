/*
 * Builds the activity_home binding by looking up the pager, the tab bar and the two tab items in
 * the inflated root.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.game.core.R;
import com.tornebex.common.ui.views.tabview.TabBarItem;
import com.tornebex.common.ui.views.tabview.TabBarLayout;

/** Finds the views of layout/activity_home.xml in an inflated root. */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {
  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Each lookup is cast to its field type, so a view of another type under one of these ids
    // throws ClassCastException.
    super(bindingComponent, root, 0,
        (ViewPager2) root.findViewById(R.id.view_pager),
        (TabBarLayout) root.findViewById(R.id.tab_bar),
        (TabBarItem) root.findViewById(R.id.tab_game),
        (TabBarItem) root.findViewById(R.id.tab_mine));
    // Registers this binding on the root so bind(root) reuses it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
