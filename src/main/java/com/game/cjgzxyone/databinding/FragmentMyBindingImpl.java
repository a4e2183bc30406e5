/*
 * Builds the fragment_my binding from an already inflated root by looking up each id and casting
 * it to the field's view type, then registers itself on that root.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/fragment_my.xml in an inflated root. */
public class FragmentMyBindingImpl extends FragmentMyBinding {
  public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 tells the superclass there are no observable fields to track. Each lookup searches the
    // root's whole subtree. An absent id yields a null field, and a view of another type fails the
    // cast with ClassCastException.
    super(bindingComponent, root, 0,
        (LinearLayout) root.findViewById(R.id.top),
        (ImageView) root.findViewById(R.id.iv_avatar),
        (TextView) root.findViewById(R.id.tv_name),
        (TextView) root.findViewById(R.id.tv_username),
        (TextView) root.findViewById(R.id.iv_copy),
        (TextView) root.findViewById(R.id.tv_agent),
        (TextView) root.findViewById(R.id.iv_refresh),
        (TextView) root.findViewById(R.id.tv_coin),
        (TextView) root.findViewById(R.id.tv_coin_redeemed),
        (TextView) root.findViewById(R.id.tv_freeze_coin),
        (LinearLayout) root.findViewById(R.id.ll_function),
        (LinearLayout) root.findViewById(R.id.ll_exchange),
        (LinearLayout) root.findViewById(R.id.ll_invite),
        (LinearLayout) root.findViewById(R.id.ll_lucky),
        (LinearLayout) root.findViewById(R.id.ll_notice),
        (LinearLayout) root.findViewById(R.id.ll_day_task),
        (LinearLayout) root.findViewById(R.id.ll_service),
        (LinearLayout) root.findViewById(R.id.ll_address),
        (LinearLayout) root.findViewById(R.id.ll_modify_pwd),
        (LinearLayout) root.findViewById(R.id.ll_realname),
        (LinearLayout) root.findViewById(R.id.ll_destory),
        (LinearLayout) root.findViewById(R.id.ll_exit),
        (FrameLayout) root.findViewById(R.id.banner));
    // Tagging the root lets DataBindingUtil.bind return this same instance for that view instead
    // of building another.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Returning false for every id tells a generic caller that the variable does not belong to this
   * layout.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
