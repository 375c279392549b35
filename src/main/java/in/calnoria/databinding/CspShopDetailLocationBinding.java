/*
 * Exposes typed references to the views of the csp_shop_detail_location layout, plus three
 * bindable variables: a shop-details view model, pincode details and a status. A screen gets an
 * instance from one of the static inflate methods, which create the layout, or from a bind method,
 * which wraps a view that already exists. Every view field is assigned once in the constructor and
 * never changes after that. Only the setters write the variables, and they are abstract, so a
 * concrete subclass decides how a new value reaches the views.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.csplocationcapture.models.PincodeDetailsModel;
import spice.mudra.csplocationcapture.viewmodels.CSPShopDetailsViewModel;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * The class is abstract because the three variable setters have no body here, so a subclass must
 * provide them.
 */
public abstract class CspShopDetailLocationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGetMoreBusiness;

  @NonNull
  public final AppCompatSpinner district;

  @NonNull
  public final TextInputEditText hideDistrict;

  @NonNull
  public final TextInputEditText hideState;

  @NonNull
  public final TextInputEditText hideTaluka;

  @NonNull
  public final ImageView imgArt;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llStateDistrict;

  @NonNull
  public final TextInputEditText pinCode;

  @NonNull
  public final RelativeLayout rlArt;

  @NonNull
  public final RelativeLayout rlDistrict;

  @NonNull
  public final RelativeLayout rlState;

  @NonNull
  public final RelativeLayout rlTaluka;

  @NonNull
  public final TextInputEditText shopAddress;

  @NonNull
  public final TextInputEditText shopCity;

  @NonNull
  public final TextInputEditText shopName;

  @NonNull
  public final AppCompatSpinner state;

  @NonNull
  public final AppCompatSpinner taluka;

  @NonNull
  public final TextInputLayout tilDistrict;

  @NonNull
  public final TextInputLayout tilHideDistrict;

  @NonNull
  public final TextInputLayout tilHideState;

  @NonNull
  public final TextInputLayout tilHideTaluka;

  @NonNull
  public final TextInputLayout tilPincode;

  @NonNull
  public final TextInputLayout tilShopAddress;

  @NonNull
  public final TextInputLayout tilShopCity;

  @NonNull
  public final TextInputLayout tilShopName;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextInputLayout tilTaluka;

  /**
   * Every view reference above is final and public, so callers read the views from here without
   * calling findViewById on the layout.
   */
  @NonNull
  public final RobotoRegularTextView txtBefound;

  @NonNull
  public final RobotoMediumTextView txtTitle;

  /**
   * The getter reads this backing field, and the abstract setter writes it, so assigning the field
   * directly from outside skips whatever the subclass does on a change.
   */
  @Bindable
  public CSPShopDetailsViewModel mCspShopDetailModel;

  /**
   * Holds the pincode details last passed to setPincodeModel, and stays null until that method
   * runs.
   */
  @Bindable
  public PincodeDetailsModel mPincodeModel;

  /**
   * Holds the status last passed to setResource, and getResource returns this value as it is.
   */
  @Bindable
  public Status mResource;

  public CspShopDetailLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnGetMoreBusiness, AppCompatSpinner district,
      TextInputEditText hideDistrict, TextInputEditText hideState, TextInputEditText hideTaluka,
      ImageView imgArt, ImageView imgBack, LinearLayout llStateDistrict, TextInputEditText pinCode,
      RelativeLayout rlArt, RelativeLayout rlDistrict, RelativeLayout rlState,
      RelativeLayout rlTaluka, TextInputEditText shopAddress, TextInputEditText shopCity,
      TextInputEditText shopName, AppCompatSpinner state, AppCompatSpinner taluka,
      TextInputLayout tilDistrict, TextInputLayout tilHideDistrict, TextInputLayout tilHideState,
      TextInputLayout tilHideTaluka, TextInputLayout tilPincode, TextInputLayout tilShopAddress,
      TextInputLayout tilShopCity, TextInputLayout tilShopName, TextInputLayout tilState,
      TextInputLayout tilTaluka, RobotoRegularTextView txtBefound, RobotoMediumTextView txtTitle) {
    // The super call has to come first, since Java requires it before any field is assigned.
    // Through _localFieldCount it also tells the base binding how many observable local fields to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetMoreBusiness = btnGetMoreBusiness;
    this.district = district;
    this.hideDistrict = hideDistrict;
    this.hideState = hideState;
    this.hideTaluka = hideTaluka;
    this.imgArt = imgArt;
    this.imgBack = imgBack;
    this.llStateDistrict = llStateDistrict;
    this.pinCode = pinCode;
    this.rlArt = rlArt;
    this.rlDistrict = rlDistrict;
    this.rlState = rlState;
    this.rlTaluka = rlTaluka;
    this.shopAddress = shopAddress;
    this.shopCity = shopCity;
    this.shopName = shopName;
    this.state = state;
    this.taluka = taluka;
    this.tilDistrict = tilDistrict;
    this.tilHideDistrict = tilHideDistrict;
    this.tilHideState = tilHideState;
    this.tilHideTaluka = tilHideTaluka;
    this.tilPincode = tilPincode;
    this.tilShopAddress = tilShopAddress;
    this.tilShopCity = tilShopCity;
    this.tilShopName = tilShopName;
    this.tilState = tilState;
    this.tilTaluka = tilTaluka;
    this.txtBefound = txtBefound;
    this.txtTitle = txtTitle;
  }

  /**
   * The subclass implementation both stores the model in mCspShopDetailModel and decides how the
   * layout reacts to the new value.
   */
  public abstract void setCspShopDetailModel(@Nullable CSPShopDetailsViewModel cspShopDetailModel);

  @Nullable
  public CSPShopDetailsViewModel getCspShopDetailModel() {
    return mCspShopDetailModel;
  }

  public abstract void setPincodeModel(@Nullable PincodeDetailsModel pincodeModel);

  @Nullable
  public PincodeDetailsModel getPincodeModel() {
    return mPincodeModel;
  }

  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static CspShopDetailLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component from DataBindingUtil to the four-argument
    // overload, which may be null when the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CspShopDetailLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is detached and the caller must add binding.getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CspShopDetailLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding; with attachToRoot true
    // the new view is also added to root.
    return ViewDataBinding.<CspShopDetailLocationBinding>inflateInternal(inflater, R.layout.csp_shop_detail_location, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CspShopDetailLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater ignores the layout_ attributes on the layout's top view, so
    // the caller must set layout params when attaching it.
    return ViewDataBinding.<CspShopDetailLocationBinding>inflateInternal(inflater, R.layout.csp_shop_detail_location, null, false, component);
  }

  public static CspShopDetailLocationBinding bind(@NonNull View view) {
    // Use this when the view hierarchy was inflated elsewhere, for example by setContentView, and
    // only the binding object is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CspShopDetailLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id and the view, and the cast
    // assumes the view really is the root of this layout.
    return (CspShopDetailLocationBinding)ViewDataBinding.bind(component, view, R.layout.csp_shop_detail_location);
  }
}
