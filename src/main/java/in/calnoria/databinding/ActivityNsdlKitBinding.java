/*
 * Typed view holder for the activity_nsdl_kit layout. It holds eleven view references, one nested
 * toolbar binding, a single observable Status, and static factories that inflate the layout or
 * attach to an existing hierarchy. The constructor only stores references a subclass has already
 * located. The Status setter is left abstract so the subclass can pair storing the value with
 * rebinding.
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
import spice.mudra.utils.RobotoMediumTextView;

public abstract class ActivityNsdlKitBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final ConstraintLayout constraintMain;

    @NonNull
    public final ConstraintLayout constraintMobileNo;

    @NonNull
    public final TextInputEditText editTextDigit;

    @NonNull
    public final TextInputEditText editTextInstNoET;

    @NonNull
    public final ImageView imgTick;

    @NonNull
    public final RobotoMediumTextView textFive;

    @NonNull
    public final RobotoBoldTextView textFourDigit;

    @NonNull
    public final RobotoBoldTextView textGetStarted;

    @NonNull
    public final TextInputLayout textInputDgit;

    @NonNull
    public final TextInputLayout textInputFirstName;

    /**
     * Child binding for the included toolbar layout. Its views are reached through it, not through
     * this class.
     */
    @NonNull
    public final ToolbarAxisBankAccountBinding toolbar;

    /**
     * getMStatus returns this field as-is. It stays null until something assigns it.
     */
    @Bindable
    public Status mMStatus;

    /**
     * Several parameters share a type: two ConstraintLayouts, two TextInputEditTexts, two
     * RobotoBoldTextViews and two TextInputLayouts. A swapped argument pair therefore compiles yet
     * wires views to the wrong fields.
     */
    public ActivityNsdlKitBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnSubmit, ConstraintLayout constraintMain, ConstraintLayout constraintMobileNo,
        TextInputEditText editTextDigit, TextInputEditText editTextInstNoET, ImageView imgTick,
        RobotoMediumTextView textFive, RobotoBoldTextView textFourDigit,
        RobotoBoldTextView textGetStarted, TextInputLayout textInputDgit,
        TextInputLayout textInputFirstName, ToolbarAxisBankAccountBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.constraintMain = constraintMain;
        this.constraintMobileNo = constraintMobileNo;
        this.editTextDigit = editTextDigit;
        this.editTextInstNoET = editTextInstNoET;
        this.imgTick = imgTick;
        this.textFive = textFive;
        this.textFourDigit = textFourDigit;
        this.textGetStarted = textGetStarted;
        this.textInputDgit = textInputDgit;
        this.textInputFirstName = textInputFirstName;
        this.toolbar = toolbar;
    }

    @Nullable
    public Status getMStatus() {
        return mMStatus;
    }

    /**
     * Left abstract. The implementing class decides how storing the value triggers a rebind.
     */
    public abstract void setMStatus(@Nullable Status mStatus);

    /**
     * Supplies the default DataBindingComponent. When attachToRoot is true, the inflated tree is
     * added to root.
     */
    @NonNull
    public static ActivityNsdlKitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so no parent layout params are applied and the
     * caller adds the root itself.
     */
    @NonNull
    public static ActivityNsdlKitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_nsdl_kit through the data binding runtime and casts the binding it returns
     * to this type.
     */
    @Deprecated
    @NonNull
    public static ActivityNsdlKitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityNsdlKitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_nsdl_kit, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityNsdlKitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityNsdlKitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_nsdl_kit, null, false, component);
    }

    /**
     * Binds to an already-inflated activity_nsdl_kit hierarchy instead of inflating a new one.
     */
    public static ActivityNsdlKitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNsdlKitBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNsdlKitBinding)ViewDataBinding.bind(component, view, R.layout.activity_nsdl_kit);
    }
}
