/*
 * Holds the views of the update-address dialog layout: four text inputs, each wrapped in a
 * TextInputLayout, three field icons, a close image, a title and a confirm button. It also holds
 * two bindable values, a PlanBannerDetails and a PlanDate. Both setters are abstract and left to
 * the implementing class, and the getters return whatever was last stored, possibly null. The
 * static inflate and bind helpers resolve R.layout.fragment_update_address_dialog through
 * ViewDataBinding and supply the default binding component when none is passed.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.prefferedplan.model.PlanBannerDetails;
import spice.mudra.prefferedplan.model.PlanDate;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class FragmentUpdateAddressDialogBinding extends ViewDataBinding {
  /**
   * Public and writable; a direct write does not go through setPlanBannerDetails.
   */
  @Bindable
  public PlanBannerDetails mPlanBannerDetails;

  /**
   * Same as above, but for setPlanDate.
   */
  @Bindable
  public PlanDate mPlanDate;

  @NonNull
  public final RobotoMediumTextView btnConfirm;

  @NonNull
  public final TextInputEditText edAddress;

  @NonNull
  public final TextInputEditText edCity;

  @NonNull
  public final TextInputEditText edPincode;

  @NonNull
  public final TextInputEditText edState;

  @NonNull
  public final AppCompatImageView imgAddress;

  @NonNull
  public final AppCompatImageView imgCity;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgPinCode;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilPinCode;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final RobotoBoldTextView txtTitle;

  /**
   * Parameters follow the alphabetical order of the view fields, not the layout order, and each is
   * stored in the field of the same name; callers must keep that order.
   */
  public FragmentUpdateAddressDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView btnConfirm, TextInputEditText edAddress,
      TextInputEditText edCity, TextInputEditText edPincode, TextInputEditText edState,
      AppCompatImageView imgAddress, AppCompatImageView imgCity, AppCompatImageView imgClose,
      AppCompatImageView imgPinCode, TextInputLayout tilAddress, TextInputLayout tilCity,
      TextInputLayout tilPinCode, TextInputLayout tilState, RobotoBoldTextView txtTitle) {
    // Hands _localFieldCount to the base, which sizes its table of observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.edAddress = edAddress;
    this.edCity = edCity;
    this.edPincode = edPincode;
    this.edState = edState;
    this.imgAddress = imgAddress;
    this.imgCity = imgCity;
    this.imgClose = imgClose;
    this.imgPinCode = imgPinCode;
    this.tilAddress = tilAddress;
    this.tilCity = tilCity;
    this.tilPinCode = tilPinCode;
    this.tilState = tilState;
    this.txtTitle = txtTitle;
  }

  /**
   * Abstract; the implementing class decides how a new value reaches the views.
   */
  public abstract void setPlanBannerDetails(@Nullable PlanBannerDetails mPlanBannerDetails);

  @Nullable
  public PlanBannerDetails getPlanBannerDetails() {
    return mPlanBannerDetails;
  }

  public abstract void setPlanDate(@Nullable PlanDate mPlanDate);

  /**
   * Returns the stored reference, null until a date has been set.
   */
  @Nullable
  public PlanDate getPlanDate() {
    return mPlanDate;
  }

  @NonNull
  public static FragmentUpdateAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpdateAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the dialog view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; root may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_address_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_address_dialog, null, false, component);
  }

  public static FragmentUpdateAddressDialogBinding bind(@NonNull View view) {
    // Uses the default component to bind a view that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateAddressDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_update_address_dialog layout.
    return (FragmentUpdateAddressDialogBinding)bind(component, view, R.layout.fragment_update_address_dialog);
  }
}
