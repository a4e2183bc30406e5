/*
 * Exposes the views with an id in fragment_develop, a header view, a back text view and a list,
 * plus one variable holding a DevelopViewModel. The subclass's setViewModel stores the model and
 * getViewModel reads it back. The subclass's binding pass uses the model to set the back view's
 * click listener. Instances are created by DataBindingUtil from the layout id.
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
import com.game.cjgzxyone.ui.viewmodel.DevelopViewModel;
import com.game.core.R;

/** Binding of layout/fragment_develop.xml: its views with an id, and the variable viewModel. */
public abstract class FragmentDevelopBinding extends ViewDataBinding {
  @NonNull
  public final View developFragmentTop;

  @NonNull
  public final TextView developFragmentBack;

  @NonNull
  public final RecyclerView inviteFragmentRv;

  /**
   * Null until setViewModel runs, and null again if null is passed; getViewModel returns it
   * unchanged.
   */
  @Nullable
  protected DevelopViewModel mViewModel;

  protected FragmentDevelopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View developFragmentTop,
      TextView developFragmentBack,
      RecyclerView inviteFragmentRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.developFragmentTop = developFragmentTop;
    this.developFragmentBack = developFragmentBack;
    this.inviteFragmentRv = inviteFragmentRv;
  }

  /**
   * Stores the model and schedules a binding pass; the views change only when that pass runs.
   */
  public abstract void setViewModel(@Nullable DevelopViewModel viewModel);

  @Nullable
  public DevelopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDevelopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_develop, root, attachToRoot);
  }

  @NonNull
  public static FragmentDevelopBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_develop, null, false);
  }

  /** The binding of a view inflated from layout/fragment_develop.xml (the one already made for it, if any). */
  public static FragmentDevelopBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
