/*
 * Finds the gift dialog's two buttons under the given root and passes them to the base class.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/dialog_gift.xml in an inflated root. */
public class DialogGiftBindingImpl extends DialogGiftBinding {
  public DialogGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The btn_watch and btn_cancel ids also exist in the revive layout. Searching only this root
    // limits the lookup to the gift dialog's own views.
    super(bindingComponent, root, 0,
        (Button) root.findViewById(R.id.btn_watch),
        (Button) root.findViewById(R.id.btn_cancel));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
