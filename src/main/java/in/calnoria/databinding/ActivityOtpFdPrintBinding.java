/*
 * Declares typed view references for the activity_otp_fd_print layout, a nullable Status variable,
 * and static factories that inflate or bind that layout. It holds no included child binding, so
 * every field is a plain View subtype filled once by the constructor. mStatus is read through
 * getMStatus and set through the abstract setMStatus. The overloads without a component argument
 * pass DataBindingUtil's default component to the Deprecated ones. Those call inflateInternal or
 * bind with R.layout.activity_otp_fd_print.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.NewDotProgressBar;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.pinview.OtpView;

public abstract class ActivityOtpFdPrintBinding extends ViewDataBinding {

  @NonNull
  public final RobotoBoldTextView countDownTimer;

  @NonNull
  public final NewDotProgressBar dotProgressbar;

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
  public final Button proceed;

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
  public final TextView text;

  @Bindable
  public Status mStatus;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field table; each view argument
   * is stored as given.
   */
  public ActivityOtpFdPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoBoldTextView countDownTimer, NewDotProgressBar dotProgressbar, ImageView ivCloseB,
      LinearLayout loaderViewOtp, LinearLayout manualOtpLay, RelativeLayout otpLayout,
      RobotoRegularTextView otpText, OtpView otpView, ScrollView parent, ImageView passwordeye,
      Button proceed, RelativeLayout relUpper, RelativeLayout resendLayout,
      RobotoBoldTextView resendOTP, RobotoBoldTextView statusTxt, RobotoBoldTextView statusTxt2,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownTimer = countDownTimer;
    this.dotProgressbar = dotProgressbar;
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
   * Abstract so the subclass decides what else happens when a Status is stored.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  @NonNull
  public static ActivityOtpFdPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is null unless one was set, and that value is passed on
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtpFdPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_otp_fd_print under root, attaching it only when attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_otp_fd_print, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpFdPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtpFdPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated detached and gets no layout params from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_otp_fd_print, null, false, component);
  }

  public static ActivityOtpFdPrintBinding bind(@NonNull View view) {
    // Binds an existing view from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpFdPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for R.layout.activity_otp_fd_print being an instance
    // of this type.
    return (ActivityOtpFdPrintBinding)ViewDataBinding.bind(component, view, R.layout.activity_otp_fd_print);
  }
}
