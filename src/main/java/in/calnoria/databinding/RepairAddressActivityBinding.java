/*
 * Declares the typed view holder for the repair_address_activity layout: each view with an id
 * becomes a public final field set once by the constructor, and two bindable variables, a
 * WalletHistoryViewModel and a Status, are held in mRepairViewModel and mResource. Their setters
 * are abstract, so a concrete subclass decides how a new value is stored and rebound, while the
 * getters just return the fields. Callers get an instance through the static inflate methods,
 * which inflate the layout and bind it, or through bind, which wraps a view already inflated; the
 * forms without a component argument use DataBindingUtil.getDefaultComponent.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.wallethistorynew.viewmodels.WalletHistoryViewModel;

public abstract class RepairAddressActivityBinding extends ViewDataBinding {

  /**
   * Each view field is assigned exactly once in the constructor and, being final, is never
   * replaced for the life of the binding.
   */
  @NonNull
  public final RelativeLayout confirmBt;
  @NonNull
  public final TextInputEditText edAddaddress;
  @NonNull
  public final TextInputEditText edAvaiservcenters;
  @NonNull
  public final TextInputEditText edCity;
  @NonNull
  public final TextInputEditText edDdPartner;
  @NonNull
  public final TextInputEditText edDispatchDate;
  @NonNull
  public final TextInputEditText edMobileNumber;
  @NonNull
  public final TextInputEditText edOthers;
  @NonNull
  public final TextInputEditText edPincode;
  @NonNull
  public final TextInputEditText edState;
  @NonNull
  public final TextInputEditText edTrackingNo;
  @NonNull
  public final Guideline gl;
  /**
   * A ConstraintLayout Group changes the visibility of every view it references at once, so
   * setting visibility on one of these two toggles all of its members together.
   */
  @NonNull
  public final Group gpNewaddr;
  @NonNull
  public final Group gpSameasreg;
  @NonNull
  public final Guideline gr;
  @NonNull
  public final ImageView ivCategoryImage;
  @NonNull
  public final ImageView ivninf;
  @NonNull
  public final RelativeLayout llRma;
  @NonNull
  public final LinearLayout llRmaServiceCenter;
  /**
   * Holds the binding of an included layout rather than a plain view; the included views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final LoadingStateBinding loadingView;
  @NonNull
  public final RobotoMediumTextView loginbutton;
  @NonNull
  public final RadioButton rbNewAddr;
  @NonNull
  public final RadioButton rbSameas;
  @NonNull
  public final RelativeLayout relRma;
  @NonNull
  public final RadioGroup rgAddress;
  @NonNull
  public final LinearLayout stateCityLL;
  @NonNull
  public final TextInputLayout tilAddaddress;
  @NonNull
  public final TextInputLayout tilAvaiservcenters;
  @NonNull
  public final TextInputLayout tilCity;
  @NonNull
  public final TextInputLayout tilDdPartner;
  @NonNull
  public final TextInputLayout tilMobileNumber;
  @NonNull
  public final TextInputLayout tilOthers;
  @NonNull
  public final TextInputLayout tilPincode;
  @NonNull
  public final TextInputLayout tilState;
  @NonNull
  public final TextInputLayout tilTrackingNo;
  @NonNull
  public final TextInputLayout tlDispatchDate;
  /**
   * Also the binding of an included layout, like loadingView, not a single view.
   */
  @NonNull
  public final CicoToolbarBinding toolbar;
  @NonNull
  public final RobotoRegularTextView tvAddress;
  @NonNull
  public final RobotoRegularTextView tvMainAddress;
  @NonNull
  public final RobotoMediumTextView tvRmaCompWise;
  @NonNull
  public final RobotoMediumTextView tvRmaNumber;
  @NonNull
  public final RobotoRegularTextView tvRmaServiceSenter;
  @NonNull
  public final RobotoRegularTextView tvRmaStep;
  @NonNull
  public final RobotoMediumTextView tvhAvaiservcenters;
  @NonNull
  public final RobotoMediumTextView tvhGenerate;
  @NonNull
  public final RobotoRegularTextView tvhNote;
  @NonNull
  public final RobotoMediumTextView tvhRegAddr;
  @NonNull
  public final RobotoMediumTextView tvhRma;
  @NonNull
  public final View viewBg;
  /**
   * Bindable, so layout expressions can read it; assigning the public field directly skips the
   * setter and so schedules no rebind.
   */
  @Bindable
  public WalletHistoryViewModel mRepairViewModel;
  @Bindable
  public Status mResource;

  /**
   * _localFieldCount tells the superclass how many observable fields are tracked, and each view
   * argument is stored in the field of the same name, so callers must pass the views in exactly
   * this parameter order.
   */
  public RepairAddressActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout confirmBt, TextInputEditText edAddaddress, TextInputEditText edAvaiservcenters,
      TextInputEditText edCity, TextInputEditText edDdPartner, TextInputEditText edDispatchDate,
      TextInputEditText edMobileNumber, TextInputEditText edOthers, TextInputEditText edPincode,
      TextInputEditText edState, TextInputEditText edTrackingNo, Guideline gl, Group gpNewaddr,
      Group gpSameasreg, Guideline gr, ImageView ivCategoryImage, ImageView ivninf,
      RelativeLayout llRma, LinearLayout llRmaServiceCenter, LoadingStateBinding loadingView,
      RobotoMediumTextView loginbutton, RadioButton rbNewAddr, RadioButton rbSameas,
      RelativeLayout relRma, RadioGroup rgAddress, LinearLayout stateCityLL,
      TextInputLayout tilAddaddress, TextInputLayout tilAvaiservcenters, TextInputLayout tilCity,
      TextInputLayout tilDdPartner, TextInputLayout tilMobileNumber, TextInputLayout tilOthers,
      TextInputLayout tilPincode, TextInputLayout tilState, TextInputLayout tilTrackingNo,
      TextInputLayout tlDispatchDate, CicoToolbarBinding toolbar,
      RobotoRegularTextView tvAddress, RobotoRegularTextView tvMainAddress,
      RobotoMediumTextView tvRmaCompWise, RobotoMediumTextView tvRmaNumber,
      RobotoRegularTextView tvRmaServiceSenter, RobotoRegularTextView tvRmaStep,
      RobotoMediumTextView tvhAvaiservcenters, RobotoMediumTextView tvhGenerate,
      RobotoRegularTextView tvhNote, RobotoMediumTextView tvhRegAddr,
      RobotoMediumTextView tvhRma, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBt = confirmBt;
    this.edAddaddress = edAddaddress;
    this.edAvaiservcenters = edAvaiservcenters;
    this.edCity = edCity;
    this.edDdPartner = edDdPartner;
    this.edDispatchDate = edDispatchDate;
    this.edMobileNumber = edMobileNumber;
    this.edOthers = edOthers;
    this.edPincode = edPincode;
    this.edState = edState;
    this.edTrackingNo = edTrackingNo;
    this.gl = gl;
    this.gpNewaddr = gpNewaddr;
    this.gpSameasreg = gpSameasreg;
    this.gr = gr;
    this.ivCategoryImage = ivCategoryImage;
    this.ivninf = ivninf;
    this.llRma = llRma;
    this.llRmaServiceCenter = llRmaServiceCenter;
    this.loadingView = loadingView;
    this.loginbutton = loginbutton;
    this.rbNewAddr = rbNewAddr;
    this.rbSameas = rbSameas;
    this.relRma = relRma;
    this.rgAddress = rgAddress;
    this.stateCityLL = stateCityLL;
    this.tilAddaddress = tilAddaddress;
    this.tilAvaiservcenters = tilAvaiservcenters;
    this.tilCity = tilCity;
    this.tilDdPartner = tilDdPartner;
    this.tilMobileNumber = tilMobileNumber;
    this.tilOthers = tilOthers;
    this.tilPincode = tilPincode;
    this.tilState = tilState;
    this.tilTrackingNo = tilTrackingNo;
    this.tlDispatchDate = tlDispatchDate;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvMainAddress = tvMainAddress;
    this.tvRmaCompWise = tvRmaCompWise;
    this.tvRmaNumber = tvRmaNumber;
    this.tvRmaServiceSenter = tvRmaServiceSenter;
    this.tvRmaStep = tvRmaStep;
    this.tvhAvaiservcenters = tvhAvaiservcenters;
    this.tvhGenerate = tvhGenerate;
    this.tvhNote = tvhNote;
    this.tvhRegAddr = tvhRegAddr;
    this.tvhRma = tvhRma;
    this.viewBg = viewBg;
  }

  /**
   * Abstract: how the model is stored and whether a rebind follows is decided by the subclass;
   * this class only supplies the getter.
   */
  public abstract void setRepairViewModel(@Nullable WalletHistoryViewModel repairViewModel);

  /**
   * Returns the current field value, null while nothing has been assigned.
   */
  @Nullable
  public WalletHistoryViewModel getRepairViewModel() {
    return mRepairViewModel;
  }

  /**
   * Abstract in the same way as setRepairViewModel, with getResource reading mResource.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static RepairAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil so any component registered there with
    // setDefaultComponent is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true, otherwise uses root
    // only for layout parameters, and then binds the result with the given component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.repair_address_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RepairAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent supplied, the XML layout parameters of the root element are not applied until
    // the view is added to some container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RepairAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.repair_address_activity, null, false, component);
  }

  public static RepairAddressActivityBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout instead of inflating a new hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RepairAddressActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for the view against repair_address_activity; the
    // cast assumes the view's root comes from that layout.
    return (RepairAddressActivityBinding) ViewDataBinding.bind(component, view, R.layout.repair_address_activity);
  }
}
