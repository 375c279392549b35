/*
 * Declares the typed view holder for the activity_axis_cd_otp layout: one final public field per
 * view the layout exposes, the included loading-state binding, and a single bindable Status value.
 * Instances come only through the static inflate and bind methods, which pass the layout id to the
 * base class. The simpler overloads fill in the default binding component from DataBindingUtil.
 * Reacting to a new Status is left to the subclass through setResource; this class only keeps the
 * field and its getter.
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

public abstract class ActivityAxisCdOtpBinding extends ViewDataBinding {
    @NonNull
    public final RobotoBoldTextView countDownTimer;
    @NonNull
    public final NewDotProgressBar dotProgressbar;
    @NonNull
    public final ImageView ivCloseB;
    @NonNull
    public final LinearLayout loaderViewOtp;
    /**
     * A nested binding rather than a view, so the loading layout's own views and state are reached
     * through it.
     */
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
     * Read by getResource; the concrete setResource writes it and schedules a rebind.
     */
    @Bindable
    public Status mResource;

    /**
     * Each view reference is set once here and never changes afterwards; _localFieldCount is the
     * number of observed slots the base class should track.
     */
    public ActivityAxisCdOtpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RobotoBoldTextView countDownTimer, NewDotProgressBar dotProgressbar, ImageView ivCloseB
        , LinearLayout loaderViewOtp, LoadingStateBinding loadingView, LinearLayout manualOtpLay
        , RelativeLayout otpLayout, RobotoRegularTextView otpText, OtpView otpView
        , ScrollView parent, ImageView passwordeye, AppCompatButton proceed, RelativeLayout relUpper
        , RelativeLayout resendLayout, RobotoBoldTextView resendOTP, RobotoBoldTextView statusTxt
        , RobotoBoldTextView statusTxt2, TextView text) {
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
     * Returns null until a Status has been set.
     */
    @Nullable
    public Status getResource() {
        return mResource;
    }

    public abstract void setResource(@Nullable Status resource);

    /**
     * Inflates with an optional parent; root and attachToRoot keep their LayoutInflater meaning,
     * and the default component is used.
     */
    @NonNull
    public static ActivityAxisCdOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static ActivityAxisCdOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here or in the one below, and both hand
     * R.layout.activity_axis_cd_otp to inflateInternal.
     */
    @NonNull
    @Deprecated
    public static ActivityAxisCdOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.activity_axis_cd_otp, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAxisCdOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.activity_axis_cd_otp, null, false, component);
    }

    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static ActivityAxisCdOtpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAxisCdOtpBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is given this layout id, and its result is cast to this type.
        return (ActivityAxisCdOtpBinding)bind(component, view, R.layout.activity_axis_cd_otp);
    }
}
