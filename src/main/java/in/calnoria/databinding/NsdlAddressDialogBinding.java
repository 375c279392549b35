/*
 * Declares the binding for the nsdl_address_dialog layout. It holds nineteen public view
 * references and one bindable variable, mStatus, of type Status. The views are one
 * AppCompatButton, five ConstraintLayouts, four TextInputLayouts, four TextInputEditTexts, four
 * ImageViews and one text view. A concrete subclass locates the views, passes them through this
 * constructor and implements setMStatus, while getMStatus reads the stored field. Instances come
 * only from the static inflate and bind overloads, which pass the layout id to ViewDataBinding.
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

public abstract class NsdlAddressDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnConfirm;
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
    @Bindable
    public Status mStatus;

    /**
     * Stores each located view in a final field, so the references stay fixed for the life of the
     * binding. _localFieldCount goes to the base class as the number of observable fields it
     * tracks.
     */
    public NsdlAddressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnConfirm, TextInputLayout cityAddress, ConstraintLayout constraintCity,
        ConstraintLayout constraintCityState, ConstraintLayout constraintEnterAddress,
        ConstraintLayout constraintEnterPincode, ConstraintLayout constraintState,
        TextInputEditText editTextAddressET, TextInputEditText editTextCityET,
        TextInputEditText editTextPincodeET, TextInputEditText editTextStateET,
        TextInputLayout editpinAddress, ImageView imageCross, ImageView imgAddress, ImageView imgPerson,
        ImageView imgPincode, TextInputLayout pinAddress, TextInputLayout stateAddress,
        RobotoBoldTextView textGetStarted) {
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

    public abstract void setMStatus(@Nullable Status mStatus);

    /**
     * Returns whatever mStatus currently holds, which may be null.
     */
    @Nullable
    public Status getMStatus() {
        return mStatus;
    }

    /**
     * Supplies the default component from DataBindingUtil, which is null when none has been
     * registered.
     */
    @NonNull
    public static NsdlAddressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, using the default component.
     */
    @NonNull
    public static NsdlAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the dialog layout is added to root; otherwise root, if given, only
     * supplies layout parameters for the inflated root.
     */
    @NonNull
    @Deprecated
    public static NsdlAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.nsdl_address_dialog, root, attachToRoot, component);
    }

    /**
     * With a null parent the root's XML layout parameters are not resolved against a container,
     * and the caller attaches the returned view.
     */
    @NonNull
    @Deprecated
    public static NsdlAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.nsdl_address_dialog, null, false, component);
    }

    /**
     * Wraps a view already inflated from nsdl_address_dialog, using the default component.
     */
    public static NsdlAddressDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NsdlAddressDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the base class builds the matching binding, then casts it to
        // this type.
        return (NsdlAddressDialogBinding)ViewDataBinding.bind(component, view, R.layout.nsdl_address_dialog);
    }
}
