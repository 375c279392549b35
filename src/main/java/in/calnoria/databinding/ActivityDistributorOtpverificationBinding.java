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

/**
 * Abstract binding for R.layout.activity_distributor_otpverification. It has 18 view references,
 * including the included loading state binding, and one bindable variable, resource.
 */
public abstract class ActivityDistributorOtpverificationBinding extends ViewDataBinding {
  @NonNull
  public final RobotoBoldTextView countDownTimer;

  @NonNull
  public final NewDotProgressBar dotProgressbar;

  @NonNull
  public final ImageView ivCloseB;

  @NonNull
  public final LinearLayout loaderViewOtp;

  @NonNull
  public final LoadingStateBinding loadingView;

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
   * Null until a value is assigned, since nothing here initializes it.
   */
  @Bindable
  public Status mResource;

  /**
   * Arguments are taken by position from the subclass. Same-typed neighbours, such as the three
   * RobotoBoldTextView status fields, would swap silently if reordered.
   */
  public ActivityDistributorOtpverificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoBoldTextView countDownTimer, NewDotProgressBar dotProgressbar,
      ImageView ivCloseB, LinearLayout loaderViewOtp, LoadingStateBinding loadingView,
      LinearLayout manualOtpLay, RelativeLayout otpLayout, RobotoRegularTextView otpText,
      OtpView otpView, ScrollView parent, ImageView passwordeye, AppCompatButton proceed,
      RelativeLayout relUpper, RelativeLayout resendLayout, RobotoBoldTextView resendOTP,
      RobotoBoldTextView statusTxt, RobotoBoldTextView statusTxt2, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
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
    this.text = text;
  }

  /**
   * Abstract, so each concrete binding decides how a new value is stored and whether it schedules
   * a rebind. Null is allowed.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    // Returns null when no resource has been assigned.
    return mResource;
  }

  /**
   * Uses the default component registered with DataBindingUtil, which may be null.
   */
  public static ActivityDistributorOtpverificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDistributorOtpverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the target view and the component for data binding. It works as
   * other version of {@link #bind(android.view.View)}, but here you can specify an object for
   * {@link androidx.databinding.DataBindingComponent}.
   * @param view The root view on which data binding will be performed.
   * @param component The data binding component.
   * @return The generated binding.
   */
  @Deprecated
  public static ActivityDistributorOtpverificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built, and the cast relies on that id matching
    // this class.
    return (ActivityDistributorOtpverificationBinding)bind(component, view, R.layout.activity_distributor_otpverification);
  }

  /**
   * This method receives the target view and the component for data binding. It works as
   * other version of {@link #inflate(android.view.LayoutInflater, ViewGroup, boolean)}, but here
   * you can specify an object for {@link androidx.databinding.DataBindingComponent}.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param root The view group to attach inflated view hierarchy to.
   * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter.
   * It can be true or false depending on the context.
   * @param component The data binding component.
   * @return The generated binding.
   */
  @Deprecated
  @NonNull
  public static ActivityDistributorOtpverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view stays
    // detached.
    return (ActivityDistributorOtpverificationBinding)inflateInternal(inflater, R.layout.activity_distributor_otpverification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDistributorOtpverificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the target view and the component for data binding. It works as
   * other version of {@link #inflate(android.view.LayoutInflater)}, but here you can specify an
   * object for {@link androidx.databinding.DataBindingComponent}.
   * @param inflater The LayoutInflater used to inflate the view.
   * @param component The data binding component.
   * @return The generated binding.
   */
  @Deprecated
  @NonNull
  public static ActivityDistributorOtpverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout params from a parent and is not
    // attached.
    return (ActivityDistributorOtpverificationBinding)inflateInternal(inflater, R.layout.activity_distributor_otpverification, null, false, component);
  }
}
