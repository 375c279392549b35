/*
 * Exposes the views of the bs_customer_limit_exceed layout as public final fields. Static
 * factories either inflate that layout or attach to a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, and a
 * concrete subclass supplies the field values through the constructor. One field,
 * layoutBenfitsEkyc, holds a nested binding for an included layout rather than a view.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class BsCustomerLimitExceedBinding extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView amount;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final AppCompatButton btnDoekyc;
    @NonNull
    public final ImageView ivMeter;
    /**
     * A child binding, not a view; its own fields reach the views inside the included layout.
     */
    @NonNull
    public final in.calnoria.databinding.CommonLayoutBenefitsOfEkycBinding layoutBenfitsEkyc;
    @NonNull
    public final RelativeLayout relViewBtm;
    @NonNull
    public final RelativeLayout relative;
    @NonNull
    public final RobotoRegularTextView tvDesc;
    @NonNull
    public final RobotoBoldTextView tvHeading;
    @NonNull
    public final RobotoRegularTextView tvLimitLeft;
    @NonNull
    public final View vc;

    /**
     * Only assigns fields, so the caller must pass the views in this exact parameter order;
     * _localFieldCount tells the base class how many observable slots to track.
     */
    public BsCustomerLimitExceedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RobotoMediumTextView amount, TextView btnCancel, AppCompatButton btnDoekyc,
        ImageView ivMeter, in.calnoria.databinding.CommonLayoutBenefitsOfEkycBinding layoutBenfitsEkyc,
        RelativeLayout relViewBtm, RelativeLayout relative, RobotoRegularTextView tvDesc,
        RobotoBoldTextView tvHeading, RobotoRegularTextView tvLimitLeft,
        View vc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.btnCancel = btnCancel;
        this.btnDoekyc = btnDoekyc;
        this.ivMeter = ivMeter;
        this.layoutBenfitsEkyc = layoutBenfitsEkyc;
        this.relViewBtm = relViewBtm;
        this.relative = relative;
        this.tvDesc = tvDesc;
        this.tvHeading = tvHeading;
        this.tvLimitLeft = tvLimitLeft;
        this.vc = vc;
    }
    @NonNull
    public static BsCustomerLimitExceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through the two-argument overload, so the layout is inflated with no parent and is not
     * attached; layout parameters from a parent are therefore not applied to the root.
     */
    @NonNull
    public static BsCustomerLimitExceedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated, as is every overload that takes an explicit component; the other forms
     * pass DataBindingUtil.getDefaultComponent() into these.
     */
    @NonNull
    @Deprecated
    public static BsCustomerLimitExceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BsCustomerLimitExceedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bs_customer_limit_exceed, null, false, component);
    }
    @NonNull
    @Deprecated
    public static BsCustomerLimitExceedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (BsCustomerLimitExceedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bs_customer_limit_exceed, root, attachToRoot, component);
    }
    /**
     * Creates no views; the given view is expected to be the root of a bs_customer_limit_exceed
     * hierarchy.
     */
    public static BsCustomerLimitExceedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BsCustomerLimitExceedBinding bind(@NonNull View view, @Nullable Object component) {
        return (BsCustomerLimitExceedBinding) ViewDataBinding.bind(component, view, R.layout.bs_customer_limit_exceed);
    }
}
