/*
 * Declares the binding for the activity_address_details layout. It holds public final references
 * to the layout's views and to the included toolbar binding, plus a bindable Status in mStatus. A
 * subclass sets mStatus through setMStatus and decides how it reaches the views. The static bind
 * and inflate methods build instances from this layout, and the overloads not marked deprecated
 * supply DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract, so the subclass supplies setMStatus and the rebinding logic, while callers only see
 * the view fields and the factories.
 */
public abstract class ActivityAddressDetailsBinding extends ViewDataBinding {


    @NonNull
    public final RecyclerView addressRecycler;

    @NonNull
    public final AppCompatButton btnDone;

    @NonNull
    public final RobotoBoldTextView changeAddress;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final RobotoRegularTextView communicationAddress;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout linearSameAddress;

    @NonNull
    public final LinearLayout llAcceptAndContinue;

    @NonNull
    public final LinearLayout llAddressView;

    @NonNull
    public final RobotoRegularTextView permanentAddress;

    @NonNull
    public final LinearLayout termsLayout;

    @NonNull
    public final RobotoRegularTextView textNoDataFound;

    /**
     * This is a nested binding for the included toolbar layout, not a plain view, so its own views
     * are reached through it.
     */
    @NonNull
    public final ToolbarAxisBankAccountBinding toolbar;

    @NonNull
    public final RobotoRegularTextView tvAadharConcent;

    @Bindable
    public Status mStatus;

    /**
     * _localFieldCount sizes the set of observed slots the base class tracks. Each view argument
     * is stored as given.
     */
    public ActivityAddressDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView addressRecycler, AppCompatButton btnDone, RobotoBoldTextView changeAddress, CheckBox checkBox, RobotoRegularTextView communicationAddress, View divider, LinearLayout linearSameAddress, LinearLayout llAcceptAndContinue, LinearLayout llAddressView, RobotoRegularTextView permanentAddress, LinearLayout termsLayout, RobotoRegularTextView textNoDataFound, ToolbarAxisBankAccountBinding toolbar, RobotoRegularTextView tvAadharConcent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressRecycler = addressRecycler;
        this.btnDone = btnDone;
        this.changeAddress = changeAddress;
        this.checkBox = checkBox;
        this.communicationAddress = communicationAddress;
        this.divider = divider;
        this.linearSameAddress = linearSameAddress;
        this.llAcceptAndContinue = llAcceptAndContinue;
        this.llAddressView = llAddressView;
        this.permanentAddress = permanentAddress;
        this.termsLayout = termsLayout;
        this.textNoDataFound = textNoDataFound;
        this.toolbar = toolbar;
        this.tvAadharConcent = tvAadharConcent;
    }

    /**
     * The implementation stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setMStatus(@Nullable Status status);

    @Nullable
    public Status getMStatus() {
        return mStatus;
    }

    @Deprecated
    public static ActivityAddressDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_address_details layout, because the result is
        // cast to this binding type.
        return (ActivityAddressDetailsBinding)ViewDataBinding.bind(component, view, R.layout.activity_address_details);
    }

    @NonNull
    public static ActivityAddressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload with the default component, which inflates with no
        // parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddressDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAddressDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_address_details, null, false, component);
    }

    @NonNull
    public static ActivityAddressDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent at once. With false, parent only
        // supplies the layout parameters.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddressDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityAddressDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_address_details, parent, attachToParent, component);
    }

    public static ActivityAddressDetailsBinding bind(@NonNull View view) {
        // Uses whatever default component DataBindingUtil holds, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
