/*
 * Builds the activity_forget_pwd binding from an inflated root: each id is looked up once, cast to
 * its field type and handed to the base constructor in its parameter order.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/activity_forget_pwd.xml in an inflated root. */
public class ActivityForgetPwdBindingImpl extends ActivityForgetPwdBinding {
  public ActivityForgetPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // If a view under one of these ids has another type, the cast throws ClassCastException and no
    // binding is made.
    super(bindingComponent, root, 0,
        (View) root.findViewById(R.id.top),
        (TextView) root.findViewById(R.id.iv_back),
        (TextView) root.findViewById(R.id.tv_title),
        (TextView) root.findViewById(R.id.tv_phone),
        (EditText) root.findViewById(R.id.et_code),
        (EditText) root.findViewById(R.id.et_pwd),
        (Button) root.findViewById(R.id.btn_confirm));
    // Tagging the root lets a later bind(root) return this same binding rather than build a second
    // one.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Refuses every id with false, because this layout declares no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
