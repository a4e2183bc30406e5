/*
 * Exposes the fragment_register views that have ids, plus the view model variable the layout
 * reads. The static factories create the concrete subclass through DataBindingUtil. That subclass
 * finds the views and implements setViewModel, which stores the model in mViewModel and schedules
 * a rebind. getViewModel only reads that field back.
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
import com.game.cjgzxyone.ui.viewmodel.RegisterViewModel;
import com.game.core.R;

/** Binding of layout/fragment_register.xml: its views with an id, and the variable viewModel. */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView ivDel;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final Button btnRegister;

  /**
   * Null until setViewModel is called, and null again after a null model is set; the binding pass
   * then treats the model as absent.
   */
  @Nullable
  protected RegisterViewModel mViewModel;

  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone,
      TextView ivDel,
      EditText etCode,
      TextView tvGetCode,
      EditText etPwd,
      Button btnRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.ivDel = ivDel;
    this.etCode = etCode;
    this.tvGetCode = tvGetCode;
    this.etPwd = etPwd;
    this.btnRegister = btnRegister;
  }

  /**
   * The subclass implementation stores the model and schedules a rebind, so the views do not
   * change until that pass runs.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    // Returns the last model passed in, even when no binding pass has run for it yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_register, root, attachToRoot);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_register, null, false);
  }

  /** The binding of a view inflated from layout/fragment_register.xml (the one already made for it, if any). */
  public static FragmentRegisterBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
