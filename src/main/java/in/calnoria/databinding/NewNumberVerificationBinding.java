/*
 * Holds typed references to the forty-two views of the new_number_verification layout plus one
 * bindable model field, and offers static factories that inflate the layout or attach to an
 * existing view. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and the overloads without a component fill in DataBindingUtil's default one. The model is
 * read through getOtpVerificationModel, which returns the track2Data field. Writing the model is
 * left to the abstract setter, so the subclass decides what happens on assignment.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

import spice.mudra.loginmodule.LoginOtpVerViewModel;
import spice.mudra.utils.ArcProgress;
import spice.mudra.utils.NewDotProgressBar;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.SuccessTickView;

public abstract class NewNumberVerificationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout animateLayout;

  @NonNull
  public final RelativeLayout animateLayoutView;

  @NonNull
  public final RobotoBoldTextView btnCall;

  @NonNull
  public final ImageView city;

  @NonNull
  public final RelativeLayout confirmLayout;

  @NonNull
  public final NewDotProgressBar dotProgressbar;

  @NonNull
  public final SuccessTickView imagePhone;

  @NonNull
  public final ImageView imageScan;

  @NonNull
  public final ImageView imgOTP;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout loaderViewOtp;

  @NonNull
  public final RelativeLayout makeAcallLayout;

  @NonNull
  public final LinearLayout manualOtpLay;

  @NonNull
  public final View maskLeft;

  @NonNull
  public final View maskRight;

  @NonNull
  public final LinearLayout messageIcon;

  @NonNull
  public final RobotoMediumTextView mobileTxt;

  @NonNull
  public final AppCompatButton nextFrame;

  @NonNull
  public final FrameLayout orLayout;

  @NonNull
  public final EditText otpEditText;

  @NonNull
  public final RelativeLayout otpLayout;

  @NonNull
  public final RobotoRegularTextView otpText;

  @NonNull
  public final RobotoRegularTextView otpTextAnimate;

  @NonNull
  public final ScrollView parent;

  @NonNull
  public final ImageView passwordeye;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final RelativeLayout phoneOtp;

  @NonNull
  public final RelativeLayout resendLayout;

  @NonNull
  public final RobotoMediumTextView resendTxt;

  @NonNull
  public final RobotoBoldTextView resendTxtCall;

  @NonNull
  public final ArcProgress seekBar11;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final RobotoRegularTextView statusTxt;

  @NonNull
  public final FrameLayout successFrame;

  @NonNull
  public final RobotoRegularTextView text;

  @NonNull
  public final RobotoRegularTextView textCall;

  @NonNull
  public final LinearLayout textLayoutCall;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final RobotoRegularTextView timerText;

  @NonNull
  public final RobotoRegularTextView txtExit;

  @NonNull
  public final RobotoRegularTextView vefiryTxt;

  @Bindable
  public LoginOtpVerViewModel track2Data;

  /**
   * Copies each view argument into its final field once the base class has stored the component,
   * root and local field count. The list is positional and long, with many arguments sharing a
   * type such as RobotoRegularTextView. Any change to it must be mirrored exactly in the
   * subclass's super call, or views land in the wrong fields without a compile error.
   */
  public NewNumberVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout animateLayout, RelativeLayout animateLayoutView, RobotoBoldTextView btnCall,
      ImageView city, RelativeLayout confirmLayout, NewDotProgressBar dotProgressbar,
      SuccessTickView imagePhone, ImageView imageScan, ImageView imgOTP, View lineView,
      LinearLayout loaderViewOtp, RelativeLayout makeAcallLayout, LinearLayout manualOtpLay,
      View maskLeft, View maskRight, LinearLayout messageIcon, RobotoMediumTextView mobileTxt,
      AppCompatButton nextFrame, FrameLayout orLayout, EditText otpEditText,
      RelativeLayout otpLayout, RobotoRegularTextView otpText, RobotoRegularTextView otpTextAnimate,
      ScrollView parent, ImageView passwordeye, ImageView phone, RelativeLayout phoneLayout,
      RelativeLayout phoneOtp, RelativeLayout resendLayout, RobotoMediumTextView resendTxt,
      RobotoBoldTextView resendTxtCall, ArcProgress seekBar11, ImageView shadow,
      RobotoRegularTextView statusTxt, FrameLayout successFrame, RobotoRegularTextView text,
      RobotoRegularTextView textCall, LinearLayout textLayoutCall, TextView timeTxt,
      RobotoRegularTextView timerText, RobotoRegularTextView txtExit,
      RobotoRegularTextView vefiryTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animateLayout = animateLayout;
    this.animateLayoutView = animateLayoutView;
    this.btnCall = btnCall;
    this.city = city;
    this.confirmLayout = confirmLayout;
    this.dotProgressbar = dotProgressbar;
    this.imagePhone = imagePhone;
    this.imageScan = imageScan;
    this.imgOTP = imgOTP;
    this.lineView = lineView;
    this.loaderViewOtp = loaderViewOtp;
    this.makeAcallLayout = makeAcallLayout;
    this.manualOtpLay = manualOtpLay;
    this.maskLeft = maskLeft;
    this.maskRight = maskRight;
    this.messageIcon = messageIcon;
    this.mobileTxt = mobileTxt;
    this.nextFrame = nextFrame;
    this.orLayout = orLayout;
    this.otpEditText = otpEditText;
    this.otpLayout = otpLayout;
    this.otpText = otpText;
    this.otpTextAnimate = otpTextAnimate;
    this.parent = parent;
    this.passwordeye = passwordeye;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.phoneOtp = phoneOtp;
    this.resendLayout = resendLayout;
    this.resendTxt = resendTxt;
    this.resendTxtCall = resendTxtCall;
    this.seekBar11 = seekBar11;
    this.shadow = shadow;
    this.statusTxt = statusTxt;
    this.successFrame = successFrame;
    this.text = text;
    this.textCall = textCall;
    this.textLayoutCall = textLayoutCall;
    this.timeTxt = timeTxt;
    this.timerText = timerText;
    this.txtExit = txtExit;
    this.vefiryTxt = vefiryTxt;
  }

  /**
   * Reached from the subclass's setVariable when the variable id matches; the subclass
   * implementation stores the value in track2Data, and null is accepted.
   */
  public abstract void setOtpVerificationModel(@Nullable LoginOtpVerViewModel OtpVerificationModel);

  /**
   * Returns whatever was last stored in track2Data, whether through the setter or by direct field
   * assignment, and null before either.
   */
  @Nullable
  public LoginOtpVerViewModel getOtpVerificationModel() {
    return track2Data;
  }

  @NonNull
  public static NewNumberVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated view to root only when attachToRoot is true; otherwise root just
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewNumberVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Kept for callers that pass their own component; the non-deprecated overloads route here with
    // the default one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_number_verification, root, attachToRoot, component);
  }

  @NonNull
  public static NewNumberVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewNumberVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and the caller must add it to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_number_verification, null, false, component);
  }

  public static NewNumberVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewNumberVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout, passing the layout id so the binding is tied
    // to new_number_verification.
    return (NewNumberVerificationBinding)bind(component, view, R.layout.new_number_verification);
  }
}
