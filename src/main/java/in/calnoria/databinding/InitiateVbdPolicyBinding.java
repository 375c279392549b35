/*
 * Abstract binding for the initiate_vbd_policy layout, exposing final references to 76 of its
 * views and one bindable Status, resource, whose setter a concrete subclass implements. The
 * constructor only copies each view argument into the field of the same name, so the caller must
 * pass views in exactly the declared parameter order. The inflate overloads build the view tree
 * through ViewDataBinding.inflateInternal with R.layout.initiate_vbd_policy, filling in the
 * default DataBindingUtil component where none is given. bind wraps an already inflated tree
 * instead.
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
import androidx.appcompat.widget.AppCompatButton;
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
import spice.mudra.utils.pinview.OtpView;

public abstract class InitiateVbdPolicyBinding extends ViewDataBinding {
  /**
   * Declared as a bold text view, not a button; click handling on it goes through the ordinary
   * View listener.
   */
  @NonNull
  public final RobotoBoldTextView btnCall;

  /**
   * Three AppCompatButton fields in a row share a type, so the compiler does not catch two of them
   * swapped in the constructor call.
   */
  @NonNull
  public final AppCompatButton btnOtp;

  @NonNull
  public final AppCompatButton btnStartCapture;

  @NonNull
  public final AppCompatButton btnVerifyOtp;

  /**
   * The only CheckBox here; its checked state lives on the view and is not mirrored in any field
   * of this class.
   */
  @NonNull
  public final CheckBox checkAddahr;

  /**
   * Holds a RobotoRegularTextView, not a timer object; this class starts no countdown.
   */
  @NonNull
  public final RobotoRegularTextView countDownTimer;

  /**
   * This class declares only one bindable variable, resource, so the contents of these input
   * fields are read from the views themselves.
   */
  @NonNull
  public final TextInputEditText edDOB;

  @NonNull
  public final TextInputEditText edMobile;

  @NonNull
  public final TextInputEditText edPolicyHilder;

  @NonNull
  public final ImageView imageScan;

  @NonNull
  public final ImageView imgOTP;

  @NonNull
  public final ImageView ivClickView;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivIssueLogo;

  /**
   * Typed as RelativeLayout although it shares the ll prefix of the LinearLayout fields after it,
   * so casting it to LinearLayout would fail.
   */
  @NonNull
  public final RelativeLayout llFullView;

  /**
   * A run of eleven LinearLayout fields of one type, so two swapped constructor arguments among
   * them compile without error and bind the wrong containers.
   */
  @NonNull
  public final LinearLayout llInstrustions;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llOtpView;

  @NonNull
  public final LinearLayout llPlanDetails;

  @NonNull
  public final LinearLayout llPolicyCovered;

  @NonNull
  public final LinearLayout llPolicyPrem;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llSumAssured;

  @NonNull
  public final LinearLayout llTextOtp;

  @NonNull
  public final LinearLayout llTitleHeading;

  @NonNull
  public final RelativeLayout makeAcallLayout;

  /**
   * OtpView comes from the pinview utilities package; this class only holds the reference.
   */
  @NonNull
  public final OtpView otpView;

  /**
   * An ImageView, unlike the RelativeLayout fields phoneLayout and phoneOtp declared after it.
   */
  @NonNull
  public final ImageView phone;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final RelativeLayout phoneOtp;

  @NonNull
  public final RobotoBoldTextView policySubHeading;

  @NonNull
  public final RobotoRegularTextView premiumHeading;

  @NonNull
  public final RobotoBoldTextView premiumSubHeading;

  /**
   * Seven RelativeLayout fields from relAcceptTc to relPolicyInformation, so the same ordering
   * rule applies here.
   */
  @NonNull
  public final RelativeLayout relAcceptTc;

  @NonNull
  public final RelativeLayout relDOB;

  @NonNull
  public final RelativeLayout relMobile;

  @NonNull
  public final RelativeLayout relOTPVerify;

  @NonNull
  public final RelativeLayout relPolicyConfirm;

  @NonNull
  public final RelativeLayout relPolicyHolder;

  @NonNull
  public final RelativeLayout relPolicyInformation;

  @NonNull
  public final RelativeLayout resendLayout;

  @NonNull
  public final RobotoMediumTextView resendTxt;

  @NonNull
  public final RobotoBoldTextView resendTxtCall;

  @NonNull
  public final RobotoRegularTextView text;

  @NonNull
  public final RobotoRegularTextView textCall;

  @NonNull
  public final LinearLayout textLayoutCall;

  /**
   * Typed as TextInputLayout, which has no text of its own to read; the editable fields of this
   * binding are edDOB, edMobile and edPolicyHilder.
   */
  @NonNull
  public final TextInputLayout tlDOB;

  @NonNull
  public final TextInputLayout tlMobile;

  @NonNull
  public final TextInputLayout tlPolicyHolder;

  @NonNull
  public final RobotoMediumTextView tvAdhikariBenefitAmount;

  @NonNull
  public final RobotoMediumTextView tvAdhikariBenefits;

  @NonNull
  public final RobotoRegularTextView tvCollectCustomer;

  @NonNull
  public final RobotoRegularTextView tvCommisonPlan;

  @NonNull
  public final RobotoMediumTextView tvDOB;

  /**
   * An ImageView despite the tv prefix; the same holds for tvMobileImage and tvPhoneImage.
   */
  @NonNull
  public final ImageView tvDOBImage;

  @NonNull
  public final RobotoMediumTextView tvEdit;

  @NonNull
  public final RobotoBoldTextView tvHeadingPolicy;

  @NonNull
  public final RobotoMediumTextView tvHelp;

  @NonNull
  public final RobotoMediumTextView tvHolderName;

  @NonNull
  public final RobotoMediumTextView tvMobNum;

  @NonNull
  public final ImageView tvMobileImage;

  @NonNull
  public final RobotoRegularTextView tvOtpText;

  @NonNull
  public final ImageView tvPhoneImage;

  @NonNull
  public final RobotoBoldTextView tvPolicy;

  @NonNull
  public final RobotoRegularTextView tvPolicyDesc;

  @NonNull
  public final RobotoRegularTextView tvPolicyHeading;

  @NonNull
  public final RobotoBoldTextView tvPolicyName;

  @NonNull
  public final RobotoMediumTextView tvPolicyPrem;

  @NonNull
  public final RobotoMediumTextView tvPremium;

  @NonNull
  public final RobotoRegularTextView tvTermsConditions;

  @NonNull
  public final RobotoBoldTextView validitySubHeading;

  @NonNull
  public final RobotoRegularTextView validyHeading;

  /**
   * This field and view1 and view11 are declared as plain View, so only View methods are available
   * on them without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view11;

  /**
   * Null until setResource is called; the field is public, so writing it directly skips whatever
   * the subclass's setResource does besides storing it.
   */
  @Bindable
  public Status mResource;

  /**
   * Argument order must match the field list. Many neighbouring parameters share a type, so a
   * caller that shifts one argument still compiles but binds views to the wrong fields.
   */
  public InitiateVbdPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoBoldTextView btnCall, AppCompatButton btnOtp, AppCompatButton btnStartCapture,
      AppCompatButton btnVerifyOtp, CheckBox checkAddahr, RobotoRegularTextView countDownTimer,
      TextInputEditText edDOB, TextInputEditText edMobile, TextInputEditText edPolicyHilder,
      ImageView imageScan, ImageView imgOTP, ImageView ivClickView, ImageView ivCross,
      ImageView ivIssueLogo, RelativeLayout llFullView, LinearLayout llInstrustions,
      LinearLayout llMobileNumber, LinearLayout llName, LinearLayout llOtpView,
      LinearLayout llPlanDetails, LinearLayout llPolicyCovered, LinearLayout llPolicyPrem,
      LinearLayout llPrice, LinearLayout llSumAssured, LinearLayout llTextOtp,
      LinearLayout llTitleHeading, RelativeLayout makeAcallLayout, OtpView otpView, ImageView phone,
      RelativeLayout phoneLayout, RelativeLayout phoneOtp, RobotoBoldTextView policySubHeading,
      RobotoRegularTextView premiumHeading, RobotoBoldTextView premiumSubHeading,
      RelativeLayout relAcceptTc, RelativeLayout relDOB, RelativeLayout relMobile,
      RelativeLayout relOTPVerify, RelativeLayout relPolicyConfirm, RelativeLayout relPolicyHolder,
      RelativeLayout relPolicyInformation, RelativeLayout resendLayout,
      RobotoMediumTextView resendTxt, RobotoBoldTextView resendTxtCall,
      RobotoRegularTextView text, RobotoRegularTextView textCall, LinearLayout textLayoutCall,
      TextInputLayout tlDOB, TextInputLayout tlMobile, TextInputLayout tlPolicyHolder,
      RobotoMediumTextView tvAdhikariBenefitAmount, RobotoMediumTextView tvAdhikariBenefits,
      RobotoRegularTextView tvCollectCustomer, RobotoRegularTextView tvCommisonPlan,
      RobotoMediumTextView tvDOB, ImageView tvDOBImage, RobotoMediumTextView tvEdit,
      RobotoBoldTextView tvHeadingPolicy, RobotoMediumTextView tvHelp,
      RobotoMediumTextView tvHolderName, RobotoMediumTextView tvMobNum, ImageView tvMobileImage,
      RobotoRegularTextView tvOtpText, ImageView tvPhoneImage, RobotoBoldTextView tvPolicy,
      RobotoRegularTextView tvPolicyDesc, RobotoRegularTextView tvPolicyHeading,
      RobotoBoldTextView tvPolicyName, RobotoMediumTextView tvPolicyPrem,
      RobotoMediumTextView tvPremium, RobotoRegularTextView tvTermsConditions,
      RobotoBoldTextView validitySubHeading, RobotoRegularTextView validyHeading, View view,
      View view1, View view11) {
    // Hands the component, the root and the count of observed local fields to ViewDataBinding
    // before any of the 76 view fields is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnOtp = btnOtp;
    this.btnStartCapture = btnStartCapture;
    this.btnVerifyOtp = btnVerifyOtp;
    this.checkAddahr = checkAddahr;
    this.countDownTimer = countDownTimer;
    this.edDOB = edDOB;
    this.edMobile = edMobile;
    this.edPolicyHilder = edPolicyHilder;
    this.imageScan = imageScan;
    this.imgOTP = imgOTP;
    this.ivClickView = ivClickView;
    this.ivCross = ivCross;
    this.ivIssueLogo = ivIssueLogo;
    this.llFullView = llFullView;
    this.llInstrustions = llInstrustions;
    this.llMobileNumber = llMobileNumber;
    this.llName = llName;
    this.llOtpView = llOtpView;
    this.llPlanDetails = llPlanDetails;
    this.llPolicyCovered = llPolicyCovered;
    this.llPolicyPrem = llPolicyPrem;
    this.llPrice = llPrice;
    this.llSumAssured = llSumAssured;
    this.llTextOtp = llTextOtp;
    this.llTitleHeading = llTitleHeading;
    this.makeAcallLayout = makeAcallLayout;
    this.otpView = otpView;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.phoneOtp = phoneOtp;
    this.policySubHeading = policySubHeading;
    this.premiumHeading = premiumHeading;
    this.premiumSubHeading = premiumSubHeading;
    this.relAcceptTc = relAcceptTc;
    this.relDOB = relDOB;
    this.relMobile = relMobile;
    this.relOTPVerify = relOTPVerify;
    this.relPolicyConfirm = relPolicyConfirm;
    this.relPolicyHolder = relPolicyHolder;
    this.relPolicyInformation = relPolicyInformation;
    this.resendLayout = resendLayout;
    this.resendTxt = resendTxt;
    this.resendTxtCall = resendTxtCall;
    this.text = text;
    this.textCall = textCall;
    this.textLayoutCall = textLayoutCall;
    this.tlDOB = tlDOB;
    this.tlMobile = tlMobile;
    this.tlPolicyHolder = tlPolicyHolder;
    this.tvAdhikariBenefitAmount = tvAdhikariBenefitAmount;
    this.tvAdhikariBenefits = tvAdhikariBenefits;
    this.tvCollectCustomer = tvCollectCustomer;
    this.tvCommisonPlan = tvCommisonPlan;
    this.tvDOB = tvDOB;
    this.tvDOBImage = tvDOBImage;
    this.tvEdit = tvEdit;
    this.tvHeadingPolicy = tvHeadingPolicy;
    this.tvHelp = tvHelp;
    this.tvHolderName = tvHolderName;
    this.tvMobNum = tvMobNum;
    this.tvMobileImage = tvMobileImage;
    this.tvOtpText = tvOtpText;
    this.tvPhoneImage = tvPhoneImage;
    this.tvPolicy = tvPolicy;
    this.tvPolicyDesc = tvPolicyDesc;
    this.tvPolicyHeading = tvPolicyHeading;
    this.tvPolicyName = tvPolicyName;
    this.tvPolicyPrem = tvPolicyPrem;
    this.tvPremium = tvPremium;
    this.tvTermsConditions = tvTermsConditions;
    this.validitySubHeading = validitySubHeading;
    this.validyHeading = validyHeading;
    this.view = view;
    this.view1 = view1;
    this.view11 = view11;
  }

  /**
   * Implemented by the concrete subclass, which decides how the value reaches the views.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    // Returns the stored field directly, so it reflects whichever came later, the last setResource
    // call or a direct write to mResource.
    return mResource;
  }

  @NonNull
  public static InitiateVbdPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers of the common form need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InitiateVbdPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the layout resolves to a subclass of this type; when attachToRoot is false,
    // a non-null root only supplies layout parameters.
    return (InitiateVbdPolicyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.initiate_vbd_policy, root, attachToRoot, component);
  }

  @NonNull
  public static InitiateVbdPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InitiateVbdPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root comes back unattached and without layout parameters from a
    // parent.
    return (InitiateVbdPolicyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.initiate_vbd_policy, null, false, component);
  }

  public static InitiateVbdPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InitiateVbdPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree from this layout instead of inflating a new one.
    return (InitiateVbdPolicyBinding)ViewDataBinding.bind(component, view, R.layout.initiate_vbd_policy);
  }
}
