/*
 * Gives typed access to the six views with an id in layout activity_wxlogin and holds one layout
 * variable, a WxLoginViewModel. The subclass finds the views and passes them to the protected
 * constructor. setVm is abstract so the subclass can both store the model and schedule a rebind.
 * getVm returns the stored model, which is null until one is set. Click handlers for the button,
 * the two text views and vOneself are set from that model during the subclass's binding pass.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.cjgzxyone.ui.viewmodel.WxLoginViewModel;
import com.game.core.R;

/** Binding of layout/activity_wxlogin.xml: its views with an id, and the variable vm. */
public abstract class ActivityWxloginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final View vOneself;

  @NonNull
  public final Button btnWxLogin;

  @NonNull
  public final CheckBox checkboxAgree;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Written through setVm in the subclass. It is protected so that subclass can read it during the
   * binding pass.
   */
  @Nullable
  protected WxLoginViewModel mVm;

  /**
   * The subclass passes the views in this order. tvAgree and tvPrivacy share a type, so swapping
   * them still compiles and swaps the fields.
   */
  protected ActivityWxloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv,
      View vOneself,
      Button btnWxLogin,
      CheckBox checkboxAgree,
      TextView tvAgree,
      TextView tvPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.vOneself = vOneself;
    this.btnWxLogin = btnWxLogin;
    this.checkboxAgree = checkboxAgree;
    this.tvAgree = tvAgree;
    this.tvPrivacy = tvPrivacy;
  }

  /**
   * Set the model through this method rather than the field: writing the field alone schedules no
   * rebind, so no listener would change.
   */
  public abstract void setVm(@Nullable WxLoginViewModel vm);

  @Nullable
  public WxLoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWxloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_wxlogin, root, attachToRoot);
  }

  @NonNull
  public static ActivityWxloginBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_wxlogin, null, false);
  }

  /** The binding of a view inflated from layout/activity_wxlogin.xml (the one already made for it, if any). */
  public static ActivityWxloginBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
