/*
 * Declares the view-holder type for the OTP screen: one final field per id-tagged view of the
 * activity_fd_otp layout, a bindable Status slot, and static factories that inflate or bind that
 * layout. The view fields are set once in the constructor and never reassigned. setMStatus is
 * abstract, so a concrete subclass decides how a new status is pushed into the views. The
 * non-deprecated inflate and bind overloads only supply the default binding component and delegate
 * to the deprecated overloads, which do the actual inflation or binding.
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

public abstract class ActivityFdOtpBinding extends ViewDataBinding {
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
  public Status mMStatus;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the view
   * arguments are stored exactly as passed, without checks.
   */
  public ActivityFdOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Returns the stored status, which stays null until a status is set.
   */
  @Nullable
  public Status getMStatus() {
    return mMStatus;
  }

  public abstract void setMStatus(@Nullable Status mStatus);

  /**
   * With attachToRoot true the inflated view is added to root; the default binding component is
   * filled in here.
   */
  @NonNull
  public static ActivityFdOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, via the component-taking overload.
   */
  @NonNull
  public static ActivityFdOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFdOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_fd_otp and returns its binding; the cast holds only when
    // that layout maps to this binding type.
    return (ActivityFdOtpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_fd_otp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFdOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityFdOtpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_fd_otp, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static ActivityFdOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFdOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding by the activity_fd_otp layout id, so the cast
    // assumes view came from that layout.
    return (ActivityFdOtpBinding)ViewDataBinding.bind(component, view, R.layout.activity_fd_otp);
  }
}
