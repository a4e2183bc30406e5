/*
 * Gives typed access to the views with an id in layout activity_invite and holds one layout
 * variable, an InviteViewModel. The subclass finds the views and passes them to the protected
 * constructor. setViewModel is abstract so the subclass can both store the model and schedule a
 * rebind. getViewModel returns the stored value, which is null until a model is set. The click
 * wiring driven by the model happens in the subclass's binding pass.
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
import androidx.recyclerview.widget.RecyclerView;
import com.game.cjgzxyone.ui.viewmodel.InviteViewModel;
import com.game.core.R;

/** Binding of layout/activity_invite.xml: its views with an id, and the variable viewModel. */
public abstract class ActivityInviteBinding extends ViewDataBinding {
  @NonNull
  public final View top;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  /**
   * Written through setViewModel in the subclass. It is protected so that subclass can read it
   * during the binding pass.
   */
  @Nullable
  protected InviteViewModel mViewModel;

  protected ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View top,
      TextView ivBack,
      TextView tvTitle,
      TextView tvIncome,
      RecyclerView recyclerView,
      TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.top = top;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvIncome = tvIncome;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  /**
   * Set the model through this method rather than the field: writing the field alone schedules no
   * rebind, so no listener would change.
   */
  public abstract void setViewModel(@Nullable InviteViewModel viewModel);

  @Nullable
  public InviteViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_invite, root, attachToRoot);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_invite, null, false);
  }

  /** The binding of a view inflated from layout/activity_invite.xml (the one already made for it, if any). */
  public static ActivityInviteBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
