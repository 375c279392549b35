/*
 * Declares typed handles for the views with ids in the activity_otp_updated layout, with static
 * factories to inflate or bind it. It declares no bindable variable, so a binding of this type
 * gives only direct, final references to views such as otpView, proceed and resendLayout. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with that one layout id, and the short
 * overloads pass DataBindingUtil's default component.
 */
package in.calnoria.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityOtpUpdatedBinding  extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView countDownTimer;
    @NonNull
    public final spice.mudra.utils.NewDotProgressBar dotProgressbar;
    @NonNull
    public final android.widget.ImageView ivCloseB;
    @NonNull
    public final android.widget.LinearLayout loaderViewOtp;
    @NonNull
    public final android.widget.LinearLayout manualOtpLay;
    @NonNull
    public final android.widget.RelativeLayout otpLayout;
    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView otpText;
    @NonNull
    public final spice.mudra.utils.pinview.OtpView otpView;
    @NonNull
    public final android.widget.ScrollView parent;
    @NonNull
    public final android.widget.ImageView passwordeye;
    /**
     * proceed is typed as an AppCompatButton, so AppCompat-specific methods are available on it
     * directly.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton proceed;
    @NonNull
    public final android.widget.RelativeLayout relUpper;
    @NonNull
    public final android.widget.RelativeLayout resendLayout;
    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView resendOTP;
    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView statusTxt;
    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView statusTxt2;
    @NonNull
    public final TextView text;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields a
     * subclass tracks. Each view argument is then stored unchanged in the final field of the same
     * name.
     */
    public ActivityOtpUpdatedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , spice.mudra.utils.RobotoRegularTextView countDownTimer
        , spice.mudra.utils.NewDotProgressBar dotProgressbar
        , android.widget.ImageView ivCloseB
        , android.widget.LinearLayout loaderViewOtp
        , android.widget.LinearLayout manualOtpLay
        , android.widget.RelativeLayout otpLayout
        , spice.mudra.utils.RobotoRegularTextView otpText
        , spice.mudra.utils.pinview.OtpView otpView
        , android.widget.ScrollView parent
        , android.widget.ImageView passwordeye
        , androidx.appcompat.widget.AppCompatButton proceed
        , android.widget.RelativeLayout relUpper
        , android.widget.RelativeLayout resendLayout
        , spice.mudra.utils.RobotoBoldTextView resendOTP
        , spice.mudra.utils.RobotoBoldTextView statusTxt
        , spice.mudra.utils.RobotoBoldTextView statusTxt2
        , TextView text
    ) {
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
    @NonNull
    public static ActivityOtpUpdatedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root, and the default component is
        // supplied.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtpUpdatedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // There is no parent, so the root is not attached and the caller must add it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOtpUpdatedBinding bind(@NonNull android.view.View view) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityOtpUpdatedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_otp_updated and returns its binding, cast to this
        // type.
        return (ActivityOtpUpdatedBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_otp_updated, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityOtpUpdatedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return (ActivityOtpUpdatedBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_otp_updated, null, false, component);
    }
    @Deprecated
    public static ActivityOtpUpdatedBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Finds or creates the binding for view under layout activity_otp_updated and casts it to
        // this type.
        return (ActivityOtpUpdatedBinding)bind(component, view, in.calnoria.R.layout.activity_otp_updated);
    }
}
