/*
 * Builds the dialog_coin binding by looking up coin_tvContent, coin_native and coin_tvEnsure in
 * the inflated root, each cast to its field type.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/dialog_coin.xml in an inflated root. */
public class DialogCoinBindingImpl extends DialogCoinBinding {
  public DialogCoinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (TextView) root.findViewById(R.id.coin_tvContent),
        (FrameLayout) root.findViewById(R.id.coin_native),
        (TextView) root.findViewById(R.id.coin_tvEnsure));
    // Registers this binding on the root so bind(root) reuses it.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Refuses every id, since this layout declares no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
