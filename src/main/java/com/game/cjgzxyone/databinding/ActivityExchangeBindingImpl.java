/*
 * Builds the binding for an inflated exchange layout by finding each view by id and passing it to
 * the base constructor in parameter order.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.game.core.R;
import com.google.android.material.tabs.TabLayout;

/** Finds the views of layout/activity_exchange.xml in an inflated root. */
public class ActivityExchangeBindingImpl extends ActivityExchangeBinding {
  public ActivityExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (TextView) root.findViewById(R.id.iv_back),
        (TabLayout) root.findViewById(R.id.tab_layout),
        (ViewPager2) root.findViewById(R.id.view_pager),
        (FrameLayout) root.findViewById(R.id.banner));
    // Tags the root with this binding, so bind on the same view later returns it rather than a new
    // one.
    setRootTag(root);
    // Marks everything dirty for the first pending-binding pass; with no variables, there is
    // nothing to update.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
