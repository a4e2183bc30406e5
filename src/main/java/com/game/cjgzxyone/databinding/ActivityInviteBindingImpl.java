/*
 * Builds the activity_invite binding and ties its back button to the view model. setVariable
 * routes BR.viewModel to setViewModel, which stores the model and requests a rebind. The later
 * executeBindings pass reads that model and sets the click listener.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.game.cjgzxyone.ui.viewmodel.InviteViewModel;
import com.game.core.BR;
import com.game.core.R;

/** Finds the views of layout/activity_invite.xml in an inflated root and writes the variable viewModel to them. */
public class ActivityInviteBindingImpl extends ActivityInviteBinding {
  public ActivityInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (View) root.findViewById(R.id.top),
        (TextView) root.findViewById(R.id.iv_back),
        (TextView) root.findViewById(R.id.tv_title),
        (TextView) root.findViewById(R.id.tv_income),
        (RecyclerView) root.findViewById(R.id.recycler_view),
        (TextView) root.findViewById(R.id.empty_view));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id returns false. A non-null value that is not an InviteViewModel makes the cast
    // throw ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((InviteViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable InviteViewModel viewModel) {
    this.mViewModel = viewModel;
    // The rebind is deferred, so the listener changes on the next binding pass, not during this
    // call. If the model is set twice before that pass, only the last one is bound.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Reads the field once, so the whole pass uses one model.
    final InviteViewModel viewModel = mViewModel;
    // Without a view model the views keep the listeners they have.
    if (viewModel != null) {
      // The method reference creates a new listener on each pass, and that listener calls
      // onBackClick with the clicked view.
      ivBack.setOnClickListener(viewModel::onBackClick);
    }
  }
}
