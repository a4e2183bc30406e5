/*
 * Creates the item_exchange_my binding by locating its six ids in an inflated root, then tags the
 * root with this instance.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/item_exchange_my.xml in an inflated root. */
public class ItemExchangeMyBindingImpl extends ItemExchangeMyBinding {
  public ItemExchangeMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No observed fields are passed. An id that is absent leaves its field null, and a view of a
    // different type makes the cast throw.
    super(bindingComponent, root, 0,
        (ImageView) root.findViewById(R.id.iv_image),
        (TextView) root.findViewById(R.id.tv_name),
        (TextView) root.findViewById(R.id.tv_price),
        (TextView) root.findViewById(R.id.tv_count),
        (TextView) root.findViewById(R.id.tv_time),
        (TextView) root.findViewById(R.id.tv_status));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
