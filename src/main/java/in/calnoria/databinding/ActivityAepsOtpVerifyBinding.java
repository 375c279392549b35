/*
 * Holds typed references to the views of the activity_aeps_otp_verify layout together with one
 * bindable Status value. It offers static ways to get an instance: inflate overloads that end in
 * inflateInternal with R.layout.activity_aeps_otp_verify, and bind overloads that wrap an already
 * inflated view through ViewDataBinding.bind with that id. The final view fields are assigned once
 * by the constructor. The subclass ActivityAepsOtpVerifyBindingImpl implements setMStatus, which
 * stores the value and triggers a rebind.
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
import spice.mudra.utils.NewDotProgressBar;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.pinview.OtpView;

/**
 * Callers use this abstract type; the subclass supplies how the Status value is applied.
 */
public abstract class ActivityAepsOtpVerifyBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView countDownTimer;

  @NonNull
  public final NewDotProgressBar dotProgressbar;

  @NonNull
  public final ImageView imgBankLogo;

  @NonNull
  public final ImageView ivCloseB;

  @NonNull
  public final LinearLayout loaderViewOtp;

  @NonNull
  public final LinearLayout manualOtpLay;

  @NonNull
  public final RelativeLayout otpLayout;

  @NonNull
  public final RobotoRegularTextView otpText;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final ScrollView parent;

  @NonNull
  public final ImageView passwordeye;

  @NonNull
  public final AppCompatButton proceed;

  @NonNull
  public final RelativeLayout relUpper;

  @NonNull
  public final RelativeLayout resendLayout;

  @NonNull
  public final RobotoBoldTextView resendOTP;

  @NonNull
  public final RobotoBoldTextView statusTxt;

  @NonNull
  public final RobotoBoldTextView statusTxt2;

  @NonNull
  public final RobotoRegularTextView text;

  /**
   * The subclass reads this on each rebind. Set it through setMStatus; a direct field write does
   * not mark the binding dirty.
   */
  @Bindable
  public Status mStatus;

  /**
   * Views are passed in already resolved and stored unchanged. The subclass supplies 0 for
   * _localFieldCount.
   */
  public ActivityAepsOtpVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoRegularTextView countDownTimer, NewDotProgressBar dotProgressbar,
      ImageView imgBankLogo, ImageView ivCloseB, LinearLayout loaderViewOtp,
      LinearLayout manualOtpLay, RelativeLayout otpLayout, RobotoRegularTextView otpText,
      OtpView otpView, ScrollView parent, ImageView passwordeye, AppCompatButton proceed,
      RelativeLayout relUpper, RelativeLayout resendLayout, RobotoBoldTextView resendOTP,
      RobotoBoldTextView statusTxt, RobotoBoldTextView statusTxt2, RobotoRegularTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownTimer = countDownTimer;
    this.dotProgressbar = dotProgressbar;
    this.imgBankLogo = imgBankLogo;
    this.ivCloseB = ivCloseB;
    this.loaderViewOtp = loaderViewOtp;
    this.manualOtpLay = manualOtpLay;
    this.otpLayout = otpLayout;
    this.otpText = otpText;
    this.otpView = otpView;
    this.parent = parent;
    this.passwordeye = passwordeye;
    this.proceed = proceed;
    this.relUpper = relUpper;
    this.resendLayout = resendLayout;
    this.resendOTP = resendOTP;
    this.statusTxt = statusTxt;
    this.statusTxt2 = statusTxt2;
    this.text = text;
  }

  /**
   * Implementations accept null, store the value, and request a rebind.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  /**
   * Default-component form; it goes through the component overload with no parent and no
   * attaching.
   */
  @NonNull
  public static ActivityAepsOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, a non-null root only provides layout parameters; the caller adds
   * the returned root view.
   */
  @NonNull
  public static ActivityAepsOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAepsOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component overloads finish in inflateInternal with this layout id and return the result
    // as this type.
    return inflateInternal(inflater, R.layout.activity_aeps_otp_verify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAepsOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated tree detached.
    return inflateInternal(inflater, R.layout.activity_aeps_otp_verify, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityAepsOtpVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAepsOtpVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_aeps_otp_verify, since the binding returned
    // is the one for that layout.
    return (ActivityAepsOtpVerifyBinding)ViewDataBinding.bind(component, view, R.layout.activity_aeps_otp_verify);
  }
}
