/*
 * Declares the typed view holder for the add-new-customer layout. Its final fields reference the
 * text inputs and their layouts (name, address, date of birth, Aadhaar number, city, state,
 * pincode, mobile number), an OTP view, several images and containers, the toolbar and the
 * included loading-state binding. Three @Bindable variables, an AddNewCustomerActivity, a Status
 * and a DMTMainViewModel, sit in public fields with plain getters and abstract setters. Every
 * static inflate and bind overload resolves to a ViewDataBinding helper with
 * R.layout.activity_add_new_customer, using DataBindingUtil's default component when none is
 * given.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.dmt2_0.AddNewCustomerActivity;
import spice.mudra.dmt2_0.viewmodels.DMTMainViewModel;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.pinview.OtpView;

public abstract class ActivityAddNewCustomerBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView addcustomer;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout btnProceed;

  @NonNull
  public final TextInputEditText custaddress;

  @NonNull
  public final TextInputEditText custname;

  @NonNull
  public final TextInputEditText dob;

  @NonNull
  public final TextInputEditText edAadhaarNumber;

  @NonNull
  public final TextInputEditText edCity;

  @NonNull
  public final TextInputEditText edState;

  @NonNull
  public final RobotoRegularTextView headotp;

  @NonNull
  public final ImageView igpin;

  @NonNull
  public final ImageView imgMmsg;

  @NonNull
  public final ImageView imgMobileNumber;

  @NonNull
  public final ImageView imgOfferOne;

  @NonNull
  public final ImageView imgadhar;

  @NonNull
  public final ImageView imgcadd;

  @NonNull
  public final ImageView imgcst;

  @NonNull
  public final ImageView imgdob;

  @NonNull
  public final ImageView imgpin;

  /**
   * Binding of the included loading-state layout; it is a ViewDataBinding in its own right, not a
   * plain view.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RelativeLayout mainRL;

  @NonNull
  public final TextInputEditText mobileNo;

  @NonNull
  public final RobotoRegularTextView offerTxtOne;

  @NonNull
  public final RelativeLayout orRL;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final TextInputEditText pincode;

  @NonNull
  public final RelativeLayout relMobile;

  @NonNull
  public final RelativeLayout relOtp;

  @NonNull
  public final RelativeLayout serviceOfferOne;

  @NonNull
  public final RelativeLayout statecityRl;

  @NonNull
  public final Toolbar tbTop;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextInputLayout tiladhar;

  @NonNull
  public final TextInputLayout tilcaddress;

  @NonNull
  public final TextInputLayout tilcustname;

  @NonNull
  public final TextInputLayout tildob;

  @NonNull
  public final LinearLayout tilpi;

  @NonNull
  public final TextInputLayout tilpin;

  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final RobotoRegularTextView tvResend;

  @NonNull
  public final RobotoRegularTextView tvopt;

  /**
   * Typed as plain View, so callers need a cast for any widget-specific method.
   */
  @NonNull
  public final View view;

  @Bindable
  public AddNewCustomerActivity mCurRef;

  @Bindable
  public Status mResource;

  @Bindable
  public DMTMainViewModel mViewModel;

  /**
   * Each view argument is stored as-is into a final field with no lookups, so callers must pass
   * the views in the declared parameter order; only the compile-time types are checked.
   */
  public ActivityAddNewCustomerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView addcustomer, ImageView backArrow,
      LinearLayout backLayout, LinearLayout btnProceed, TextInputEditText custaddress,
      TextInputEditText custname, TextInputEditText dob, TextInputEditText edAadhaarNumber,
      TextInputEditText edCity, TextInputEditText edState, RobotoRegularTextView headotp,
      ImageView igpin, ImageView imgMmsg, ImageView imgMobileNumber, ImageView imgOfferOne,
      ImageView imgadhar, ImageView imgcadd, ImageView imgcst, ImageView imgdob, ImageView imgpin,
      LoadingStateBinding loadingView, RelativeLayout mainRL, TextInputEditText mobileNo,
      RobotoRegularTextView offerTxtOne, RelativeLayout orRL, OtpView otpView,
      TextInputEditText pincode, RelativeLayout relMobile, RelativeLayout relOtp,
      RelativeLayout serviceOfferOne, RelativeLayout statecityRl, Toolbar tbTop,
      TextInputLayout tilCity, TextInputLayout tilMobileNumber, TextInputLayout tilState,
      TextInputLayout tiladhar, TextInputLayout tilcaddress, TextInputLayout tilcustname,
      TextInputLayout tildob, LinearLayout tilpi, TextInputLayout tilpin,
      RobotoMediumTextView titleText, RobotoRegularTextView tvResend,
      RobotoRegularTextView tvopt, View view) {
    // The local field count goes straight to the base class for its observer bookkeeping.
    super(_bindingComponent, _root, _localFieldCount);
    this.addcustomer = addcustomer;
    this.backArrow = backArrow;
    this.backLayout = backLayout;
    this.btnProceed = btnProceed;
    this.custaddress = custaddress;
    this.custname = custname;
    this.dob = dob;
    this.edAadhaarNumber = edAadhaarNumber;
    this.edCity = edCity;
    this.edState = edState;
    this.headotp = headotp;
    this.igpin = igpin;
    this.imgMmsg = imgMmsg;
    this.imgMobileNumber = imgMobileNumber;
    this.imgOfferOne = imgOfferOne;
    this.imgadhar = imgadhar;
    this.imgcadd = imgcadd;
    this.imgcst = imgcst;
    this.imgdob = imgdob;
    this.imgpin = imgpin;
    this.loadingView = loadingView;
    this.mainRL = mainRL;
    this.mobileNo = mobileNo;
    this.offerTxtOne = offerTxtOne;
    this.orRL = orRL;
    this.otpView = otpView;
    this.pincode = pincode;
    this.relMobile = relMobile;
    this.relOtp = relOtp;
    this.serviceOfferOne = serviceOfferOne;
    this.statecityRl = statecityRl;
    this.tbTop = tbTop;
    this.tilCity = tilCity;
    this.tilMobileNumber = tilMobileNumber;
    this.tilState = tilState;
    this.tiladhar = tiladhar;
    this.tilcaddress = tilcaddress;
    this.tilcustname = tilcustname;
    this.tildob = tildob;
    this.tilpi = tilpi;
    this.tilpin = tilpin;
    this.titleText = titleText;
    this.tvResend = tvResend;
    this.tvopt = tvopt;
    this.view = view;
  }

  @Nullable
  public AddNewCustomerActivity getCurRef() {
    // Reads the field directly, so a value reaches it only if the setter implementation assigns
    // mCurRef.
    return mCurRef;
  }

  /**
   * Left abstract; since the getter returns whatever mCurRef holds, an implementation is expected
   * to assign it.
   */
  public abstract void setCurRef(@Nullable AddNewCustomerActivity curRef);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * Same contract as setCurRef, for mResource.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public DMTMainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract, for mViewModel.
   */
  public abstract void setViewModel(@Nullable DMTMainViewModel viewModel);

  @NonNull
  public static ActivityAddNewCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddNewCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent serves as the layout-params source and attach target, following LayoutInflater's
    // usual rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated forms take the component explicitly; every inflate overload ends here or in
    // the next method with the same layout id.
    return ViewDataBinding.<ActivityAddNewCustomerBinding>inflateInternal(inflater, R.layout.activity_add_new_customer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddNewCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddNewCustomerBinding>inflateInternal(inflater, R.layout.activity_add_new_customer, null, false, component);
  }

  public static ActivityAddNewCustomerBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddNewCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_add_new_customer; the base bind
    // call finds or builds the binding for that layout.
    return (ActivityAddNewCustomerBinding)bind(component, view, R.layout.activity_add_new_customer);
  }
}
