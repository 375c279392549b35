/*
 * Declares the typed view handles and two bindable plan variables for the renew-plan dialog
 * layout, along with the static entry points that create them. The inflate overloads inflate the
 * fragment_renew_plan_list_dialog layout through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view that has already been inflated. In both cases the base machinery builds
 * the concrete subclass, which calls the protected-style constructor here with each view already
 * located. That subclass also supplies the two abstract setters. This class holds the variable
 * fields and returns them from plain getters.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRenewPlanListDialogBinding extends ViewDataBinding {

    /**
     * All view fields are final and assigned once by the constructor. Callers read them directly,
     * and this class never replaces or hides any of them.
     */
    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView btnPayNow;

    /**
     * constraintWithVip and constraintWithoutVip are separate containers. Nothing in this class
     * changes their visibility, so choosing between them is left to the code that holds the
     * binding.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintWithVip;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintWithoutVip;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideLine;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideLine2;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View hDivider;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgDevice;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgDeviceVip;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgSpiceVip;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgTopNodge;

    @NonNull
    public final LinearLayout llVipPlans;

    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView txtAdd;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtAmount;

    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView txtAmountValue;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtDAmount;

    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView txtDAmountValue;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtDValidity;

    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView txtDValidityValue;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtDeviceAmount;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtDeviceAmountDiscount;

    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView txtDeviceAmountValue;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtMustHave;

    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView txtSpiceATM;

    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView txtValidity;

    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView txtValidityValue;

    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView txtVipDMembership;

    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView txtVipMembership;

    /**
     * Read through getPlanBannerDetails and written only through the abstract setter, so any
     * rebind logic belongs in the subclass's override.
     */
    @Bindable
    public spice.mudra.prefferedplan.model.PlanBannerDetails planBannerDetails;
    @Bindable
    public spice.mudra.prefferedplan.model.PlanDate planDate;

    /**
     * Parameters are sorted by name in character-code order, so txtDValidity comes before
     * txtDeviceAmount. A subclass must pass every view in exactly this position, because swapped
     * views of the same type would still compile. _localFieldCount tells the base class how many
     * observable fields the subclass tracks.
     */
    public FragmentRenewPlanListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , spice.mudra.utils.RobotoMediumTextView btnPayNow, androidx.constraintlayout.widget.ConstraintLayout constraintWithVip
        , androidx.constraintlayout.widget.ConstraintLayout constraintWithoutVip, androidx.constraintlayout.widget.Guideline guideLine
        , androidx.constraintlayout.widget.Guideline guideLine2, View hDivider, androidx.appcompat.widget.AppCompatImageView imgDevice
        , androidx.appcompat.widget.AppCompatImageView imgDeviceVip, androidx.appcompat.widget.AppCompatImageView imgSpiceVip, androidx.appcompat.widget.AppCompatImageView imgTopNodge
        , LinearLayout llVipPlans, spice.mudra.utils.RobotoBoldTextView txtAdd, spice.mudra.utils.RobotoRegularTextView txtAmount
        , spice.mudra.utils.RobotoBoldTextView txtAmountValue, spice.mudra.utils.RobotoRegularTextView txtDAmount, spice.mudra.utils.RobotoBoldTextView txtDAmountValue
        , spice.mudra.utils.RobotoRegularTextView txtDValidity, spice.mudra.utils.RobotoBoldTextView txtDValidityValue, spice.mudra.utils.RobotoRegularTextView txtDeviceAmount
        , spice.mudra.utils.RobotoRegularTextView txtDeviceAmountDiscount, spice.mudra.utils.RobotoBoldTextView txtDeviceAmountValue, spice.mudra.utils.RobotoRegularTextView txtMustHave
        , spice.mudra.utils.RobotoBoldTextView txtSpiceATM, spice.mudra.utils.RobotoRegularTextView txtValidity, spice.mudra.utils.RobotoBoldTextView txtValidityValue
        , spice.mudra.utils.RobotoBoldTextView txtVipDMembership, spice.mudra.utils.RobotoBoldTextView txtVipMembership) {
        // The base constructor runs before any view field is assigned, so nothing it triggers may
        // read these fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPayNow = btnPayNow;
        this.constraintWithVip = constraintWithVip;
        this.constraintWithoutVip = constraintWithoutVip;
        this.guideLine = guideLine;
        this.guideLine2 = guideLine2;
        this.hDivider = hDivider;
        this.imgDevice = imgDevice;
        this.imgDeviceVip = imgDeviceVip;
        this.imgSpiceVip = imgSpiceVip;
        this.imgTopNodge = imgTopNodge;
        this.llVipPlans = llVipPlans;
        this.txtAdd = txtAdd;
        this.txtAmount = txtAmount;
        this.txtAmountValue = txtAmountValue;
        this.txtDAmount = txtDAmount;
        this.txtDAmountValue = txtDAmountValue;
        this.txtDValidity = txtDValidity;
        this.txtDValidityValue = txtDValidityValue;
        this.txtDeviceAmount = txtDeviceAmount;
        this.txtDeviceAmountDiscount = txtDeviceAmountDiscount;
        this.txtDeviceAmountValue = txtDeviceAmountValue;
        this.txtMustHave = txtMustHave;
        this.txtSpiceATM = txtSpiceATM;
        this.txtValidity = txtValidity;
        this.txtValidityValue = txtValidityValue;
        this.txtVipDMembership = txtVipDMembership;
        this.txtVipMembership = txtVipMembership;
    }

    /**
     * Abstract, so each concrete binding decides whether storing a value also marks it dirty and
     * schedules a rebind.
     */
    public abstract void setPlanBannerDetails(@Nullable spice.mudra.prefferedplan.model.PlanBannerDetails PlanBannerDetails);
    @Nullable
    public spice.mudra.prefferedplan.model.PlanBannerDetails getPlanBannerDetails() {
        return planBannerDetails;
    }

    /**
     * Like setPlanBannerDetails, the stored value is read back through getPlanDate.
     */
    public abstract void setPlanDate(@Nullable spice.mudra.prefferedplan.model.PlanDate PlanDate);
    @Nullable
    public spice.mudra.prefferedplan.model.PlanDate getPlanDate() {
        return planDate;
    }

    /**
     * Uses DataBindingUtil's default component. attachToRoot decides whether the inflated tree is
     * added to root or only uses root for layout parameters.
     */
    @NonNull
    public static FragmentRenewPlanListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the root view gets no layout parameters
     * from a container.
     */
    @NonNull
    public static FragmentRenewPlanListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRenewPlanListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding. The cast holds only while
        // that layout's binding class is this type or a subclass.
        return (FragmentRenewPlanListDialogBinding)ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.fragment_renew_plan_list_dialog, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentRenewPlanListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The same path as the overload above, but root and attachToRoot are passed through
        // instead of null and false.
        return (FragmentRenewPlanListDialogBinding)ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.fragment_renew_plan_list_dialog, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps an existing view instead of inflating a new one, so view must be the root of this same
     * layout.
     */
    public static FragmentRenewPlanListDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRenewPlanListDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast depends on the layout id matching the binding class that the base machinery
        // looks up for it.
        return (FragmentRenewPlanListDialogBinding)ViewDataBinding.bind(bindingComponent, view, in.calnoria.R.layout.fragment_renew_plan_list_dialog);
    }
}
