/*
 * Builds the activity_service binding by looking up the top view, the two text views and the
 * WebView, each cast to its field type.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/activity_service.xml in an inflated root. */
public class ActivityServiceBindingImpl extends ActivityServiceBinding {
  public ActivityServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (View) root.findViewById(R.id.top),
        (TextView) root.findViewById(R.id.iv_back),
        (TextView) root.findViewById(R.id.tv_title),
        (WebView) root.findViewById(R.id.web_view));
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
