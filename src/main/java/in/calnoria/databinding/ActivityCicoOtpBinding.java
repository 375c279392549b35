/*
 * Holds the views of the activity_cico_otp layout as final fields set once by the constructor,
 * along with two bindable values, a CicoIntroViewModel and a Status, whose setters are left to a
 * subclass. Static inflate and bind overloads give callers an instance. The short forms fill in
 * the default binding component and delegate, and the component-taking forms inflate or attach
 * R.layout.activity_cico_otp. The getters only read the public fields that the subclass setters
 * write.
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

import spice.mudra.cico.viewmodel.CicoIntroViewModel;
import spice.mudra.network.Status;
import spice.mudra.utils.NewDotProgressBar;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.pinview.OtpView;

public abstract class ActivityCicoOtpBinding extends ViewDataBinding {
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
  public final TextView text;

  /**
   * Last model passed to setCicoModel; it is null until one is set.
   */
  @Bindable
  public CicoIntroViewModel mCicoModel;

  /**
   * Last status passed to setMStatus, returned unchanged by getMStatus.
   */
  @Bindable
  public Status mStatus;

  /**
   * Each argument is kept as given. The base constructor takes the binding component, the root
   * view and the number of observable fields the subclass tracks.
   */
  public ActivityCicoOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoRegularTextView countDownTimer, NewDotProgressBar dotProgressbar, ImageView ivCloseB,
      LinearLayout loaderViewOtp, LinearLayout manualOtpLay, RelativeLayout otpLayout,
      RobotoRegularTextView otpText, OtpView otpView, ScrollView parent, ImageView passwordeye,
      AppCompatButton proceed, RelativeLayout relUpper, RelativeLayout resendLayout,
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
   * Implementations decide whether storing the model also triggers a rebind.
   */
  public abstract void setCicoModel(@Nullable CicoIntroViewModel cicoModel);

  @Nullable
  public CicoIntroViewModel getCicoModel() {
    return mCicoModel;
  }

  /**
   * Implementations must write mStatus, because getMStatus reads only that field.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  /**
   * Delegates with the default component and no parent, so the root comes back detached.
   */
  @NonNull
  public static ActivityCicoOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCicoOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCicoOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. root supplies the layout parameters, and it
    // also becomes the parent when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_cico_otp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCicoOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_cico_otp, null, false, component);
  }

  /**
   * For a view already inflated from activity_cico_otp; the cast in the overload below assumes
   * that layout.
   */
  public static ActivityCicoOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCicoOtpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCicoOtpBinding)bind(component, view, R.layout.activity_cico_otp);
  }
}
