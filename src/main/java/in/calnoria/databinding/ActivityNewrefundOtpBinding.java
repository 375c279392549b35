/*
 * Declares the binding type for the activity_newrefund_otp layout: one bindable Status plus a
 * final reference to each id-tagged view, which a subclass supplies through the constructor.
 * Callers get an instance from the inflate overloads, which build the view tree, or from bind,
 * which attaches to an already inflated view. Each overload without a component delegates to the
 * one with DataBindingUtil's default component. Changes to the Status go through the abstract
 * setMStatus, so the subclass can mark itself dirty and schedule a rebind.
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

public abstract class ActivityNewrefundOtpBinding extends ViewDataBinding {
    /**
     * Public so the subclass can read it when binding; a direct write skips setMStatus, so it sets
     * no dirty bit and schedules no rebind.
     */
    @Bindable
    public Status mStatus;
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
     * Stores the views exactly as given, in parameter order; _localFieldCount tells the base class
     * how many observable fields the subclass tracks.
     */
    public ActivityNewrefundOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RobotoRegularTextView countDownTimer, TextView desc, NewDotProgressBar dotProgressbar,
        RobotoBoldTextView download, ImageView ivCloseB, LinearLayout loaderViewOtp,
        LinearLayout manualOtpLay, RobotoBoldTextView note, RobotoRegularTextView notedesc,
        RelativeLayout otpLayout, RobotoRegularTextView otpText, OtpView otpView, ScrollView parent,
        ImageView passwordeye, AppCompatButton proceed, RelativeLayout relUpper,
        RelativeLayout resendLayout, RobotoBoldTextView resendOTP, RobotoBoldTextView statusTxt,
        RobotoBoldTextView statusTxt2, TextView text) {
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
     * The subclass stores the value, sets its dirty bit, notifies listeners and requests a rebind.
     */
    public abstract void setMStatus(@Nullable Status mStatus);

    @Nullable
    public Status getMStatus() {
        return mStatus;
    }

    /**
     * Inflates with no parent, so the root is not attached to anything.
     */
    @NonNull
    public static ActivityNewrefundOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewrefundOtpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // inflateInternal inflates the layout and creates its binding in one call; the result is
        // cast to this type.
        return (ActivityNewrefundOtpBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_newrefund_otp, null, false, component);
    }

    /**
     * With attachToParent true the inflated root is added to root; either way the binding is
     * returned.
     */
    @NonNull
    public static ActivityNewrefundOtpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewrefundOtpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (ActivityNewrefundOtpBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_newrefund_otp, root, attachToParent, component);
    }

    /**
     * The view must be the root of an inflated activity_newrefund_otp layout, because the base
     * bind resolves the binding by that layout id.
     */
    public static ActivityNewrefundOtpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewrefundOtpBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNewrefundOtpBinding) ViewDataBinding.bind(component, view, R.layout.activity_newrefund_otp);
    }
}
