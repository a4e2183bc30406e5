/*
 * Builds the concrete binding by looking up every id in the inflated root and handing the views to
 * the base constructor; setVariable rejects every id, so nothing is ever written to the views.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.game.core.R;

/** Finds the views of layout/fragment_address.xml in an inflated root. */
public class FragmentAddressBindingImpl extends FragmentAddressBinding {
  public FragmentAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Each id must exist with the cast type: a missing one leaves null in a non-null field, and
    // another view type throws ClassCastException.
    super(bindingComponent, root, 0,
        (View) root.findViewById(R.id.top),
        (TextView) root.findViewById(R.id.iv_back),
        (TextView) root.findViewById(R.id.tv_title),
        (RecyclerView) root.findViewById(R.id.recycler_view),
        (TextView) root.findViewById(R.id.empty_view),
        (Button) root.findViewById(R.id.btn_add));
    // Tags the root with this binding so that a later bind on the same view finds this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
