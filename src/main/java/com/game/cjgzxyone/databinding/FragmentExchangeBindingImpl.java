/*
 * Looks up the eighteen views of fragment_exchange in the inflated root, passes them to the base
 * constructor in field order, tags the root and marks the binding dirty. setVariable turns down
 * every id, so binding passes have nothing to write.
 */
package com.game.cjgzxyone.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.game.core.R;

/** Finds the views of layout/fragment_exchange.xml in an inflated root. */
public class FragmentExchangeBindingImpl extends FragmentExchangeBinding {
  public FragmentExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The order here must line up with the base constructor's parameters; a missing id leaves null
    // in a non-null field, and a view of another type throws ClassCastException at this cast.
    super(bindingComponent, root, 0,
        (View) root.findViewById(R.id.exchange_fragment_top),
        (TextView) root.findViewById(R.id.exchange_fragment_btn_back),
        (RelativeLayout) root.findViewById(R.id.exchange_fragment_rl_address_empty),
        (RelativeLayout) root.findViewById(R.id.exchange_fragment_rl_address_select),
        (TextView) root.findViewById(R.id.exchange_fragment_receive_name),
        (TextView) root.findViewById(R.id.exchange_fragment_receive_tel),
        (TextView) root.findViewById(R.id.exchange_fragment_is_default),
        (TextView) root.findViewById(R.id.exchange_fragment_receive_address),
        (ImageView) root.findViewById(R.id.exchange_fragment_image),
        (TextView) root.findViewById(R.id.exchange_fragment_name),
        (TextView) root.findViewById(R.id.exchange_fragment_content),
        (TextView) root.findViewById(R.id.exchange_fragment_price),
        (TextView) root.findViewById(R.id.exchange_fragment_less_number),
        (EditText) root.findViewById(R.id.exchange_fragment_number),
        (TextView) root.findViewById(R.id.exchange_fragment_add_number),
        (TextView) root.findViewById(R.id.count_text),
        (TextView) root.findViewById(R.id.exchange_fragment_total_price),
        (Button) root.findViewById(R.id.exchange_fragment_btn_save));
    // Tags the root with this binding, so a later bind on the same view returns this instance.
    setRootTag(root);
    // Schedules a pass over all bindings, which changes no view here.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variables.
    return false;
  }
}
