/*
 * Holds typed references to the views of the activity_confirm_nsdl layout, so callers reach them
 * as fields instead of looking them up by id. A concrete subclass passes each view to the
 * constructor, which stores it in a final field. The static inflate and bind methods are the entry
 * points that create or attach that subclass through the data binding library. Overloads without a
 * component argument pass DataBindingUtil's default component, so the two paths differ only in
 * which component is used.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityConfirmNsdlBinding extends ViewDataBinding {

    @NonNull
    public final RobotoMediumTextView accountCustomerName;

    @NonNull
    public final AppCompatButton btnSubmitNsdl;

    @NonNull
    public final CheckBox checkBoxBitcoin;

    @NonNull
    public final CheckBox checkBoxDeclaration;

    @NonNull
    public final ConstraintLayout constraintBottom;

    @NonNull
    public final RobotoMediumTextView dobValue;

    @NonNull
    public final RobotoMediumTextView emailValue;

    @NonNull
    public final RobotoMediumTextView genderValue;

    @NonNull
    public final LinearLayout llApplicantInfo;

    @NonNull
    public final RobotoMediumTextView panCardValue;

    @NonNull
    public final LinearLayout termsLayoutAdharDeclaration;

    @NonNull
    public final LinearLayout termsLayoutBitCoin;

    /**
     * This is the binding of the included toolbar layout rather than a plain view, so its views
     * are reached through this nested binding.
     */
    @NonNull
    public final ToolbarAxisBankAccountBinding toolbar;

    @NonNull
    public final RobotoRegularTextView tvDeclaration;

    @NonNull
    public final RobotoRegularTextView tvDeclarationBitcoin;

    @NonNull
    public final View viewShadow;

    /**
     * Arguments after _localFieldCount are positional and several share a type, so they must come
     * in exactly this order: a swap would still compile and silently bind the wrong view.
     * _localFieldCount tells the base class how many observed fields to track.
     */
    public ActivityConfirmNsdlBinding(Object _bindingComponent, View _root, int _localFieldCount, RobotoMediumTextView accountCustomerName, AppCompatButton btnSubmitNsdl, CheckBox checkBoxBitcoin, CheckBox checkBoxDeclaration, ConstraintLayout constraintBottom, RobotoMediumTextView dobValue, RobotoMediumTextView emailValue, RobotoMediumTextView genderValue, LinearLayout llApplicantInfo, RobotoMediumTextView panCardValue, LinearLayout termsLayoutAdharDeclaration, LinearLayout termsLayoutBitCoin, ToolbarAxisBankAccountBinding toolbar, RobotoRegularTextView tvDeclaration, RobotoRegularTextView tvDeclarationBitcoin, View viewShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountCustomerName = accountCustomerName;
        this.btnSubmitNsdl = btnSubmitNsdl;
        this.checkBoxBitcoin = checkBoxBitcoin;
        this.checkBoxDeclaration = checkBoxDeclaration;
        this.constraintBottom = constraintBottom;
        this.dobValue = dobValue;
        this.emailValue = emailValue;
        this.genderValue = genderValue;
        this.llApplicantInfo = llApplicantInfo;
        this.panCardValue = panCardValue;
        this.termsLayoutAdharDeclaration = termsLayoutAdharDeclaration;
        this.termsLayoutBitCoin = termsLayoutBitCoin;
        this.toolbar = toolbar;
        this.tvDeclaration = tvDeclaration;
        this.tvDeclarationBitcoin = tvDeclarationBitcoin;
        this.viewShadow = viewShadow;
    }

    @NonNull
    public static ActivityConfirmNsdlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one, and the four-argument
        // overload does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityConfirmNsdlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding tied to it. With
        // attachToRoot false, root only supplies layout parameters and the new view is not added
        // to it.
        return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_confirm_nsdl, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityConfirmNsdlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityConfirmNsdlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and nothing is attached, so the returned root view gets no layout
        // parameters from a parent until it is added somewhere.
        return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_confirm_nsdl, null, false, component);
    }

    public static ActivityConfirmNsdlBinding bind(@NonNull View view) {
        // Wraps a view of this layout that is already inflated, instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityConfirmNsdlBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding class to build for the view, and the
        // cast narrows its ViewDataBinding result to this type.
        return (ActivityConfirmNsdlBinding)bind(component, view, in.calnoria.R.layout.activity_confirm_nsdl);
    }
}
