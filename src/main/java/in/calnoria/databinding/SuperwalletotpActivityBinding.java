/*
 * Declares the binding type for the superwalletotp_activity layout. It exposes final references to
 * 21 views, holds one bindable Status variable and provides static factories. A subclass supplies
 * the views through the constructor and implements setMStatus. The inflate and bind overloads
 * without a component fill in the default DataBindingComponent and delegate to ViewDataBinding for
 * R.layout.superwalletotp_activity.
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

public abstract class SuperwalletotpActivityBinding extends ViewDataBinding {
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

  @Bindable
  public Status mStatus;

  /**
   * Stores each view reference exactly as passed, in parameter order. Callers must keep that
   * order, because several parameters share a type: three RelativeLayouts, three
   * RobotoRegularTextViews and five RobotoBoldTextViews. A swap would still compile but wire the
   * wrong view.
   */
  public SuperwalletotpActivityBinding(Object _bindingComponent, View _root,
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
   * Abstract, so the concrete binding decides how a new Status is stored and when the views are
   * rebound; null is allowed.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  @NonNull
  public static SuperwalletotpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so it behaves like the four-argument overload called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SuperwalletotpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object. inflateInternal inflates the layout and returns its binding,
    // adding the new view to root only when attachToRoot is true.
    return ViewDataBinding.<SuperwalletotpActivityBinding>inflateInternal(inflater, R.layout.superwalletotp_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SuperwalletotpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SuperwalletotpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, leaving the caller to add the root view.
    return ViewDataBinding.<SuperwalletotpActivityBinding>inflateInternal(inflater, R.layout.superwalletotp_activity, null, false, component);
  }

  public static SuperwalletotpActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SuperwalletotpActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the given view under this layout id and casts it to this
    // type.
    return (SuperwalletotpActivityBinding)bind(component, view, R.layout.superwalletotp_activity);
  }
}
