/*
 * Declares typed view handles for the CSP OTP fragment layout and the static ways to obtain them.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with the fragment_csp_otp layout,
 * and each bind overload casts the result of ViewDataBinding.bind for an existing view. Overloads
 * without a component argument pass DataBindingUtil's default component. A concrete subclass
 * supplies every view to the constructor, which stores them in final fields, so each field is set
 * once per binding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.NewDotProgressBar;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.SuccessTickView;
import spice.mudra.utils.pinview.OtpView;

public abstract class FragmentCspOtpBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout confirmLayout;

  @NonNull
  public final RobotoRegularTextView countDownTimer;

  @NonNull
  public final NewDotProgressBar dotProgressbar;

  @NonNull
  public final SuccessTickView imagePhone;

  @NonNull
  public final ImageView ivCloseB;

  @NonNull
  public final LinearLayout loaderViewOtp;

  @NonNull
  public final LinearLayout manualOtpLay;

  @NonNull
  public final View maskLeft;

  @NonNull
  public final View maskRight;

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
  public final FrameLayout successFrame;

  @NonNull
  public final TextView text;

  @NonNull
  public final RobotoRegularTextView vefiryTxt;

  /**
   * Arguments must arrive in exactly this order, because the subclass picks each one from a slot
   * by position. For example, confirmLayout comes from slot 18, the slot given to
   * R.id.confirm_layout. _localFieldCount is the number of observed fields the superclass tracks.
   */
  public FragmentCspOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout confirmLayout, RobotoRegularTextView countDownTimer,
      NewDotProgressBar dotProgressbar, SuccessTickView imagePhone, ImageView ivCloseB,
      LinearLayout loaderViewOtp, LinearLayout manualOtpLay, View maskLeft, View maskRight,
      RelativeLayout otpLayout, RobotoRegularTextView otpText, OtpView otpView, ScrollView parent,
      ImageView passwordeye, AppCompatButton proceed, RelativeLayout relUpper,
      RelativeLayout resendLayout, RobotoBoldTextView resendOTP, RobotoBoldTextView statusTxt,
      RobotoBoldTextView statusTxt2, FrameLayout successFrame, TextView text,
      RobotoRegularTextView vefiryTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmLayout = confirmLayout;
    this.countDownTimer = countDownTimer;
    this.dotProgressbar = dotProgressbar;
    this.imagePhone = imagePhone;
    this.ivCloseB = ivCloseB;
    this.loaderViewOtp = loaderViewOtp;
    this.manualOtpLay = manualOtpLay;
    this.maskLeft = maskLeft;
    this.maskRight = maskRight;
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
    this.successFrame = successFrame;
    this.text = text;
    this.vefiryTxt = vefiryTxt;
  }

  @NonNull
  public static FragmentCspOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root and attaches only when attachToRoot is true, using the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCspOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes that need a parent are not turned into
    // layout params until the caller places the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCspOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object here and handed unchanged to inflateInternal, which returns
    // the binding already typed for this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_csp_otp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCspOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_csp_otp, null, false, component);
  }

  public static FragmentCspOtpBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_csp_otp; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCspOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the library to return a FragmentCspOtpBinding for this layout id.
    return (FragmentCspOtpBinding)ViewDataBinding.bind(component, view, R.layout.fragment_csp_otp);
  }
}
