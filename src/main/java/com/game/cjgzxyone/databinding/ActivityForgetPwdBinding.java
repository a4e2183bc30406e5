/*
 * Gives typed access to the seven views with an id in layout activity_forget_pwd: two text inputs
 * (etCode, etPwd), a button and several text views. The static inflate methods pass the layout to
 * DataBindingUtil, which creates the concrete subclass. That subclass looks each view up in the
 * inflated root and hands it to the protected constructor, which only stores it in a final field.
 * After construction, every field keeps pointing at the view found then.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.core.R;

/** Binding of layout/activity_forget_pwd.xml: its views with an id. */
public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final View top;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final Button btnConfirm;

  /**
   * Called only from the subclass, which passes the views in this parameter order. etCode and
   * etPwd have the same type, so passing them in swapped order still compiles and swaps the two
   * fields.
   */
  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View top,
      TextView ivBack,
      TextView tvTitle,
      TextView tvPhone,
      EditText etCode,
      EditText etPwd,
      Button btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.top = top;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvPhone = tvPhone;
    this.etCode = etCode;
    this.etPwd = etPwd;
    this.btnConfirm = btnConfirm;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_forget_pwd, root, attachToRoot);
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the root view gets no
   * layout parameters from a parent.
   */
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_forget_pwd, null, false);
  }

  /** The binding of a view inflated from layout/activity_forget_pwd.xml (the one already made for it, if any). */
  public static ActivityForgetPwdBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
