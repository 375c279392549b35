/*
 * Declares a typed view holder for the fragment_new_account layout: each public final field is one
 * view from that layout, and mStatus is the single bindable variable. Instances come only through
 * the static inflate and bind methods, which hand R.layout.fragment_new_account to the data
 * binding library so it creates the concrete binding for that layout. The constructor only stores
 * the views it is given. Changes to the status go through the abstract setMStatus, so the subclass
 * can mark them dirty and schedule a rebind, while getMStatus just reads the field.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentNewAccountBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBoxBitcoin;

  @NonNull
  public final ImageView imgOfferTwo;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final TextInputEditText mobileNo;

  @NonNull
  public final RobotoBoldTextView offerKnowMoreTwo;

  @NonNull
  public final RobotoRegularTextView offerTxtTwo;

  @NonNull
  public final RelativeLayout rlButtonProceed;

  @NonNull
  public final RelativeLayout serviceOfferTwo;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final LinearLayout termsLayoutBitCoin;

  @NonNull
  public final RobotoRegularTextView textFirst;

  @NonNull
  public final RobotoBoldTextView textHeader;

  @NonNull
  public final RobotoRegularTextView textSecond;

  @NonNull
  public final RobotoRegularTextView textThird;

  @NonNull
  public final RobotoRegularTextView textWallet;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final RobotoRegularTextView tvDeclaration;

  @NonNull
  public final RobotoRegularTextView tvDeclarationBitcoin;

  @NonNull
  public final RobotoMediumTextView txtProceed;

  @NonNull
  public final RobotoRegularTextView walleButton;

  /**
   * Public and writable, but assigning it directly skips the dirty marking and rebind that the
   * subclass's setMStatus performs, so change it through the setter.
   */
  @Bindable
  public Status mStatus;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged; each view argument must already be
   * the instance found under _root, as the subclass ensures by picking them from its mapped
   * bindings array, because these final fields are never reassigned.
   */
  public FragmentNewAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, CheckBox checkBoxBitcoin, ImageView imgOfferTwo, ImageView ivBrandLogo,
      TextInputEditText mobileNo, RobotoBoldTextView offerKnowMoreTwo,
      RobotoRegularTextView offerTxtTwo, RelativeLayout rlButtonProceed,
      RelativeLayout serviceOfferTwo, LinearLayout termsLayout, LinearLayout termsLayoutBitCoin,
      RobotoRegularTextView textFirst, RobotoBoldTextView textHeader,
      RobotoRegularTextView textSecond, RobotoRegularTextView textThird,
      RobotoRegularTextView textWallet, TextInputLayout tilMobileNumber,
      RobotoRegularTextView tvDeclaration, RobotoRegularTextView tvDeclarationBitcoin,
      RobotoMediumTextView txtProceed, RobotoRegularTextView walleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.checkBoxBitcoin = checkBoxBitcoin;
    this.imgOfferTwo = imgOfferTwo;
    this.ivBrandLogo = ivBrandLogo;
    this.mobileNo = mobileNo;
    this.offerKnowMoreTwo = offerKnowMoreTwo;
    this.offerTxtTwo = offerTxtTwo;
    this.rlButtonProceed = rlButtonProceed;
    this.serviceOfferTwo = serviceOfferTwo;
    this.termsLayout = termsLayout;
    this.termsLayoutBitCoin = termsLayoutBitCoin;
    this.textFirst = textFirst;
    this.textHeader = textHeader;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textWallet = textWallet;
    this.tilMobileNumber = tilMobileNumber;
    this.tvDeclaration = tvDeclaration;
    this.tvDeclarationBitcoin = tvDeclarationBitcoin;
    this.txtProceed = txtProceed;
    this.walleButton = walleButton;
  }

  /**
   * Abstract so the concrete binding can record the change and request a rebind; null is accepted
   * and clears the status.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  /**
   * Returns whatever was last stored, which is null until a status is set.
   */
  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  @NonNull
  public static FragmentNewAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNewAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentNewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentNewAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_account, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_new_account, for example one a fragment
   * inflated itself; the view must come from that layout.
   */
  public static FragmentNewAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewAccountBinding)ViewDataBinding.bind(component, view, R.layout.fragment_new_account);
  }
}
