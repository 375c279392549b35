/*
 * Declares the typed view fields and the Status resource variable for the VIP OTP verification
 * layout, along with static helpers that either inflate that layout or wrap an already inflated
 * tree. Every inflate and bind path goes through the library with the activity_vip_otpverification
 * layout id and casts the result to this type. A subclass supplies setResource and the binding
 * pass. The view fields are set once in the constructor and cannot change afterward.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import spice.mudra.network.Status;

public abstract class ActivityVipOtpverificationBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnSubmit;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintTop;
    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView countDownTimer;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.ImageView imgOtp;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgTopNodge;
    @Bindable
    public Status resource;
    /**
     * Binding of the included loading-state layout rather than a plain view; the subclass forwards
     * resource into it.
     */
    @NonNull
    public final in.calnoria.databinding.LoadingStateBinding loadingView;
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
    public final android.widget.RelativeLayout resendLayout;
    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView resendOTP;
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView txtEnterOtp;
    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView txtTitle;
    /**
     * Binding of the included toolbar layout, also a child binding rather than a plain view.
     */
    @NonNull
    public final in.calnoria.databinding.ViptoolbarBinding vipToolBar;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches; each
     * view argument must already be cast to its field's type.
     */
    public ActivityVipOtpverificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnSubmit
        , androidx.constraintlayout.widget.ConstraintLayout constraintTop
        , spice.mudra.utils.RobotoBoldTextView countDownTimer
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.ImageView imgOtp
        , androidx.appcompat.widget.AppCompatImageView imgTopNodge
        , in.calnoria.databinding.LoadingStateBinding loadingView
        , android.widget.RelativeLayout otpLayout
        , spice.mudra.utils.RobotoRegularTextView otpText
        , spice.mudra.utils.pinview.OtpView otpView
        , android.widget.ScrollView parent
        , android.widget.ImageView passwordeye
        , android.widget.RelativeLayout resendLayout
        , spice.mudra.utils.RobotoBoldTextView resendOTP
        , android.widget.TextView text
        , spice.mudra.utils.RobotoBoldTextView txtEnterOtp
        , spice.mudra.utils.RobotoBoldTextView txtTitle
        , in.calnoria.databinding.ViptoolbarBinding vipToolBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.constraintTop = constraintTop;
        this.countDownTimer = countDownTimer;
        this.guideline = guideline;
        this.imgOtp = imgOtp;
        this.imgTopNodge = imgTopNodge;
        this.loadingView = loadingView;
        this.otpLayout = otpLayout;
        this.otpText = otpText;
        this.otpView = otpView;
        this.parent = parent;
        this.passwordeye = passwordeye;
        this.resendLayout = resendLayout;
        this.resendOTP = resendOTP;
        this.text = text;
        this.txtEnterOtp = txtEnterOtp;
        this.txtTitle = txtTitle;
        this.vipToolBar = vipToolBar;
    }

    /**
     * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setResource(@Nullable Status resource);
    @Nullable
    public Status getResource() {
        return resource;
    }

    @NonNull
    public static ActivityVipOtpverificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVipOtpverificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipOtpverificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; the cast holds because the
        // layout id selects this binding class.
        return (ActivityVipOtpverificationBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_vip_otpverification, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVipOtpverificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above, with a null parent and no attach.
        return (ActivityVipOtpverificationBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_vip_otpverification, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static ActivityVipOtpverificationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVipOtpverificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view under this layout id and casts it to this type.
        return (ActivityVipOtpverificationBinding)androidx.databinding.ViewDataBinding.bind(component, view, in.calnoria.R.layout.activity_vip_otpverification);
    }
}
