/*
 * Declares typed handles for every view in the esign OTP verify layout, along with the resource
 * variable and static inflate and bind methods. A subclass supplies the nineteen views through the
 * constructor and implements setResource, and getResource reads the shared mResource field. Each
 * inflate or bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the esign_otp_verify layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.pinview.OtpView;

public abstract class EsignOtpVerifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageScan;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final AppCompatButton llSendOTP;

  @NonNull
  public final LinearLayout messageIcon;

  /**
   * The OTP input is a custom OtpView rather than a plain text field.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final ImageView passwordeye;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final RelativeLayout phoneOtp;

  @NonNull
  public final RelativeLayout resendLayout;

  @NonNull
  public final RobotoMediumTextView resendTxt;

  @NonNull
  public final RelativeLayout rlCross;

  @NonNull
  public final RelativeLayout rlOtpView;

  /**
   * The scroll container is exposed alongside its child views.
   */
  @NonNull
  public final ScrollView scLayout;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final RobotoRegularTextView text;

  @NonNull
  public final RobotoMediumTextView txtEnterOtp;

  @NonNull
  public final RobotoRegularTextView txtOtpVerifyNumber;

  @NonNull
  public final RobotoMediumTextView txtVerifyOtp;

  /**
   * Written by the subclass's setResource and read back by getResource.
   */
  @Bindable
  public Status mResource;

  /**
   * Nineteen view parameters, each stored in the field of the same name without checks.
   * _localFieldCount is forwarded to the superclass.
   */
  public EsignOtpVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageScan, ImageView imgCross, AppCompatButton llSendOTP, LinearLayout messageIcon,
      OtpView otpView, ImageView passwordeye, ImageView phone, RelativeLayout phoneLayout,
      RelativeLayout phoneOtp, RelativeLayout resendLayout, RobotoMediumTextView resendTxt,
      RelativeLayout rlCross, RelativeLayout rlOtpView, ScrollView scLayout, ImageView shadow,
      RobotoRegularTextView text, RobotoMediumTextView txtEnterOtp,
      RobotoRegularTextView txtOtpVerifyNumber, RobotoMediumTextView txtVerifyOtp) {
    // The superclass is set up before any field assignment, so the views are stored only after it
    // is ready.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageScan = imageScan;
    this.imgCross = imgCross;
    this.llSendOTP = llSendOTP;
    this.messageIcon = messageIcon;
    this.otpView = otpView;
    this.passwordeye = passwordeye;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.phoneOtp = phoneOtp;
    this.resendLayout = resendLayout;
    this.resendTxt = resendTxt;
    this.rlCross = rlCross;
    this.rlOtpView = rlOtpView;
    this.scLayout = scLayout;
    this.shadow = shadow;
    this.text = text;
    this.txtEnterOtp = txtEnterOtp;
    this.txtOtpVerifyNumber = txtOtpVerifyNumber;
    this.txtVerifyOtp = txtVerifyOtp;
  }

  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    // Returns null until a value has been set.
    return mResource;
  }

  @NonNull
  public static EsignOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot false means root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  
  @Deprecated
  public static EsignOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through as given, so a null component reaches
    // inflateInternal unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.esign_otp_verify, root, attachToRoot, component);
  }

  @NonNull
  public static EsignOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  
  @Deprecated
  public static EsignOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view has no parent and is not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.esign_otp_verify, null, false, component);
  }

  public static EsignOtpVerifyBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, binds it with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  
  @Deprecated
  public static EsignOtpVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to this type.
    return (EsignOtpVerifyBinding)ViewDataBinding.bind(component, view, R.layout.esign_otp_verify);
  }
}
