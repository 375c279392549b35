/*
 * Gives typed access to the views of the my_device_otp_verify_activity layout and holds one
 * bindable Status variable named mStatus. The constructor stores the located views, and a
 * generated subclass implements setMStatus. The static inflate overloads resolve the view
 * hierarchy through ViewDataBinding.inflateInternal with this layout id. The bind overloads attach
 * to a view that is already inflated.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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

public abstract class MyDeviceOtpVerifyActivityBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView countDownTimer;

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
  public final TextView text;

  /**
   * Holds the last value passed to setMStatus. It stays null until that is called.
   */
  @Bindable
  public Status mStatus;

  /**
   * The parameters follow the order in which the generated subclass passes the views from its
   * bindings array. _localFieldCount is forwarded to the base class.
   */
  public MyDeviceOtpVerifyActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoRegularTextView countDownTimer, NewDotProgressBar dotProgressbar,
      ImageView ivCloseB, LinearLayout loaderViewOtp, LinearLayout manualOtpLay,
      RelativeLayout otpLayout, RobotoRegularTextView otpText, OtpView otpView, ScrollView parent,
      ImageView passwordeye, AppCompatButton proceed, RelativeLayout relUpper,
      RelativeLayout resendLayout, RobotoBoldTextView resendOTP, RobotoBoldTextView statusTxt,
      RobotoBoldTextView statusTxt2, TextView text) {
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
   * The setter name keeps the field's m prefix because the variable itself is named mStatus. The
   * subclass implementation is expected to store the value and schedule a rebind.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    // Only reads the stored value. No binding work is done.
    return mStatus;
  }

  @NonNull
  public static MyDeviceOtpVerifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to the shared component, creating the view detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyDeviceOtpVerifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated views are added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDeviceOtpVerifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic return type supplies the cast to this binding class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_device_otp_verify_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyDeviceOtpVerifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so no parent layout params are applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_device_otp_verify_activity, null, false, component);
  }

  public static MyDeviceOtpVerifyActivityBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyDeviceOtpVerifyActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This fails if the view was not inflated from my_device_otp_verify_activity, because the
    // lookup relies on that layout's tag.
    return (MyDeviceOtpVerifyActivityBinding)ViewDataBinding.bind(component, view, R.layout.my_device_otp_verify_activity);
  }
}
