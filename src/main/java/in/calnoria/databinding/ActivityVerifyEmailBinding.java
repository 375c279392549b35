/*
 * Exposes typed references to the eleven named views of the activity_verify_email layout, so
 * callers can reach them without looking them up by id. Callers get an instance in one of two
 * ways: an inflate overload builds the layout from R.layout.activity_verify_email, and bind wraps
 * a view that is already inflated. Both hand off to ViewDataBinding helpers that return the
 * binding for that layout. Every field is final and set once in the constructor, so the references
 * stay fixed for the life of the binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityVerifyEmailBinding extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView descText;
    @NonNull
    public final ImageView ivCloseB;
    @NonNull
    public final LinearLayout loaderViewOtp;
    @NonNull
    public final LinearLayout manualOtpLay;
    @NonNull
    public final ScrollView parent;
    @NonNull
    public final AppCompatButton proceed;
    @NonNull
    public final RelativeLayout relUpper;
    @NonNull
    public final RobotoBoldTextView resendEMAIL;
    @NonNull
    public final RelativeLayout resendLayout;
    @NonNull
    public final RobotoBoldTextView statusTxt;
    @NonNull
    public final TextView text;

    /**
     * Receives views that the subclass has already located and stores them as given.
     * _localFieldCount tells the base class how many observable slots to track.
     */
    public ActivityVerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RobotoRegularTextView descText, ImageView ivCloseB, LinearLayout loaderViewOtp,
        LinearLayout manualOtpLay, ScrollView parent, AppCompatButton proceed,
        RelativeLayout relUpper, RobotoBoldTextView resendEMAIL, RelativeLayout resendLayout,
        RobotoBoldTextView statusTxt, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descText = descText;
        this.ivCloseB = ivCloseB;
        this.loaderViewOtp = loaderViewOtp;
        this.manualOtpLay = manualOtpLay;
        this.parent = parent;
        this.proceed = proceed;
        this.relUpper = relUpper;
        this.resendEMAIL = resendEMAIL;
        this.resendLayout = resendLayout;
        this.statusTxt = statusTxt;
        this.text = text;
    }

    /**
     * Supplies DataBindingUtil's default component and forwards to the four-argument overload.
     */
    @NonNull
    public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, through the component overload with the
     * default component.
     */
    @NonNull
    public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Always passes a null parent and attachToRoot false, so the returned root has no parent and
     * the caller must add it or set it as content.
     */
    @NonNull
    @Deprecated
    public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify_email, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify_email, root, attachToRoot, component);
    }

    /**
     * Passes activity_verify_email as the layout id and casts the result to this type, so the view
     * is expected to come from that layout.
     */
    public static ActivityVerifyEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVerifyEmailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVerifyEmailBinding)bind(component, view, R.layout.activity_verify_email);
    }
}
