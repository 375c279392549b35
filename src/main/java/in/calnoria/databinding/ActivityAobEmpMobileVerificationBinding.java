/*
 * Gives callers typed access to the views of the activity_aob_emp_mobile_verification layout and
 * to one bindable Status value, mStatus. The constructor fills each view field once, and the
 * fields are final, so the references stay fixed for the life of the binding. All inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id and cast the result to this type. The concrete subclass built by those calls
 * implements setMStatus and decides how a status reaches the views.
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

public abstract class ActivityAobEmpMobileVerificationBinding extends ViewDataBinding {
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
  public final RobotoRegularTextView text;

  @Bindable
  public Status mStatus;

  /**
   * Each view argument is stored in the field of the same name; _localFieldCount goes to
   * ViewDataBinding and is the number of observable fields the binding tracks.
   */
  public ActivityAobEmpMobileVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoRegularTextView countDownTimer, NewDotProgressBar dotProgressbar,
      ImageView ivCloseB, LinearLayout loaderViewOtp, LinearLayout manualOtpLay,
      RelativeLayout otpLayout, RobotoRegularTextView otpText, OtpView otpView, ScrollView parent,
      ImageView passwordeye, AppCompatButton proceed, RelativeLayout relUpper,
      RelativeLayout resendLayout, RobotoBoldTextView resendOTP, RobotoBoldTextView statusTxt,
      RobotoBoldTextView statusTxt2, RobotoRegularTextView text) {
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
   * Left to the concrete subclass, which decides how a new status is pushed to the views; null is
   * accepted.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  @NonNull
  public static ActivityAobEmpMobileVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default DataBindingComponent, which reaches the form below that inflates
    // with no parent and does not attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAobEmpMobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component; when attachToRoot is true the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAobEmpMobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for this layout's
    // resource id.
    return (ActivityAobEmpMobileVerificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_aob_emp_mobile_verification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAobEmpMobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view whose layout params come from no
    // parent.
    return (ActivityAobEmpMobileVerificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_aob_emp_mobile_verification, null, false, component);
  }

  public static ActivityAobEmpMobileVerificationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAobEmpMobileVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from activity_aob_emp_mobile_verification, or the binding
    // returned will not match this type.
    return (ActivityAobEmpMobileVerificationBinding)ViewDataBinding.bind(component, view, R.layout.activity_aob_emp_mobile_verification);
  }
}
