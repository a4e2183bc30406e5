/*
 * Gives typed access to the single next_time text view of the next time dialog layout. The inflate
 * methods build that layout and return its binding, and bind returns the binding tied to a root
 * inflated from it. The one field is fixed at construction.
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
import com.game.core.R;

/** Binding of layout/dialog_next_time.xml: its views with an id. */
public abstract class DialogNextTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView nextTime;

  protected DialogNextTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nextTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextTime = nextTime;
  }

  @NonNull
  public static DialogNextTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_next_time, root, attachToRoot);
  }

  @NonNull
  public static DialogNextTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the root is returned without a parent and
    // the caller adds it.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_next_time, null, false);
  }

  /** The binding of a view inflated from layout/dialog_next_time.xml (the one already made for it, if any). */
  public static DialogNextTimeBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
