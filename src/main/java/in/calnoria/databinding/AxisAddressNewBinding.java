/*
 * Declares the typed view holder for the axis_address_new layout: one final field per identified
 * view, plus a bindable Status variable. Its static factories either inflate the layout or attach
 * to an already inflated root. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.axis_address_new, passes
 * the default component when none is given, and casts the result to this type. The subclass
 * AxisAddressNewBindingImpl supplies the view references through the constructor and decides what
 * setting mStatus does.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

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
import spice.mudra.utils.RobotoRegularTextView;

/**
 * @see #bind(View)
 */
public abstract class AxisAddressNewBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned exactly once in the constructor, so the reference
     * stays fixed for the binding's lifetime.
     */
    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final RobotoRegularTextView cityTite;

    @NonNull
    public final ConstraintLayout constraintCity;

    @NonNull
    public final ConstraintLayout constraintCityState;

    @NonNull
    public final ConstraintLayout constraintEnterAddress;

    @NonNull
    public final ConstraintLayout constraintPincode;

    @NonNull
    public final ConstraintLayout constraintState;

    /**
     * The only editable text field declared here; city, pincode and state are held in the three
     * Spinner fields below instead.
     */
    @NonNull
    public final TextInputEditText editTextAddressET;

    @NonNull
    public final ImageView imageCross;

    @NonNull
    public final ImageView imgAddress;

    @NonNull
    public final ImageView imgPerson;

    @NonNull
    public final ImageView imgState;

    @NonNull
    public final RobotoRegularTextView physicalTittle;

    @NonNull
    public final TextInputLayout pinAddress;

    @NonNull
    public final RobotoRegularTextView pincodeTittle;

    @NonNull
    public final RelativeLayout relativeCity;

    @NonNull
    public final RelativeLayout relativePincode;

    @NonNull
    public final RelativeLayout relativeState;

    @NonNull
    public final Spinner spnCity;

    @NonNull
    public final Spinner spnPincode;

    @NonNull
    public final Spinner spnState;

    @NonNull
    public final RobotoBoldTextView textGetStarted;

    @Bindable
    public Status mStatus;

    /**
     * _localFieldCount is the number of observable fields the binding tracks, and the subclass
     * passes 0. The other arguments are stored by position, so a caller must pass the views in
     * exactly this parameter order.
     */
    public AxisAddressNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnConfirm, RobotoRegularTextView cityTite, ConstraintLayout constraintCity,
        ConstraintLayout constraintCityState, ConstraintLayout constraintEnterAddress,
        ConstraintLayout constraintPincode, ConstraintLayout constraintState,
        TextInputEditText editTextAddressET, ImageView imageCross, ImageView imgAddress,
        ImageView imgPerson, ImageView imgState, RobotoRegularTextView physicalTittle,
        TextInputLayout pinAddress, RobotoRegularTextView pincodeTittle, RelativeLayout relativeCity,
        RelativeLayout relativePincode, RelativeLayout relativeState, Spinner spnCity,
        Spinner spnPincode, Spinner spnState, RobotoBoldTextView textGetStarted) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.cityTite = cityTite;
        this.constraintCity = constraintCity;
        this.constraintCityState = constraintCityState;
        this.constraintEnterAddress = constraintEnterAddress;
        this.constraintPincode = constraintPincode;
        this.constraintState = constraintState;
        this.editTextAddressET = editTextAddressET;
        this.imageCross = imageCross;
        this.imgAddress = imgAddress;
        this.imgPerson = imgPerson;
        this.imgState = imgState;
        this.physicalTittle = physicalTittle;
        this.pinAddress = pinAddress;
        this.pincodeTittle = pincodeTittle;
        this.relativeCity = relativeCity;
        this.relativePincode = relativePincode;
        this.relativeState = relativeState;
        this.spnCity = spnCity;
        this.spnPincode = spnPincode;
        this.spnState = spnState;
        this.textGetStarted = textGetStarted;
    }

    /**
     * Left abstract so the subclass decides whether a new status marks the binding dirty or
     * schedules a rebind.
     */
    public abstract void setMStatus(@Nullable Status mStatus);

    /**
     * Returns the last value assigned, or null if nothing has been assigned yet.
     */
    @Nullable
    public Status getMStatus() {
        return mStatus;
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static AxisAddressNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters and may be null.
     */
    @NonNull
    public static AxisAddressNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Core inflate path: inflateInternal builds the binding registered for
     * R.layout.axis_address_new, and the cast depends on that layout resolving to this class.
     */
    @Deprecated
    @NonNull
    public static AxisAddressNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AxisAddressNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.axis_address_new, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static AxisAddressNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (AxisAddressNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.axis_address_new, null, false, component);
    }

    /**
     * Wraps a root view of this layout that is already inflated, instead of inflating a new one.
     */
    public static AxisAddressNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AxisAddressNewBinding bind(@NonNull View view, @Nullable Object component) {
        // component may be null here; the default component is filled in only by the one-argument
        // overload.
        return (AxisAddressNewBinding) ViewDataBinding.bind(component, view, R.layout.axis_address_new);
    }
}
