/*
 * Builds the item_invite_list binding by finding its three ids in an inflated root and tagging
 * that root with this instance.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/item_invite_list.xml in an inflated root. */
public class ItemInviteListBindingImpl extends ItemInviteListBinding {
  public ItemInviteListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Zero observed fields. An absent id leaves a null field.
    super(bindingComponent, root, 0,
        (TextView) root.findViewById(R.id.tv_name),
        (TextView) root.findViewById(R.id.tv_time),
        (TextView) root.findViewById(R.id.tv_income));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
