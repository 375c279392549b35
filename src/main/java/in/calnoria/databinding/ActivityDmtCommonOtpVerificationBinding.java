/*
 * Declares the typed view fields and the bindable Status for the
 * activity_dmt_common_otp_verification layout, along with static helpers that inflate or bind that
 * layout. The constructor receives every view reference by position, and an implementing subclass
 * supplies setMStatus so that a new Status triggers a rebind. Callers normally get an instance
 * through inflate or bind, which resolve the layout id to the matching binding class.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import spice.mudra.network.Status;
import spice.mudra.utils.NewDotProgressBar;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.pinview.OtpView;

public abstract class ActivityDmtCommonOtpVerificationBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public Status mStatus;

    /**
     * Every view field is final and set exactly once, in the constructor.
     */
    @NonNull
    public final RobotoMediumTextView countDownTimer;

    @NonNull
    public final NewDotProgressBar dotProgressbar;

    @NonNull
    public final LinearLayout ekycOtpStep;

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
    public final RobotoRegularTextView text;

    /**
     * Views arrive in a fixed positional order, so any reordering here must also be made at the
     * caller. _localFieldCount tells the base class how many observable fields to track; the
     * implementation in this package passes 0.
     */
    public ActivityDmtCommonOtpVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RobotoMediumTextView countDownTimer, NewDotProgressBar dotProgressbar, LinearLayout ekycOtpStep,
        ImageView ivCloseB, LinearLayout loaderViewOtp, LinearLayout manualOtpLay, RelativeLayout otpLayout,
        RobotoRegularTextView otpText,
        OtpView otpView, ScrollView parent, ImageView passwordeye, AppCompatButton proceed, RelativeLayout relUpper,
        RelativeLayout resendLayout, RobotoBoldTextView resendOTP, RobotoBoldTextView statusTxt,
        RobotoBoldTextView statusTxt2, RobotoRegularTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countDownTimer = countDownTimer;
        this.dotProgressbar = dotProgressbar;
        this.ekycOtpStep = ekycOtpStep;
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
     * This class only holds the field. An implementation stores the value and schedules the
     * rebind.
     */
    public abstract void setMStatus(@Nullable Status MStatus);

    @Nullable
    public Status getMStatus() {
        return mStatus;
    }

    @NonNull
    public static ActivityDmtCommonOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDmtCommonOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the new view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDmtCommonOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id and the cast type must stay paired, because the result is cast to this
        // class.
        return (ActivityDmtCommonOtpVerificationBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_dmt_common_otp_verification, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityDmtCommonOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Works like the four-argument form with no parent and no attaching.
        return (ActivityDmtCommonOtpVerificationBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_dmt_common_otp_verification, null, false, component);
    }

    public static ActivityDmtCommonOtpVerificationBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDmtCommonOtpVerificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class is created for the given view.
        return (ActivityDmtCommonOtpVerificationBinding)bind(component, view, in.calnoria.R.layout.activity_dmt_common_otp_verification);
    }
}
