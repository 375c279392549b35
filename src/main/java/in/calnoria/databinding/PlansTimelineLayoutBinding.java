/*
 * Holds references to the views of the plans_timeline_layout layout and provides static factories
 * that inflate or bind that layout. It declares no bindable variable, and nothing in this class
 * writes content into the views. The three short factories pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads resolve R.layout.plans_timeline_layout
 * through ViewDataBinding and return the binding for it.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class PlansTimelineLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintTimelineFlexi;
    @NonNull
    public final ConstraintLayout constraintTimelineOneTime;
    /**
     * Guidelines are ConstraintLayout positioning helpers and draw nothing themselves. The two
     * fields here give code access to them alongside the visible views.
     */
    @NonNull
    public final Guideline guidelineCharges;
    @NonNull
    public final Guideline guidelineCharges2;
    @NonNull
    public final ImageView imgCurrentPlanExpiry;
    @NonNull
    public final ImageView imgPayRemain;
    @NonNull
    public final RelativeLayout relTimelineMain;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View timelineOne;
    /**
     * The text fields use two view types: RobotoRegularTextView for some entries and
     * RobotoBoldTextView for others. Swapping a field for one of the other type changes the
     * constructor signature.
     */
    @NonNull
    public final RobotoRegularTextView txtFirstInstallment;
    @NonNull
    public final RobotoBoldTextView txtFirstInstallmentValue;
    @NonNull
    public final RobotoRegularTextView txtNextDate;
    @NonNull
    public final RobotoRegularTextView txtPaidFromDist;
    @NonNull
    public final RobotoBoldTextView txtPaidFromDistDate;
    @NonNull
    public final RobotoRegularTextView txtPaidFromDistOneTime;
    @NonNull
    public final RobotoBoldTextView txtPaidFromDistOneTimeValue;
    @NonNull
    public final RobotoRegularTextView txtPaidFromMyWallet;
    @NonNull
    public final RobotoBoldTextView txtPaidUpDate;
    @NonNull
    public final RobotoRegularTextView txtPaidUpForDay;
    @NonNull
    public final RobotoBoldTextView txtRemainDate;
    @NonNull
    public final RobotoRegularTextView txtSecondInstallment;
    @NonNull
    public final RobotoBoldTextView txtSecondInstallmentValue;
    @NonNull
    public final RobotoRegularTextView txtValidTill;

    /**
     * Stores each of the twenty-two views in a final field, in argument order. Several arguments
     * share a type, so a caller that swaps two of them still compiles but wires the wrong views.
     */
    public PlansTimelineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintTimelineFlexi, ConstraintLayout constraintTimelineOneTime, Guideline guidelineCharges, Guideline guidelineCharges2, ImageView imgCurrentPlanExpiry, ImageView imgPayRemain, RelativeLayout relTimelineMain, View timelineOne, RobotoRegularTextView txtFirstInstallment, RobotoBoldTextView txtFirstInstallmentValue, RobotoRegularTextView txtNextDate, RobotoRegularTextView txtPaidFromDist, RobotoBoldTextView txtPaidFromDistDate, RobotoRegularTextView txtPaidFromDistOneTime, RobotoBoldTextView txtPaidFromDistOneTimeValue, RobotoRegularTextView txtPaidFromMyWallet, RobotoBoldTextView txtPaidUpDate, RobotoRegularTextView txtPaidUpForDay, RobotoBoldTextView txtRemainDate, RobotoRegularTextView txtSecondInstallment, RobotoBoldTextView txtSecondInstallmentValue, RobotoRegularTextView txtValidTill) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintTimelineFlexi = constraintTimelineFlexi;
        this.constraintTimelineOneTime = constraintTimelineOneTime;
        this.guidelineCharges = guidelineCharges;
        this.guidelineCharges2 = guidelineCharges2;
        this.imgCurrentPlanExpiry = imgCurrentPlanExpiry;
        this.imgPayRemain = imgPayRemain;
        this.relTimelineMain = relTimelineMain;
        this.timelineOne = timelineOne;
        this.txtFirstInstallment = txtFirstInstallment;
        this.txtFirstInstallmentValue = txtFirstInstallmentValue;
        this.txtNextDate = txtNextDate;
        this.txtPaidFromDist = txtPaidFromDist;
        this.txtPaidFromDistDate = txtPaidFromDistDate;
        this.txtPaidFromDistOneTime = txtPaidFromDistOneTime;
        this.txtPaidFromDistOneTimeValue = txtPaidFromDistOneTimeValue;
        this.txtPaidFromMyWallet = txtPaidFromMyWallet;
        this.txtPaidUpDate = txtPaidUpDate;
        this.txtPaidUpForDay = txtPaidUpForDay;
        this.txtRemainDate = txtRemainDate;
        this.txtSecondInstallment = txtSecondInstallment;
        this.txtSecondInstallmentValue = txtSecondInstallmentValue;
        this.txtValidTill = txtValidTill;
    }

    @NonNull
    public static PlansTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent. When attachToRoot is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlansTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root is not attached and gets no layout parameters
        // from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PlansTimelineLayoutBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component. The result is cast
        // to this class in the two-argument overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static PlansTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.plans_timeline_layout and returns its binding, which
        // is assigned to this type without an explicit cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.plans_timeline_layout, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static PlansTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, which is the same as the three-argument
        // form with no root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.plans_timeline_layout, null, false, bindingComponent);
    }
    @Deprecated
    public static PlansTimelineLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Narrows the generic ViewDataBinding returned by bind to this layout's binding class.
        return (PlansTimelineLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.plans_timeline_layout);
    }
}
