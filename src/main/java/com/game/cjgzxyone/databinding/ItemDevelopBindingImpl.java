/*
 * Creates the item_develop binding by locating both ids in the given root and tagging that root
 * with this instance.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/item_develop.xml in an inflated root. */
public class ItemDevelopBindingImpl extends ItemDevelopBinding {
  public ItemDevelopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No observed fields. If either id is absent from the root, the field holds null.
    super(bindingComponent, root, 0,
        (TextView) root.findViewById(R.id.tv_title),
        (TextView) root.findViewById(R.id.tv_hint));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
