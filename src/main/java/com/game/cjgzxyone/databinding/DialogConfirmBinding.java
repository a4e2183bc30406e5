/*
 * Gives typed access to the title, content, cancel and ensure text views of the confirm dialog
 * layout. The inflate methods build that layout and return its binding, and bind returns the
 * binding already tied to an inflated root view. The fields are set once, in the constructor.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.core.R;

/** Binding of layout/dialog_confirm.xml: its views with an id. */
public abstract class DialogConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmTvTitle;

  @NonNull
  public final TextView confirmTvContent;

  @NonNull
  public final TextView confirmTvCancel;

  @NonNull
  public final TextView confirmTvEnsure;

  /**
   * Each view arrives already found. All four share a type, so their order here must match the
   * order of the call in the subclass.
   */
  protected DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmTvTitle,
      TextView confirmTvContent,
      TextView confirmTvCancel,
      TextView confirmTvEnsure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmTvTitle = confirmTvTitle;
    this.confirmTvContent = confirmTvContent;
    this.confirmTvCancel = confirmTvCancel;
    this.confirmTvEnsure = confirmTvEnsure;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_confirm, root, attachToRoot);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root has no layout params from a parent until the caller
    // adds it.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_confirm, null, false);
  }

  /** The binding of a view inflated from layout/dialog_confirm.xml (the one already made for it, if any). */
  public static DialogConfirmBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
