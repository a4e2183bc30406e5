/*
 * Gives typed, final references to the views of the fragment_my layout that have ids, so callers
 * do not look them up again. A caller gets an instance from one of the static factories, which go
 * through DataBindingUtil. The concrete subclass then finds each view in the inflated root and
 * passes it to the protected constructor here. The fields are set once and never reassigned, so
 * they stay tied to the root this binding was built on. The layout has no variables, so the
 * binding holds only view references.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.core.R;

/** Binding of layout/fragment_my.xml: its views with an id. */
public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout top;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView ivCopy;

  @NonNull
  public final TextView tvAgent;

  @NonNull
  public final TextView ivRefresh;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinRedeemed;

  @NonNull
  public final TextView tvFreezeCoin;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llExchange;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llLucky;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llDayTask;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llModifyPwd;

  @NonNull
  public final LinearLayout llRealname;

  @NonNull
  public final LinearLayout llDestory;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final FrameLayout banner;

  /**
   * Stores each view reference exactly as given. The caller must pass views found in one and the
   * same root, in this parameter order. The int goes unchanged to ViewDataBinding as its count of
   * observed fields.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout top,
      ImageView ivAvatar,
      TextView tvName,
      TextView tvUsername,
      TextView ivCopy,
      TextView tvAgent,
      TextView ivRefresh,
      TextView tvCoin,
      TextView tvCoinRedeemed,
      TextView tvFreezeCoin,
      LinearLayout llFunction,
      LinearLayout llExchange,
      LinearLayout llInvite,
      LinearLayout llLucky,
      LinearLayout llNotice,
      LinearLayout llDayTask,
      LinearLayout llService,
      LinearLayout llAddress,
      LinearLayout llModifyPwd,
      LinearLayout llRealname,
      LinearLayout llDestory,
      LinearLayout llExit,
      FrameLayout banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.top = top;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvUsername = tvUsername;
    this.ivCopy = ivCopy;
    this.tvAgent = tvAgent;
    this.ivRefresh = ivRefresh;
    this.tvCoin = tvCoin;
    this.tvCoinRedeemed = tvCoinRedeemed;
    this.tvFreezeCoin = tvFreezeCoin;
    this.llFunction = llFunction;
    this.llExchange = llExchange;
    this.llInvite = llInvite;
    this.llLucky = llLucky;
    this.llNotice = llNotice;
    this.llDayTask = llDayTask;
    this.llService = llService;
    this.llAddress = llAddress;
    this.llModifyPwd = llModifyPwd;
    this.llRealname = llRealname;
    this.llDestory = llDestory;
    this.llExit = llExit;
    this.banner = banner;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root supplies layout parameters for the inflated view, and with attachToRoot true the
    // view is also added to it. The generic result is cast to this type at the call, so the layout
    // id must resolve to a subclass of this binding.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_my, root, attachToRoot);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are not applied, so a caller that adds
    // the view later has to supply its own.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_my, null, false);
  }

  /** The binding of a view inflated from layout/fragment_my.xml (the one already made for it, if any). */
  public static FragmentMyBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
