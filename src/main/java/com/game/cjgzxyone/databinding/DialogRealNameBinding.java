/*
 * Gives typed access to the name and card number inputs and the real_name_bt_login button of the
 * real name dialog layout. The inflate methods build that layout and return its binding, and bind
 * returns the binding tied to a root inflated from it. The fields are fixed at construction.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.core.R;

/** Binding of layout/dialog_real_name.xml: its views with an id. */
public abstract class DialogRealNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText realNameEtName;

  @NonNull
  public final EditText realNameEtCardNo;

  @NonNull
  public final Button realNameBtLogin;

  /**
   * The two EditText parameters come first, name then card number. Swapping them compiles but
   * binds each field to the other input.
   */
  protected DialogRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText realNameEtName,
      EditText realNameEtCardNo,
      Button realNameBtLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.realNameEtName = realNameEtName;
    this.realNameEtCardNo = realNameEtCardNo;
    this.realNameBtLogin = realNameBtLogin;
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_real_name, root, attachToRoot);
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no parent until the caller adds it.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_real_name, null, false);
  }

  /** The binding of a view inflated from layout/dialog_real_name.xml (the one already made for it, if any). */
  public static DialogRealNameBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
