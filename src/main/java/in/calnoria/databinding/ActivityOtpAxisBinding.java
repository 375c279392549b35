/*
 * Declares typed view references for the activity_otp_axis layout, a nullable Status variable, and
 * static factories that inflate or bind that layout. Each view field is final and filled once
 * through the constructor by a subclass that resolves the views. The included loading layout is
 * held as its own binding rather than as a View. mStatus is read through getMStatus and written
 * through the abstract setMStatus, so the subclass decides whether a change leads to rebinding.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * Deprecated ones.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public abstract class ActivityOtpAxisBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RobotoBoldTextView countDownTimer;

  @NonNull
  public final NewDotProgressBar dotProgressbar;

  @NonNull
  public final ImageView ivCloseB;

  @NonNull
  public final LinearLayout loaderViewOtp;

  /**
   * Child binding for the included loading layout rather than a View, so that layout's views and
   * pending work live in this object.
   */
  @NonNull
  public final LoadingNewStateBinding loadingView;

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
  public final LinearLayout termsLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final RobotoRegularTextView tvDeclaration;

  @Bindable
  public Status mStatus;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields; each view
   * argument is stored as given.
   */
  public ActivityOtpAxisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, RobotoBoldTextView countDownTimer, NewDotProgressBar dotProgressbar,
      ImageView ivCloseB, LinearLayout loaderViewOtp, LoadingNewStateBinding loadingView,
      LinearLayout manualOtpLay, RelativeLayout otpLayout, RobotoRegularTextView otpText,
      OtpView otpView, ScrollView parent, ImageView passwordeye, AppCompatButton proceed,
      RelativeLayout relUpper, RelativeLayout resendLayout, RobotoBoldTextView resendOTP,
      RobotoBoldTextView statusTxt, RobotoBoldTextView statusTxt2, LinearLayout termsLayout,
      TextView text, RobotoRegularTextView tvDeclaration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.countDownTimer = countDownTimer;
    this.dotProgressbar = dotProgressbar;
    this.ivCloseB = ivCloseB;
    this.loaderViewOtp = loaderViewOtp;
    this.loadingView = loadingView;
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
    this.termsLayout = termsLayout;
    this.text = text;
    this.tvDeclaration = tvDeclaration;
  }

  /**
   * Abstract so the subclass controls what storing a new Status does beyond setting mStatus.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  @NonNull
  public static ActivityOtpAxisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil's default component is null unless one was set, and that null is passed on
    // as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtpAxisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_otp_axis under root, attaches it only when
    // attachToRoot is true, and returns the binding for the inflated view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_otp_axis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpAxisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtpAxisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and its root gets no layout params
    // from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_otp_axis, null, false, component);
  }

  public static ActivityOtpAxisBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpAxisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for R.layout.activity_otp_axis being an instance of
    // this type.
    return (ActivityOtpAxisBinding)ViewDataBinding.bind(component, view, R.layout.activity_otp_axis);
  }
}
