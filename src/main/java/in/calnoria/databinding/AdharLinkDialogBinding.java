/*
 * Holds typed references to the views of the adhar_link_dialog layout and one bindable Status
 * variable, and offers static inflate and bind factories that build an instance through
 * ViewDataBinding. A caller gets a binding from inflate, which creates new views, or from bind,
 * which wraps an existing root view. It then reaches views through the public final fields and
 * sets the variable through setMStatus, whose body is in the subclass. Each factory without a
 * component argument forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent().
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class AdharLinkDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnConfirm;
    @NonNull
    public final ConstraintLayout constraintEnterAddress;
    @NonNull
    public final TextInputEditText editTextAddressET;
    @NonNull
    public final ImageView imageCross;
    @NonNull
    public final TextInputLayout pinAddress;
    @NonNull
    public final RadioButton rbAlreadySeeded;
    @NonNull
    public final RadioButton rbNeverSeeded;
    @NonNull
    public final RecyclerView recyclerBank;
    @NonNull
    public final RobotoRegularTextView textAlreadySeeded;
    @NonNull
    public final RobotoBoldTextView textGetStarted;
    @NonNull
    public final RobotoRegularTextView textHaveYouSeeded;
    @NonNull
    public final RobotoRegularTextView textNeverSeededWithAnother;
    /**
     * Holds the last value given to setMStatus, which getMStatus returns. In the shown code it is
     * assigned only by the subclass's setMStatus.
     */
    @Bindable
    public Status mStatus;

    /**
     * Takes every view the subclass has already looked up and stores each one once. The fields are
     * final, so these references stay fixed for the life of the binding. _localFieldCount goes to
     * ViewDataBinding as the number of observed local fields.
     */
    public AdharLinkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnConfirm, ConstraintLayout constraintEnterAddress,
            TextInputEditText editTextAddressET, ImageView imageCross, TextInputLayout pinAddress,
            RadioButton rbAlreadySeeded, RadioButton rbNeverSeeded, RecyclerView recyclerBank,
            RobotoRegularTextView textAlreadySeeded, RobotoBoldTextView textGetStarted,
            RobotoRegularTextView textHaveYouSeeded,
            RobotoRegularTextView textNeverSeededWithAnother) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.constraintEnterAddress = constraintEnterAddress;
        this.editTextAddressET = editTextAddressET;
        this.imageCross = imageCross;
        this.pinAddress = pinAddress;
        this.rbAlreadySeeded = rbAlreadySeeded;
        this.rbNeverSeeded = rbNeverSeeded;
        this.recyclerBank = recyclerBank;
        this.textAlreadySeeded = textAlreadySeeded;
        this.textGetStarted = textGetStarted;
        this.textHaveYouSeeded = textHaveYouSeeded;
        this.textNeverSeededWithAnother = textNeverSeededWithAnother;
    }

    /**
     * Abstract, so the concrete subclass decides what happens on assignment besides storing the
     * value.
     */
    public abstract void setMStatus(@Nullable Status mStatus);

    @Nullable
    public Status getMStatus() {
        return mStatus;
    }

    @NonNull
    public static AdharLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only supplies layout
        // parameters and the caller must add the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdharLinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so the new view is not attached and gets no layout parameters from one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdharLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the result always holds a detached view tree. The
        // cast expects inflateInternal to return the binding made for R.layout.adhar_link_dialog.
        return (AdharLinkDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adhar_link_dialog, null, false, component);
    }

    @Deprecated
    @NonNull
    public static AdharLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Forwards all four arguments unchanged, together with this layout's id.
        return (AdharLinkDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adhar_link_dialog, root, attachToRoot, component);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static AdharLinkDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdharLinkDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks ViewDataBinding for the binding of this layout id on the given view and casts it to
        // this type.
        return (AdharLinkDialogBinding)ViewDataBinding.bind(component, view, R.layout.adhar_link_dialog);
    }
}
