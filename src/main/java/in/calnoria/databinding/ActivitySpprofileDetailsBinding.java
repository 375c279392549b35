/*
 * Exposes typed references to the views of the activity_spprofile_details layout, along with a
 * bindable Status variable whose setter is left abstract. Fields are final and are filled once by
 * the constructor from the arguments a subclass passes in. Each static inflate and bind method
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_spprofile_details and casts the result. The overloads without a component
 * substitute DataBindingUtil.getDefaultComponent().
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoLightTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract because the concrete subclass for this layout implements setMStatus; the factory casts
 * rely on the data binding machinery producing that subclass for
 * R.layout.activity_spprofile_details.
 */
public abstract class ActivitySpprofileDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintOccupation;
    @NonNull
    public final ConstraintLayout constraintYearlyIncomeRange;
    @NonNull
    public final ImageView imgOccupation;
    @NonNull
    public final ImageView imgYearlyIncomeRange;
    @NonNull
    public final RobotoRegularTextView occupationTittle;
    /**
     * The radio groups are separate, so each holds its own checked button (rbIndia or rbNonIndia
     * here, rbExposedYes or rbExposedNo in radioPoliticallyExposed); reading a choice means asking
     * the group or the buttons directly.
     */
    @NonNull
    public final RadioGroup radioFAFTADeclaration;
    @NonNull
    public final RadioGroup radioPoliticallyExposed;
    @NonNull
    public final RadioButton rbExposedNo;
    @NonNull
    public final RadioButton rbExposedYes;
    @NonNull
    public final RadioButton rbIndia;
    @NonNull
    public final RadioButton rbNonIndia;
    @NonNull
    public final RelativeLayout relativeOccupation;
    @NonNull
    public final RelativeLayout relativeYearlyIncomeRange;
    /**
     * Nothing here supplies an adapter for the spinners; their entries must come from the layout
     * or from the code that uses this binding.
     */
    @NonNull
    public final Spinner spnOccupation;
    @NonNull
    public final Spinner spnYearlyIncomeRange;
    /**
     * This is a nested binding for the included toolbar layout, not a View; its views are reached
     * through its own fields.
     */
    @NonNull
    public final ToolbarAxisBankAccountBinding toolbar;
    @NonNull
    public final RobotoBoldTextView tvApplicantIncome;
    @NonNull
    public final RobotoBoldTextView tvApplicantPlanDetails;
    @NonNull
    public final RobotoBoldTextView tvFAFTADeclaration;
    @NonNull
    public final RobotoMediumTextView txtConfirm;
    @NonNull
    public final RobotoLightTextView txtMsgNote;
    @NonNull
    public final RobotoRegularTextView txtYearlyIncomeRange;
    /**
     * Assign this through setMStatus, because a direct write to the public field marks nothing
     * dirty and schedules no rebind.
     */
    @Bindable
    public Status mStatus;

    /**
     * View references follow the three superclass arguments in a fixed order. Several neighbours
     * share a type (four RadioButtons, two Spinners, three RobotoBoldTextViews), so a misordered
     * call still compiles but stores the wrong view in a field.
     */
    public ActivitySpprofileDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              ConstraintLayout constraintOccupation, ConstraintLayout constraintYearlyIncomeRange,
                                              ImageView imgOccupation, ImageView imgYearlyIncomeRange,
                                              RobotoRegularTextView occupationTittle, RadioGroup radioFAFTADeclaration,
                                              RadioGroup radioPoliticallyExposed, RadioButton rbExposedNo,
                                              RadioButton rbExposedYes, RadioButton rbIndia, RadioButton rbNonIndia,
                                              RelativeLayout relativeOccupation, RelativeLayout relativeYearlyIncomeRange,
                                              Spinner spnOccupation, Spinner spnYearlyIncomeRange,
                                              ToolbarAxisBankAccountBinding toolbar, RobotoBoldTextView tvApplicantIncome,
                                              RobotoBoldTextView tvApplicantPlanDetails, RobotoBoldTextView tvFAFTADeclaration,
                                              RobotoMediumTextView txtConfirm, RobotoLightTextView txtMsgNote,
                                              RobotoRegularTextView txtYearlyIncomeRange) {
        // Must come first in the constructor under Java rules; the binding component, root and
        // local field count go to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintOccupation = constraintOccupation;
        this.constraintYearlyIncomeRange = constraintYearlyIncomeRange;
        this.imgOccupation = imgOccupation;
        this.imgYearlyIncomeRange = imgYearlyIncomeRange;
        this.occupationTittle = occupationTittle;
        this.radioFAFTADeclaration = radioFAFTADeclaration;
        this.radioPoliticallyExposed = radioPoliticallyExposed;
        this.rbExposedNo = rbExposedNo;
        this.rbExposedYes = rbExposedYes;
        this.rbIndia = rbIndia;
        this.rbNonIndia = rbNonIndia;
        this.relativeOccupation = relativeOccupation;
        this.relativeYearlyIncomeRange = relativeYearlyIncomeRange;
        this.spnOccupation = spnOccupation;
        this.spnYearlyIncomeRange = spnYearlyIncomeRange;
        this.toolbar = toolbar;
        this.tvApplicantIncome = tvApplicantIncome;
        this.tvApplicantPlanDetails = tvApplicantPlanDetails;
        this.tvFAFTADeclaration = tvFAFTADeclaration;
        this.txtConfirm = txtConfirm;
        this.txtMsgNote = txtMsgNote;
        this.txtYearlyIncomeRange = txtYearlyIncomeRange;
    }

    /**
     * The subclass decides how a new Status, possibly null, reaches the views.
     */
    public abstract void setMStatus(@Nullable Status MStatus);

    /**
     * Returns the last stored value, or null if nothing has been set.
     */
    @Nullable
    public Status getMStatus() {
        return mStatus;
    }

    /**
     * Delegates to the four-argument overload with the default component.
     */
    @NonNull
    public static ActivitySpprofileDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySpprofileDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot,
                                                          @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters and the caller attaches
        // the tree; with true, the tree is added to root, as LayoutInflater does.
        return (ActivitySpprofileDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_spprofile_details,
                root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from activity_spprofile_details, using the default component.
     */
    public static ActivitySpprofileDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySpprofileDetailsBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        // The layout id tells ViewDataBinding which layout's binding to create for this view
        // before the cast.
        return (ActivitySpprofileDetailsBinding) ViewDataBinding.bind(component, view, R.layout.activity_spprofile_details);
    }

    /**
     * Produces a detached tree with no parent layout parameters, via the component overload.
     */
    @NonNull
    public static ActivitySpprofileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySpprofileDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Hard-codes a null root and attachToRoot false, which gives the single-argument inflate
        // its detached result.
        return (ActivitySpprofileDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_spprofile_details,
                null, false, component);
    }
}
