/*
 * Declares typed handles for the email verification layout, covering email entry, OTP entry, the
 * resend and countdown row, status text and loader views, plus one bindable Status value and the
 * static factories for that layout. The constructor assigns each final view field once from what a
 * concrete subclass located. mStatus is the only mutable state; the subclass's setMStatus writes
 * it and schedules a rebind, while getMStatus only reads it. The plain inflate and bind overloads
 * forward the default binding component to the deprecated overloads, which inflate or bind
 * R.layout.activity_email_verification.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.pinview.OtpView;

public abstract class ActivityEmailVerificationBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView countDownTimer;

  @NonNull
  public final TextInputEditText emailet;

  @NonNull
  public final RobotoBoldTextView entercode;

  @NonNull
  public final ImageView impin;

  @NonNull
  public final ImageView ivCloseB;

  @NonNull
  public final LinearLayout loaderViewOtp;

  @NonNull
  public final LinearLayout manualOtpLay;

  @NonNull
  public final ImageView mpin;

  @NonNull
  public final LinearLayout newuserLoginLayout;

  @NonNull
  public final LinearLayout otpLL;

  @NonNull
  public final RobotoRegularTextView otpText;

  @NonNull
  public final OtpView otpView;

  /**
   * ScrollView found by R.id.parent; the layout's root is a RelativeLayout kept by the subclass,
   * not this field.
   */
  @NonNull
  public final ScrollView parent;

  @NonNull
  public final RobotoMediumTextView proceedtv;

  @NonNull
  public final RelativeLayout relUpper;

  @NonNull
  public final RelativeLayout resendLayout;

  @NonNull
  public final RobotoBoldTextView resendOTP;

  @NonNull
  public final FrameLayout sendcodeTv;

  @NonNull
  public final RobotoBoldTextView statusTxt;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextInputLayout tilemail;

  /**
   * Read by the subclass during a binding pass and may be null; assigning this public field
   * directly skips the dirty bit and rebind request that setMStatus performs, so the views would
   * not pick up the value.
   */
  @Bindable
  public Status mStatus;

  /**
   * Views are matched positionally, not by id, so the subclass's casts must follow this order one
   * for one; swapping two arguments of the same type still compiles but binds the wrong view.
   */
  public ActivityEmailVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoRegularTextView countDownTimer, TextInputEditText emailet,
      RobotoBoldTextView entercode, ImageView impin, ImageView ivCloseB, LinearLayout loaderViewOtp,
      LinearLayout manualOtpLay, ImageView mpin, LinearLayout newuserLoginLayout,
      LinearLayout otpLL, RobotoRegularTextView otpText, OtpView otpView, ScrollView parent,
      RobotoMediumTextView proceedtv, RelativeLayout relUpper, RelativeLayout resendLayout,
      RobotoBoldTextView resendOTP, FrameLayout sendcodeTv, RobotoBoldTextView statusTxt,
      TextView text, TextInputLayout tilemail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownTimer = countDownTimer;
    this.emailet = emailet;
    this.entercode = entercode;
    this.impin = impin;
    this.ivCloseB = ivCloseB;
    this.loaderViewOtp = loaderViewOtp;
    this.manualOtpLay = manualOtpLay;
    this.mpin = mpin;
    this.newuserLoginLayout = newuserLoginLayout;
    this.otpLL = otpLL;
    this.otpText = otpText;
    this.otpView = otpView;
    this.parent = parent;
    this.proceedtv = proceedtv;
    this.relUpper = relUpper;
    this.resendLayout = resendLayout;
    this.resendOTP = resendOTP;
    this.sendcodeTv = sendcodeTv;
    this.statusTxt = statusTxt;
    this.text = text;
    this.tilemail = tilemail;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind so the change reaches the
   * views on the next binding pass.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  /**
   * Returns the last value stored, which is null until one is set.
   */
  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  @NonNull
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_email_verification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller receives a detached root to add
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_email_verification, null, false, component);
  }

  public static ActivityEmailVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds for the root view before the
    // cast.
    return (ActivityEmailVerificationBinding)bind(component, view, R.layout.activity_email_verification);
  }
}
