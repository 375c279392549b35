/*
 * Holds the views of the email-verification-pending layout as public final fields and offers
 * static ways to get an instance, either by inflating that layout or by wrapping a view tree
 * already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_email_verification_pending, and both bind overloads end in
 * ViewDataBinding.bind with the same layout id, so the concrete subclass the library pairs with
 * that layout fills in the fields.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityEmailVerificationPendingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RobotoRegularTextView descText;

    @NonNull
    public final LinearLayout loaderViewOtp;

    @NonNull
    public final ScrollView parent;

    @NonNull
    public final AppCompatButton proceed;

    @NonNull
    public final RobotoBoldTextView statusTxt;

    /**
     * toolbar is the binding of an included layout rather than a plain view, so its own views are
     * reached through it and it is invalidated and rebound together with this binding.
     */
    @NonNull
    public final CspToolbarBinding toolbar;

    /**
     * _localFieldCount is the number of observable local fields the subclass tracks; each view
     * argument is stored as passed and, being final, never reassigned.
     */
    public ActivityEmailVerificationPendingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout bottomLayout, RobotoRegularTextView descText,
            LinearLayout loaderViewOtp, ScrollView parent, AppCompatButton proceed,
            RobotoBoldTextView statusTxt, CspToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.descText = descText;
        this.loaderViewOtp = loaderViewOtp;
        this.parent = parent;
        this.proceed = proceed;
        this.statusTxt = statusTxt;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityEmailVerificationPendingBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Goes through the component overload with a null parent and attachToRoot false, so the
        // returned root view is attached nowhere and the caller must add it to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmailVerificationPendingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed through unchanged; with attachToRoot true the inflated
        // tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEmailVerificationPendingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityEmailVerificationPendingBinding>inflateInternal(inflater, R.layout.activity_email_verification_pending, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityEmailVerificationPendingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityEmailVerificationPendingBinding>inflateInternal(inflater, R.layout.activity_email_verification_pending, null, false, component);
    }

    /**
     * Wraps an existing view tree instead of inflating; the lookup is keyed on
     * activity_email_verification_pending, so the view must come from that layout.
     */
    public static ActivityEmailVerificationPendingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEmailVerificationPendingBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityEmailVerificationPendingBinding)bind(component, view, R.layout.activity_email_verification_pending);
    }
}
