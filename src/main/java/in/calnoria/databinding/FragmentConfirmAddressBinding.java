/*
 * Declares the binding type for the fragment_confirm_address layout. It holds final references to
 * twenty-five views and four bindable variables: two amount strings, a DeviceAddress and a
 * VipProductDetails. Each variable has an abstract setter for the subclass to implement and a
 * getter that reads the field back. Every inflate overload ends in inflateInternal with the layout
 * id and fills in the default component when none is given, while bind attaches to a view that is
 * already inflated.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.vip.model.DeviceAddress;
import spice.mudra.vip.model.VipProductDetails;

public abstract class FragmentConfirmAddressBinding extends ViewDataBinding {

  /**
   * Every view field is final and set once in the constructor, in the order of its parameters.
   */
  @NonNull
  public final RobotoMediumTextView btnConfirm;

  /**
   * A ConstraintLayout Guideline only positions other views and has no content of its own to bind.
   */
  @NonNull
  public final Guideline guildLineFirst;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgDevice;

  @NonNull
  public final LinearLayout llDeviceDetails;

  /**
   * space1 and space2 are typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final RobotoRegularTextView txtAddress;

  @NonNull
  public final RobotoMediumTextView txtAddressMobile;

  @NonNull
  public final RobotoRegularTextView txtAddressMobileValue;

  @NonNull
  public final RobotoBoldTextView txtAddressTitle;

  @NonNull
  public final RobotoBoldTextView txtChangeAddress;

  @NonNull
  public final RobotoRegularTextView txtDeliveryFee;

  @NonNull
  public final RobotoRegularTextView txtDeliveryFeeValue;

  @NonNull
  public final RobotoBoldTextView txtDeviceAmount;

  @NonNull
  public final RobotoRegularTextView txtDeviceBrand;

  @NonNull
  public final RobotoMediumTextView txtDeviceName;

  @NonNull
  public final RobotoRegularTextView txtPrimeMembership;

  @NonNull
  public final RobotoRegularTextView txtPrimeMembershipActual;

  @NonNull
  public final RobotoRegularTextView txtPrimeMembershipDiscount;

  @NonNull
  public final RobotoRegularTextView txtProductPrice;

  @NonNull
  public final RobotoRegularTextView txtProductPriceActual;

  @NonNull
  public final RobotoRegularTextView txtProductPriceDiscount;

  @NonNull
  public final RobotoBoldTextView txtTitle;

  @NonNull
  public final RobotoBoldTextView txtTotalPrice;

  /**
   * Both amounts are held as String, so any number formatting must happen before they are set.
   * Both are null until set.
   */
  @Bindable
  public String mActualAmount;

  @Bindable
  public String mDiscountedAmount;

  /**
   * Address and product details are held as model objects. Their getters return what the subclass
   * setter stored, or null before the first set.
   */
  @Bindable
  public DeviceAddress mUserAddress;

  @Bindable
  public VipProductDetails mVipProductDetails;

  /**
   * The subclass passes its slots in this parameter order. Swapping two parameters of the same
   * type would still compile but would bind the wrong view.
   */
  public FragmentConfirmAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView btnConfirm, Guideline guildLineFirst, AppCompatImageView imgClose,
      AppCompatImageView imgDevice, LinearLayout llDeviceDetails, View space1, View space2,
      RobotoRegularTextView txtAddress, RobotoMediumTextView txtAddressMobile,
      RobotoRegularTextView txtAddressMobileValue, RobotoBoldTextView txtAddressTitle,
      RobotoBoldTextView txtChangeAddress, RobotoRegularTextView txtDeliveryFee,
      RobotoRegularTextView txtDeliveryFeeValue, RobotoBoldTextView txtDeviceAmount,
      RobotoRegularTextView txtDeviceBrand, RobotoMediumTextView txtDeviceName,
      RobotoRegularTextView txtPrimeMembership, RobotoRegularTextView txtPrimeMembershipActual,
      RobotoRegularTextView txtPrimeMembershipDiscount, RobotoRegularTextView txtProductPrice,
      RobotoRegularTextView txtProductPriceActual, RobotoRegularTextView txtProductPriceDiscount,
      RobotoBoldTextView txtTitle, RobotoBoldTextView txtTotalPrice) {
    // _localFieldCount tells the base class how many observed local fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.guildLineFirst = guildLineFirst;
    this.imgClose = imgClose;
    this.imgDevice = imgDevice;
    this.llDeviceDetails = llDeviceDetails;
    this.space1 = space1;
    this.space2 = space2;
    this.txtAddress = txtAddress;
    this.txtAddressMobile = txtAddressMobile;
    this.txtAddressMobileValue = txtAddressMobileValue;
    this.txtAddressTitle = txtAddressTitle;
    this.txtChangeAddress = txtChangeAddress;
    this.txtDeliveryFee = txtDeliveryFee;
    this.txtDeliveryFeeValue = txtDeliveryFeeValue;
    this.txtDeviceAmount = txtDeviceAmount;
    this.txtDeviceBrand = txtDeviceBrand;
    this.txtDeviceName = txtDeviceName;
    this.txtPrimeMembership = txtPrimeMembership;
    this.txtPrimeMembershipActual = txtPrimeMembershipActual;
    this.txtPrimeMembershipDiscount = txtPrimeMembershipDiscount;
    this.txtProductPrice = txtProductPrice;
    this.txtProductPriceActual = txtProductPriceActual;
    this.txtProductPriceDiscount = txtProductPriceDiscount;
    this.txtTitle = txtTitle;
    this.txtTotalPrice = txtTotalPrice;
  }

  /**
   * Abstract, so the subclass decides how the value is stored. getActualAmount reads it back from
   * mActualAmount.
   */
  public abstract void setActualAmount(@Nullable String actualAmount);

  @Nullable
  public String getActualAmount() {
    return mActualAmount;
  }

  public abstract void setDiscountedAmount(@Nullable String discountedAmount);

  @Nullable
  public String getDiscountedAmount() {
    return mDiscountedAmount;
  }

  public abstract void setUserAddress(@Nullable DeviceAddress userAddress);

  @Nullable
  public DeviceAddress getUserAddress() {
    return mUserAddress;
  }

  public abstract void setVipProductDetails(@Nullable VipProductDetails vipProductDetails);

  @Nullable
  public VipProductDetails getVipProductDetails() {
    return mVipProductDetails;
  }

  /**
   * The three-argument form adds the default component, the one-argument form inflates with no
   * parent, and both end in inflateInternal with R.layout.fragment_confirm_address.
   */
  @NonNull
  public static FragmentConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is returned unattached and without parent layout params.
    return ViewDataBinding.<FragmentConfirmAddressBinding>inflateInternal(inflater, R.layout.fragment_confirm_address, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, and root must then be
    // non-null.
    return ViewDataBinding.<FragmentConfirmAddressBinding>inflateInternal(inflater, R.layout.fragment_confirm_address, root, attachToRoot, component);
  }

  public static FragmentConfirmAddressBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfirmAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the fragment_confirm_address id and casts it to
    // this type.
    return (FragmentConfirmAddressBinding)ViewDataBinding.bind(component, view, R.layout.fragment_confirm_address);
  }
}
