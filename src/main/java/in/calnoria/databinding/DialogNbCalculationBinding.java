/*
 * Declares the typed handle for the dialog_nb_calculation layout: a final reference to each view
 * the layout gives an id. It declares no bindable variables, so it only gives typed access to
 * views. The static inflate and bind methods pass the layout id to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind and cast the instance that comes back to this type. The constructor
 * hands the binding component, root and tracked-field count to ViewDataBinding before it assigns
 * any view field.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * The view fields are final and are assigned only in the constructor, so each one keeps pointing
 * at the view that was inflated with this binding.
 */
public abstract class DialogNbCalculationBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnApply;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final ImageView ivBank;

    @NonNull
    public final RelativeLayout relBankDetail;

    @NonNull
    public final RelativeLayout relImage;

    @NonNull
    public final RelativeLayout relView1;

    @NonNull
    public final RelativeLayout relViewBtm;

    /**
     * Typed as a LinearLayout, so code that adds or arranges child views through this field gets
     * LinearLayout behaviour.
     */
    @NonNull
    public final LinearLayout relative;

    @NonNull
    public final RobotoRegularTextView tvAgentId;

    @NonNull
    public final RobotoRegularTextView tvAmount;

    @NonNull
    public final RobotoMediumTextView tvAn;

    @NonNull
    public final RobotoMediumTextView tvBankName;

    @NonNull
    public final RobotoMediumTextView tvMode;

    @NonNull
    public final RobotoRegularTextView tvModev;

    @NonNull
    public final RobotoBoldTextView tvTotalPrice;

    @NonNull
    public final RobotoRegularTextView tvTransCharge;

    @NonNull
    public final RobotoMediumTextView tvai;

    @NonNull
    public final RobotoBoldTextView tvhPrice;

    @NonNull
    public final RobotoMediumTextView tvsa;

    @NonNull
    public final View vc;

    @NonNull
    public final View vcC;

    @NonNull
    public final View vcSep;

    /**
     * Parameters arrive in the same order as the fields, and the subclass supplies each one cast
     * from its slot in the mapped bindings array.
     */
    public DialogNbCalculationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnApply, TextView btnCancel, ImageView ivBank, RelativeLayout relBankDetail,
            RelativeLayout relImage, RelativeLayout relView1, RelativeLayout relViewBtm,
            LinearLayout relative, RobotoRegularTextView tvAgentId, RobotoRegularTextView tvAmount,
            RobotoMediumTextView tvAn, RobotoMediumTextView tvBankName, RobotoMediumTextView tvMode,
            RobotoRegularTextView tvModev, RobotoBoldTextView tvTotalPrice,
            RobotoRegularTextView tvTransCharge, RobotoMediumTextView tvai, RobotoBoldTextView tvhPrice,
            RobotoMediumTextView tvsa, View vc, View vcC, View vcSep) {
        // The base class must be set up with the component, root and tracked-field count before
        // the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApply = btnApply;
        this.btnCancel = btnCancel;
        this.ivBank = ivBank;
        this.relBankDetail = relBankDetail;
        this.relImage = relImage;
        this.relView1 = relView1;
        this.relViewBtm = relViewBtm;
        this.relative = relative;
        this.tvAgentId = tvAgentId;
        this.tvAmount = tvAmount;
        this.tvAn = tvAn;
        this.tvBankName = tvBankName;
        this.tvMode = tvMode;
        this.tvModev = tvModev;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTransCharge = tvTransCharge;
        this.tvai = tvai;
        this.tvhPrice = tvhPrice;
        this.tvsa = tvsa;
        this.vc = vc;
        this.vcC = vcC;
        this.vcSep = vcSep;
    }

    @NonNull
    public static DialogNbCalculationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNbCalculationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogNbCalculationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_nb_calculation through the data binding path; when attachToRoot is true
        // the new view is added to root, and when it is false root only supplies layout
        // parameters.
        return (DialogNbCalculationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_nb_calculation, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogNbCalculationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false returns a detached view, and LayoutInflater has no
        // parent from which to build layout parameters.
        return (DialogNbCalculationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_nb_calculation, null, false, component);
    }

    public static DialogNbCalculationBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNbCalculationBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view instead of inflating a new one; the view must come from
        // dialog_nb_calculation for the cast to hold.
        return (DialogNbCalculationBinding) ViewDataBinding.bind(component, view, R.layout.dialog_nb_calculation);
    }
}
