/*
 * Declares typed handles for the views of the refund OTP layout, one bindable Status variable, and
 * static entry points that inflate or attach that layout. Each inflate or bind overload without a
 * component passes DataBindingUtil's default component to its deprecated counterpart. The inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.activity_refund_otp, and bind
 * goes through ViewDataBinding.bind with the same layout id. A concrete subclass implements
 * setMStatus and supplies every view through the constructor.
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

/**
 * The view fields are final and set once in the constructor, so a binding instance always refers
 * to the same views for its whole life.
 */
public abstract class ActivityRefundOtpBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView countDownTimer;

  @NonNull
  public final TextView desc;

  @NonNull
  public final NewDotProgressBar dotProgressbar;

  @NonNull
  public final RobotoBoldTextView download;

  @NonNull
  public final ImageView ivCloseB;

  @NonNull
  public final LinearLayout loaderViewOtp;

  @NonNull
  public final LinearLayout manualOtpLay;

  @NonNull
  public final RobotoBoldTextView note;

  @NonNull
  public final RobotoRegularTextView notedesc;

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
   * Holds the last value given to setMStatus; getMStatus reads it back, and the subclass reads it
   * when binding.
   */
  @Bindable
  public Status mStatus;

  public ActivityRefundOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoRegularTextView countDownTimer, TextView desc, NewDotProgressBar dotProgressbar,
      RobotoBoldTextView download, ImageView ivCloseB, LinearLayout loaderViewOtp,
      LinearLayout manualOtpLay, RobotoBoldTextView note, RobotoRegularTextView notedesc,
      RelativeLayout otpLayout, RobotoRegularTextView otpText, OtpView otpView, ScrollView parent,
      ImageView passwordeye, AppCompatButton proceed, RelativeLayout relUpper,
      RelativeLayout resendLayout, RobotoBoldTextView resendOTP, RobotoBoldTextView statusTxt,
      RobotoBoldTextView statusTxt2, TextView text) {
    // _localFieldCount tells the base class how many observable fields to track; the OTP subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownTimer = countDownTimer;
    this.desc = desc;
    this.dotProgressbar = dotProgressbar;
    this.download = download;
    this.ivCloseB = ivCloseB;
    this.loaderViewOtp = loaderViewOtp;
    this.manualOtpLay = manualOtpLay;
    this.note = note;
    this.notedesc = notedesc;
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
   * The subclass stores the value, marks the binding dirty and schedules a rebind.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    // Returns the stored field without triggering any binding; it is null until a Status has been
    // set.
    return mStatus;
  }

  @NonNull
  public static ActivityRefundOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which stays null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRefundOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRefundOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root gets no layout params
    // from a container.
    return ViewDataBinding.<ActivityRefundOtpBinding>inflateInternal(inflater, R.layout.activity_refund_otp, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRefundOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as they do in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityRefundOtpBinding>inflateInternal(inflater, R.layout.activity_refund_otp, root, attachToRoot, component);
  }

  public static ActivityRefundOtpBinding bind(@NonNull View view) {
    // Same as the two-argument form, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_refund_otp layout, since the binding is looked up
    // by that layout id before the cast.
    return (ActivityRefundOtpBinding)ViewDataBinding.bind(component, view, R.layout.activity_refund_otp);
  }
}
