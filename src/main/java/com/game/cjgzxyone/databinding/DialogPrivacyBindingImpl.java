/*
 * Finds the privacy dialog's web view and two text views by id and passes them to the base class.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/dialog_privacy.xml in an inflated root. */
public class DialogPrivacyBindingImpl extends DialogPrivacyBinding {
  public DialogPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // These lookups only fetch views that inflation already created, and nothing is loaded into
    // the web view here.
    super(bindingComponent, root, 0,
        (WebView) root.findViewById(R.id.privacy_web_view),
        (TextView) root.findViewById(R.id.privacy_tv_deny),
        (TextView) root.findViewById(R.id.privacy_tv_agree));
    // Stores this binding on the root, so a later bind returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
