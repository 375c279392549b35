/*
 * Exposes typed references to the views of the activity_sppan_form layout, along with one bindable
 * Status variable whose setter a concrete subclass supplies. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_sppan_form and
 * casts the result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). All view fields are final and are assigned once in the
 * constructor, so an instance stays tied to the one view tree it was built from.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

/**
 * The class is abstract so that the subclass used for this layout supplies setMStatus and the
 * binding work. The casts in the factories depend on the data binding machinery returning that
 * subclass for R.layout.activity_sppan_form.
 */
public abstract class ActivitySppanFormBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout applicantPanNumber;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final RobotoMediumTextView btnStartCapture;
    @NonNull
    public final ConstraintLayout constraintEstAgriIncome;
    @NonNull
    public final ConstraintLayout constraintEstNonAgriIncome;
    @NonNull
    public final ConstraintLayout constraintPanAvailability;
    @NonNull
    public final ConstraintLayout constraintPanNotAvailable;
    @NonNull
    public final TextInputEditText edEstNonAgriIncome;
    @NonNull
    public final TextInputEditText ediTextPanNumber;
    @NonNull
    public final TextInputEditText editEstAgriIncome;
    @NonNull
    public final Guideline guideLine;
    @NonNull
    public final ImageView imgEstAgriIncome;
    @NonNull
    public final ImageView imgEstNonAgriIncome;
    @NonNull
    public final ImageView imgPanCard;
    @NonNull
    public final RadioGroup radioPanAvailability;
    @NonNull
    public final RadioButton rbPanNo;
    @NonNull
    public final RadioButton rbPanYes;
    @NonNull
    public final LinearLayout relScanFinger;
    @NonNull
    public final RelativeLayout relativeMain;
    @NonNull
    public final RelativeLayout rlCoverCapture;
    @NonNull
    public final TextInputLayout textEstAgriIncome;
    /**
     * This is a nested binding for an included layout rather than a View. Its views are reached
     * through its own fields, and it arrives already built.
     */
    @NonNull
    public final ToolbarAxisBankAccountBinding toolbar;
    @NonNull
    public final RobotoBoldTextView tvApplicantPlanDetails;
    @NonNull
    public final RobotoBoldTextView tvForm60;
    @NonNull
    public final RobotoBoldTextView tvPanDetails;
    @NonNull
    public final RobotoMediumTextView txtConfirm;
    @NonNull
    public final TextInputLayout txtEstNonAgriIncome;
    @NonNull
    public final WebView webView;
    /**
     * The subclass reads this field when it binds. Assign it through setMStatus: writing this
     * public field directly skips the setter's dirty marking and rebind request, so nothing is
     * scheduled to refresh the views.
     */
    @Bindable
    public Status mStatus;

    /**
     * Takes the superclass arguments first and then one reference per view, in exactly this
     * parameter order. Neighbouring parameters share types (four ConstraintLayouts in a row, three
     * TextInputEditTexts), so a swapped argument would still compile but would wire the wrong view
     * to a field.
     */
    public ActivitySppanFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextInputLayout applicantPanNumber, Barrier barrier, RobotoMediumTextView btnStartCapture,
                                       ConstraintLayout constraintEstAgriIncome, ConstraintLayout constraintEstNonAgriIncome,
                                       ConstraintLayout constraintPanAvailability, ConstraintLayout constraintPanNotAvailable,
                                       TextInputEditText edEstNonAgriIncome, TextInputEditText ediTextPanNumber,
                                       TextInputEditText editEstAgriIncome, Guideline guideLine, ImageView imgEstAgriIncome,
                                       ImageView imgEstNonAgriIncome, ImageView imgPanCard, RadioGroup radioPanAvailability,
                                       RadioButton rbPanNo, RadioButton rbPanYes, LinearLayout relScanFinger,
                                       RelativeLayout relativeMain, RelativeLayout rlCoverCapture, TextInputLayout textEstAgriIncome,
                                       ToolbarAxisBankAccountBinding toolbar, RobotoBoldTextView tvApplicantPlanDetails,
                                       RobotoBoldTextView tvForm60, RobotoBoldTextView tvPanDetails, RobotoMediumTextView txtConfirm,
                                       TextInputLayout txtEstNonAgriIncome, WebView webView) {
        // Java requires the superclass constructor to run before any field is assigned;
        // _localFieldCount is handed on to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.applicantPanNumber = applicantPanNumber;
        this.barrier = barrier;
        this.btnStartCapture = btnStartCapture;
        this.constraintEstAgriIncome = constraintEstAgriIncome;
        this.constraintEstNonAgriIncome = constraintEstNonAgriIncome;
        this.constraintPanAvailability = constraintPanAvailability;
        this.constraintPanNotAvailable = constraintPanNotAvailable;
        this.edEstNonAgriIncome = edEstNonAgriIncome;
        this.ediTextPanNumber = ediTextPanNumber;
        this.editEstAgriIncome = editEstAgriIncome;
        this.guideLine = guideLine;
        this.imgEstAgriIncome = imgEstAgriIncome;
        this.imgEstNonAgriIncome = imgEstNonAgriIncome;
        this.imgPanCard = imgPanCard;
        this.radioPanAvailability = radioPanAvailability;
        this.rbPanNo = rbPanNo;
        this.rbPanYes = rbPanYes;
        this.relScanFinger = relScanFinger;
        this.relativeMain = relativeMain;
        this.rlCoverCapture = rlCoverCapture;
        this.textEstAgriIncome = textEstAgriIncome;
        this.toolbar = toolbar;
        this.tvApplicantPlanDetails = tvApplicantPlanDetails;
        this.tvForm60 = tvForm60;
        this.tvPanDetails = tvPanDetails;
        this.txtConfirm = txtConfirm;
        this.txtEstNonAgriIncome = txtEstNonAgriIncome;
        this.webView = webView;
    }

    /**
     * Implementations store the value and mark it for the next bind; null is accepted.
     */
    public abstract void setMStatus(@Nullable Status MStatus);

    /**
     * Returns whatever was last stored, which is null until a value has been set.
     */
    @Nullable
    public Status getMStatus() {
        return mStatus;
    }

    /**
     * The usual entry point when a parent is known: it delegates to the four-argument overload
     * with the default component.
     */
    @NonNull
    public static ActivitySppanFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySppanFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout parameters, which is standard LayoutInflater behaviour.
        return (ActivitySppanFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sppan_form, root, attachToRoot, component);
    }

    /**
     * Binds a view already inflated from activity_sppan_form, for example by setContentView, using
     * the default component.
     */
    public static ActivitySppanFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySppanFormBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so that a binding for this layout's view tree is created and then
        // cast to this type.
        return (ActivitySppanFormBinding) ViewDataBinding.bind(component, view, R.layout.activity_sppan_form);
    }

    /**
     * Inflates with no parent, so the caller must add the detached result to a hierarchy itself.
     */
    @NonNull
    public static ActivitySppanFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySppanFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Fixes root to null and attachToRoot to false, which is what makes the single-argument
        // inflate return a detached tree.
        return (ActivitySppanFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sppan_form, null, false, component);
    }
}
