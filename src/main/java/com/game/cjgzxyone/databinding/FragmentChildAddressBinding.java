/*
 * Exposes the views with an id in the fragment_child_address layout as final fields: a header,
 * three edit fields, a check box and a save button. It creates bindings for the layout through
 * DataBindingUtil. Only the subclass calls the protected constructor, after looking the views up.
 * No variable is declared, so the binding never writes text or state into these views, and reading
 * them is left to callers.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.core.R;

/** Binding of layout/fragment_child_address.xml: its views with an id. */
public abstract class FragmentChildAddressBinding extends ViewDataBinding {
  @NonNull
  public final View top;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final CheckBox cbDefault;

  @NonNull
  public final Button btnSave;

  /**
   * The three EditText arguments share a type, so passing them out of order would still compile
   * and bind the wrong views.
   */
  protected FragmentChildAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View top,
      TextView ivBack,
      TextView tvTitle,
      EditText etName,
      EditText etTel,
      EditText etAddress,
      CheckBox cbDefault,
      Button btnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.top = top;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.etName = etName;
    this.etTel = etTel;
    this.etAddress = etAddress;
    this.cbDefault = cbDefault;
    this.btnSave = btnSave;
  }

  @NonNull
  public static FragmentChildAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_child_address, root, attachToRoot);
  }

  /**
   * Inflates without a parent, leaving layout parameters unset.
   */
  @NonNull
  public static FragmentChildAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_child_address, null, false);
  }

  /** The binding of a view inflated from layout/fragment_child_address.xml (the one already made for it, if any). */
  public static FragmentChildAddressBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
