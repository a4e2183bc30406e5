/*
 * Exposes the eighteen views with an id in fragment_exchange as final fields and creates bindings
 * for that layout through DataBindingUtil, which instantiates the concrete subclass from the
 * layout id. The views are a header with a back control and two address areas with their receiver
 * texts. Then come an image with name, content and price texts, a minus text, an editable number
 * and a plus text, count and total texts, and a save button. No variable is declared, so this
 * binding writes nothing into them; callers read and fill them directly.
 */
package com.game.cjgzxyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.game.core.R;

/** Binding of layout/fragment_exchange.xml: its views with an id. */
public abstract class FragmentExchangeBinding extends ViewDataBinding {
  @NonNull
  public final View exchangeFragmentTop;

  @NonNull
  public final TextView exchangeFragmentBtnBack;

  /**
   * Both address areas are plain RelativeLayouts; which one shows is up to callers, not this
   * binding.
   */
  @NonNull
  public final RelativeLayout exchangeFragmentRlAddressEmpty;

  @NonNull
  public final RelativeLayout exchangeFragmentRlAddressSelect;

  @NonNull
  public final TextView exchangeFragmentReceiveName;

  @NonNull
  public final TextView exchangeFragmentReceiveTel;

  @NonNull
  public final TextView exchangeFragmentIsDefault;

  @NonNull
  public final TextView exchangeFragmentReceiveAddress;

  /**
   * The image view gets no content from this binding; any picture is set by caller code.
   */
  @NonNull
  public final ImageView exchangeFragmentImage;

  @NonNull
  public final TextView exchangeFragmentName;

  @NonNull
  public final TextView exchangeFragmentContent;

  @NonNull
  public final TextView exchangeFragmentPrice;

  @NonNull
  public final TextView exchangeFragmentLessNumber;

  /**
   * The only editable view here; no binding expression reads or writes its text.
   */
  @NonNull
  public final EditText exchangeFragmentNumber;

  @NonNull
  public final TextView exchangeFragmentAddNumber;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView exchangeFragmentTotalPrice;

  @NonNull
  public final Button exchangeFragmentBtnSave;

  /**
   * Eighteen views in field order; most are TextViews, so an argument out of place still compiles
   * and silently binds the wrong view.
   */
  protected FragmentExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View exchangeFragmentTop,
      TextView exchangeFragmentBtnBack,
      RelativeLayout exchangeFragmentRlAddressEmpty,
      RelativeLayout exchangeFragmentRlAddressSelect,
      TextView exchangeFragmentReceiveName,
      TextView exchangeFragmentReceiveTel,
      TextView exchangeFragmentIsDefault,
      TextView exchangeFragmentReceiveAddress,
      ImageView exchangeFragmentImage,
      TextView exchangeFragmentName,
      TextView exchangeFragmentContent,
      TextView exchangeFragmentPrice,
      TextView exchangeFragmentLessNumber,
      EditText exchangeFragmentNumber,
      TextView exchangeFragmentAddNumber,
      TextView countText,
      TextView exchangeFragmentTotalPrice,
      Button exchangeFragmentBtnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exchangeFragmentTop = exchangeFragmentTop;
    this.exchangeFragmentBtnBack = exchangeFragmentBtnBack;
    this.exchangeFragmentRlAddressEmpty = exchangeFragmentRlAddressEmpty;
    this.exchangeFragmentRlAddressSelect = exchangeFragmentRlAddressSelect;
    this.exchangeFragmentReceiveName = exchangeFragmentReceiveName;
    this.exchangeFragmentReceiveTel = exchangeFragmentReceiveTel;
    this.exchangeFragmentIsDefault = exchangeFragmentIsDefault;
    this.exchangeFragmentReceiveAddress = exchangeFragmentReceiveAddress;
    this.exchangeFragmentImage = exchangeFragmentImage;
    this.exchangeFragmentName = exchangeFragmentName;
    this.exchangeFragmentContent = exchangeFragmentContent;
    this.exchangeFragmentPrice = exchangeFragmentPrice;
    this.exchangeFragmentLessNumber = exchangeFragmentLessNumber;
    this.exchangeFragmentNumber = exchangeFragmentNumber;
    this.exchangeFragmentAddNumber = exchangeFragmentAddNumber;
    this.countText = countText;
    this.exchangeFragmentTotalPrice = exchangeFragmentTotalPrice;
    this.exchangeFragmentBtnSave = exchangeFragmentBtnSave;
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, adding it is left to
    // the caller and root lends only layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_exchange, root, attachToRoot);
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout parameters are applied at inflation.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_exchange, null, false);
  }

  /** The binding of a view inflated from layout/fragment_exchange.xml (the one already made for it, if any). */
  public static FragmentExchangeBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
