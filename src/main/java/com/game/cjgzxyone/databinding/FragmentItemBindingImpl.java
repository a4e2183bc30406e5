/*
 * Finds the list and the text view in the inflated root, passes them to the base in field order
 * and tags the root; no variable is accepted.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.game.core.R;

/** Finds the views of layout/fragment_item.xml in an inflated root. */
public class FragmentItemBindingImpl extends FragmentItemBinding {
  public FragmentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A missing id leaves null in a non-null field; a wrong type throws ClassCastException.
    super(bindingComponent, root, 0,
        (RecyclerView) root.findViewById(R.id.recycler_view),
        (TextView) root.findViewById(R.id.empty_view));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
