/*
 * Typed holder for the axis_address_new_new layout, where pincode, city, state and address are all
 * entered into TextInputEditText fields rather than chosen from spinners. It keeps one final
 * reference per identified view, plus a bindable Status variable. Its static factories inflate
 * R.layout.axis_address_new_new or attach to an inflated root through ViewDataBinding, using the
 * default component when none is passed. The subclass AxisAddressNewNewBindingImpl fills the
 * fields from a mapped view array and pushes mStatus into an included loading layout.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;

/**
 * @see #bind(View)
 */
public abstract class AxisAddressNewNewBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, so it keeps the same view for
     * the binding's lifetime.
     */
    @NonNull
    public final AppCompatButton btnConfirm;

    /**
     * One of four TextInputLayout fields (cityAddress, editpinAddress, pinAddress, stateAddress)
     * declared alongside the four edit texts.
     */
    @NonNull
    public final TextInputLayout cityAddress;

    @NonNull
    public final ConstraintLayout constraintCity;

    @NonNull
    public final ConstraintLayout constraintCityState;

    @NonNull
    public final ConstraintLayout constraintEnterAddress;

    @NonNull
    public final ConstraintLayout constraintEnterPincode;

    @NonNull
    public final ConstraintLayout constraintState;

    /**
     * The four editable inputs of this layout: address, city, pincode and state. Unlike
     * axis_address_new, it declares no Spinner fields.
     */
    @NonNull
    public final TextInputEditText editTextAddressET;

    @NonNull
    public final TextInputEditText editTextCityET;

    @NonNull
    public final TextInputEditText editTextPincodeET;

    @NonNull
    public final TextInputEditText editTextStateET;

    @NonNull
    public final TextInputLayout editpinAddress;

    @NonNull
    public final ImageView imageCross;

    @NonNull
    public final ImageView imgAddress;

    @NonNull
    public final ImageView imgPerson;

    @NonNull
    public final ImageView imgPincode;

    @NonNull
    public final TextInputLayout pinAddress;

    @NonNull
    public final TextInputLayout stateAddress;

    @NonNull
    public final RobotoBoldTextView textGetStarted;

    /**
     * Bindable status. The subclass sets a dirty bit, notifies observers and schedules a rebind
     * each time it changes.
     */
    @Bindable
    public Status mStatus;

    /**
     * Views are stored by position, so they must be passed in this exact parameter order; the
     * subclass passes 0 for _localFieldCount because it observes no fields.
     */
    public AxisAddressNewNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnConfirm, TextInputLayout cityAddress, ConstraintLayout constraintCity,
        ConstraintLayout constraintCityState, ConstraintLayout constraintEnterAddress,
        ConstraintLayout constraintEnterPincode, ConstraintLayout constraintState,
        TextInputEditText editTextAddressET, TextInputEditText editTextCityET,
        TextInputEditText editTextPincodeET, TextInputEditText editTextStateET,
        TextInputLayout editpinAddress, ImageView imageCross, ImageView imgAddress,
        ImageView imgPerson, ImageView imgPincode, TextInputLayout pinAddress,
        TextInputLayout stateAddress, RobotoBoldTextView textGetStarted) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.cityAddress = cityAddress;
        this.constraintCity = constraintCity;
        this.constraintCityState = constraintCityState;
        this.constraintEnterAddress = constraintEnterAddress;
        this.constraintEnterPincode = constraintEnterPincode;
        this.constraintState = constraintState;
        this.editTextAddressET = editTextAddressET;
        this.editTextCityET = editTextCityET;
        this.editTextPincodeET = editTextPincodeET;
        this.editTextStateET = editTextStateET;
        this.editpinAddress = editpinAddress;
        this.imageCross = imageCross;
        this.imgAddress = imgAddress;
        this.imgPerson = imgPerson;
        this.imgPincode = imgPincode;
        this.pinAddress = pinAddress;
        this.stateAddress = stateAddress;
        this.textGetStarted = textGetStarted;
    }

    /**
     * Abstract here; the subclass's version marks the binding dirty and requests a rebind so the
     * included loading layout sees the new value.
     */
    public abstract void setMStatus(@Nullable Status mStatus);

    /**
     * Returns the last assigned status, or null before any assignment.
     */
    @Nullable
    public Status getMStatus() {
        return mStatus;
    }

    /**
     * Inflates without a parent; the caller attaches the returned root view.
     */
    @NonNull
    public static AxisAddressNewNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the layout is added to root; otherwise root only supplies layout
     * parameters.
     */
    @NonNull
    public static AxisAddressNewNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Core inflate path: inflateInternal creates the binding registered for
     * R.layout.axis_address_new_new, and the cast depends on that mapping.
     */
    @Deprecated
    @NonNull
    public static AxisAddressNewNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AxisAddressNewNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.axis_address_new_new, root, attachToRoot, component);
    }

    /**
     * Equivalent to the four-argument form with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static AxisAddressNewNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (AxisAddressNewNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.axis_address_new_new, null, false, component);
    }

    /**
     * Wraps an existing root view of this layout instead of inflating a new one.
     */
    public static AxisAddressNewNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AxisAddressNewNewBinding bind(@NonNull View view, @Nullable Object component) {
        // component may be null; only the one-argument overload fills in the default component.
        return (AxisAddressNewNewBinding) ViewDataBinding.bind(component, view, R.layout.axis_address_new_new);
    }
}
