/*
 * Declares typed handles for the views with ids in the activity_otp_seeding layout and one
 * bindable Status variable, plus static factories that inflate or bind that layout. Each factory
 * ends in ViewDataBinding.inflateInternal or bind with the same layout id, and the short overloads
 * supply DataBindingUtil's default component. ActivityOtpSeedingBindingImpl fills the fields
 * through the constructor and implements setMStatus. The view fields are final, so they are fixed
 * once the binding exists.
 */
package in.calnoria.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityOtpSeedingBinding  extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView countDownTimer;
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
    @NonNull
    public final android.widget.Button proceed;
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
     * Holds the last value given to setMStatus, and getMStatus returns it unchanged.
     */
    @Bindable
    public spice.mudra.network.Status mStatus;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
     * subclass tracks. Each view argument is stored unchanged in its matching final field.
     */
    public ActivityOtpSeedingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , spice.mudra.utils.RobotoBoldTextView countDownTimer
        , spice.mudra.utils.NewDotProgressBar dotProgressbar
        , android.widget.ImageView ivCloseB
        , android.widget.LinearLayout loaderViewOtp
        , android.widget.LinearLayout manualOtpLay
        , android.widget.RelativeLayout otpLayout
        , spice.mudra.utils.RobotoRegularTextView otpText
        , spice.mudra.utils.pinview.OtpView otpView
        , android.widget.ScrollView parent
        , android.widget.ImageView passwordeye
        , android.widget.Button proceed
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
    /**
     * The subclass stores the value, marks it dirty and requests a rebind, and null is accepted.
     */
    public abstract void setMStatus(@Nullable spice.mudra.network.Status MStatus);
    @Nullable
    public spice.mudra.network.Status getMStatus() {
        return mStatus;
    }
    @NonNull
    public static ActivityOtpSeedingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new root is added to root, and the default component is
        // supplied.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtpSeedingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add the root view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOtpSeedingBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityOtpSeedingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_otp_seeding and returns its binding, cast to this
        // type.
        return (ActivityOtpSeedingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_otp_seeding, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityOtpSeedingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Works like the overload above, with a null parent and attachToRoot false.
        return (ActivityOtpSeedingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_otp_seeding, null, false, component);
    }
    @Deprecated
    public static ActivityOtpSeedingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Finds or creates the binding for view under layout activity_otp_seeding and casts it to
        // this type.
        return (ActivityOtpSeedingBinding)bind(component, view, in.calnoria.R.layout.activity_otp_seeding);
    }
}
