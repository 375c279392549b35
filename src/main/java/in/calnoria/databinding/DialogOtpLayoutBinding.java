/*
 * Holds typed references to the views of the dialog_otp_layout layout. These include an OtpView, a
 * NewDotProgressBar and a platform ProgressBar, an AppCompatButton, image views, several Roboto
 * text views and the layouts that group them, plus a bindable Status, mStatus. The static inflate
 * and bind helpers all resolve to the ViewDataBinding library calls for
 * R.layout.dialog_otp_layout, and the short overloads supply DataBindingUtil's default component.
 * Each view field is final and assigned once in the constructor, so code holding the binding reads
 * them directly; only mStatus can change later, through a subclass's setMStatus.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.pinview.OtpView;

public abstract class DialogOtpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView countDownTimer;

  /**
   * Two separate progress widgets are held: this NewDotProgressBar and the platform ProgressBar in
   * progressBar.
   */
  @NonNull
  public final NewDotProgressBar dotProgressbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final LinearLayout loaderViewOtp;

  @NonNull
  public final LinearLayout manualOtpLay;

  @NonNull
  public final RelativeLayout otpLayout;

  @NonNull
  public final RobotoRegularTextView otpText;

  /**
   * Typed as OtpView from the pinview package rather than a plain View, so its own methods are
   * available without a cast.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final ImageView passwordeye;

  /**
   * Held as AppCompatButton, so callers can set listeners or enabled state without a cast.
   */
  @NonNull
  public final AppCompatButton proceed;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout resendLayout;

  @NonNull
  public final RobotoBoldTextView resendOTP;

  @NonNull
  public final RobotoMediumTextView statusTxt;

  @NonNull
  public final RobotoBoldTextView statusTxt2;

  @NonNull
  public final RobotoRegularTextView text;

  /**
   * Bindable, so listeners can be told by property id when it changes; it is null until setMStatus
   * runs.
   */
  @Bindable
  public Status mStatus;

  /**
   * _localFieldCount is passed straight to the base class; the seventeen view arguments are each
   * assigned once.
   */
  public DialogOtpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView countDownTimer, NewDotProgressBar dotProgressbar, ImageView imgBack,
      RelativeLayout llTop, LinearLayout loaderViewOtp, LinearLayout manualOtpLay,
      RelativeLayout otpLayout, RobotoRegularTextView otpText, OtpView otpView,
      ImageView passwordeye, AppCompatButton proceed, ProgressBar progressBar,
      RelativeLayout resendLayout, RobotoBoldTextView resendOTP, RobotoMediumTextView statusTxt,
      RobotoBoldTextView statusTxt2, RobotoRegularTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownTimer = countDownTimer;
    this.dotProgressbar = dotProgressbar;
    this.imgBack = imgBack;
    this.llTop = llTop;
    this.loaderViewOtp = loaderViewOtp;
    this.manualOtpLay = manualOtpLay;
    this.otpLayout = otpLayout;
    this.otpText = otpText;
    this.otpView = otpView;
    this.passwordeye = passwordeye;
    this.proceed = proceed;
    this.progressBar = progressBar;
    this.resendLayout = resendLayout;
    this.resendOTP = resendOTP;
    this.statusTxt = statusTxt;
    this.statusTxt2 = statusTxt2;
    this.text = text;
  }

  /**
   * Left to a subclass, which decides whether setting the value also schedules a rebind.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  /**
   * A non-null root with attachToRoot false only supplies layout parameters; true also adds the
   * inflated view to root.
   */
  @NonNull
  public static DialogOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attachment, so the caller must add getRoot() to a dialog or view tree itself.
   */
  @NonNull
  public static DialogOtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from dialog_otp_layout, since the result is cast to this
   * type.
   */
  public static DialogOtpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it takes an explicit binding component, which the short overloads fill with
   * the default.
   */
  @Deprecated
  @NonNull
  public static DialogOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOtpLayoutBinding>inflateInternal(inflater, R.layout.dialog_otp_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOtpLayoutBinding>inflateInternal(inflater, R.layout.dialog_otp_layout, null, false, component);
  }

  @Deprecated
  public static DialogOtpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOtpLayoutBinding)bind(component, view, R.layout.dialog_otp_layout);
  }
}
