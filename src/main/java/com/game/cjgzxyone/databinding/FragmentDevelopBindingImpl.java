/*
 * Looks up three views of fragment_develop and accepts the viewModel variable through setVariable
 * or setViewModel. In each binding pass it points the back view's clicks at the model's
 * onBackClick. Setting the model only schedules the pass; the listener appears when the pass runs.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.game.cjgzxyone.ui.viewmodel.DevelopViewModel;
import com.game.core.BR;
import com.game.core.R;

/** Finds the views of layout/fragment_develop.xml in an inflated root and writes the variable viewModel to them. */
public class FragmentDevelopBindingImpl extends FragmentDevelopBinding {
  public FragmentDevelopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (View) root.findViewById(R.id.develop_fragment_top),
        (TextView) root.findViewById(R.id.develop_fragment_back),
        (RecyclerView) root.findViewById(R.id.invite_fragment_rv));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A matching id casts the value to DevelopViewModel, so a value of another type throws
    // ClassCastException; other ids return false.
    if (BR.viewModel == variableId) {
      setViewModel((DevelopViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable DevelopViewModel viewModel) {
    this.mViewModel = viewModel;
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // A single local read keeps the whole pass on the same model.
    final DevelopViewModel viewModel = mViewModel;
    // Without a view model the views keep the listeners they have.
    if (viewModel != null) {
      // Each pass sets a fresh method-reference listener, and onBackClick receives the clicked
      // view.
      developFragmentBack.setOnClickListener(viewModel::onBackClick);
    }
  }
}
