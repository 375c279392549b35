/*
 * Exposes the 21 identified views of the activity_take_refund_otp layout as final fields, together
 * with one bindable Status value, and provides the static inflate and bind entry points. Overloads
 * without a component fall through to ones that use DataBindingUtil's default component. These end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_take_refund_otp. The subclass sets every view field through the constructor
 * and decides how setMStatus stores the value and triggers a rebind.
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

public abstract class ActivityTakeRefundOtpBinding extends ViewDataBinding {
  /**
   * Like every view field here, final and non-null, set once by the constructor from views the
   * subclass has already found in the inflated tree.
   */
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
   * Nullable; written by setMStatus in the subclass, and getMStatus returns it as is.
   */
  @Bindable
  public Status mStatus;

  /**
   * Parameters follow field-name order, not layout order. For example, otpView is the twelfth
   * argument and the subclass fills it from slot 12, while countDownTimer comes first but is taken
   * from slot 8.
   */
  public ActivityTakeRefundOtpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoRegularTextView countDownTimer, TextView desc,
      NewDotProgressBar dotProgressbar, RobotoBoldTextView download, ImageView ivCloseB,
      LinearLayout loaderViewOtp, LinearLayout manualOtpLay, RobotoBoldTextView note,
      RobotoRegularTextView notedesc, RelativeLayout otpLayout, RobotoRegularTextView otpText,
      OtpView otpView, ScrollView parent, ImageView passwordeye, AppCompatButton proceed,
      RelativeLayout relUpper, RelativeLayout resendLayout, RobotoBoldTextView resendOTP,
      RobotoBoldTextView statusTxt, RobotoBoldTextView statusTxt2, TextView text) {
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
   * ActivityTakeRefundOtpBindingImpl implements this by storing the value, raising dirty bit 0x1
   * and requesting a rebind.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  /**
   * Uses no parent and no attachment, and routes through the deprecated component overload with
   * the default component.
   */
  @NonNull
  public static ActivityTakeRefundOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given it supplies layout parameters, and attachToRoot decides whether the
   * inflated views are also added to it.
   */
  @NonNull
  public static ActivityTakeRefundOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTakeRefundOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_take_refund_otp, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTakeRefundOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_take_refund_otp, null, false, component);
  }

  /**
   * Binds an already inflated view, which should be the root of an activity_take_refund_otp layout
   * because the lookup is keyed by that layout id.
   */
  public static ActivityTakeRefundOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakeRefundOtpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTakeRefundOtpBinding)ViewDataBinding.bind(component, view, R.layout.activity_take_refund_otp);
  }
}
