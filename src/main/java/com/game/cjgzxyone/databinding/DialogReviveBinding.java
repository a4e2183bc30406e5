/*
 * Gives typed access to the watch and cancel buttons of the revive dialog layout. Inflate builds
 * that layout and returns its binding, and bind returns the binding tied to a root inflated from
 * it. It has the same field names and types as the gift dialog binding, yet the two classes are
 * unrelated, so one cannot stand in for the other.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.core.R;

/** Binding of layout/dialog_revive.xml: its views with an id. */
public abstract class DialogReviveBinding extends ViewDataBinding {
  @NonNull
  public final Button btnWatch;

  @NonNull
  public final Button btnCancel;

  protected DialogReviveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnWatch,
      Button btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWatch = btnWatch;
    this.btnCancel = btnCancel;
  }

  @NonNull
  public static DialogReviveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_revive, root, attachToRoot);
  }

  @NonNull
  public static DialogReviveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, with no parent.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_revive, null, false);
  }

  /** The binding of a view inflated from layout/dialog_revive.xml (the one already made for it, if any). */
  public static DialogReviveBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
