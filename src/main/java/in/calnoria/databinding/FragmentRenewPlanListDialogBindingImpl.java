/*
 * Concrete binding for the renew-plan dialog. It maps twenty-eight slots of the view tree into the
 * views the base class declares, and it observes no fields. Its two variable setters only store
 * their values. Neither touches the dirty flags, so no plan data flows into the views from here.
 * The flags still run the usual cycle: they start fully set, invalidateAll sets them to 0x4, and
 * executeBindings clears them.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRenewPlanListDialogBindingImpl extends FragmentRenewPlanListDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings builds no nested bindings.
        sIncludes = null;
        // Slot 0 is the root LinearLayout and named views fill 1 through 27, for 28 slots in all.
        // That matches the count given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.imgSpiceVip, 1);
        sViewsWithIds.put(in.calnoria.R.id.imgTopNodge, 2);
        sViewsWithIds.put(in.calnoria.R.id.llVipPlans, 3);
        sViewsWithIds.put(in.calnoria.R.id.constraintWithoutVip, 4);
        sViewsWithIds.put(in.calnoria.R.id.txtVipMembership, 5);
        sViewsWithIds.put(in.calnoria.R.id.txtAmount, 6);
        sViewsWithIds.put(in.calnoria.R.id.txtAmountValue, 7);
        sViewsWithIds.put(in.calnoria.R.id.guideLine, 8);
        sViewsWithIds.put(in.calnoria.R.id.txtValidity, 9);
        sViewsWithIds.put(in.calnoria.R.id.txtValidityValue, 10);
        sViewsWithIds.put(in.calnoria.R.id.hDivider, 11);
        sViewsWithIds.put(in.calnoria.R.id.txtMustHave, 12);
        sViewsWithIds.put(in.calnoria.R.id.txtSpiceATM, 13);
        sViewsWithIds.put(in.calnoria.R.id.txtDeviceAmount, 14);
        sViewsWithIds.put(in.calnoria.R.id.txtDeviceAmountValue, 15);
        sViewsWithIds.put(in.calnoria.R.id.txtDeviceAmountDiscount, 16);
        sViewsWithIds.put(in.calnoria.R.id.imgDevice, 17);
        sViewsWithIds.put(in.calnoria.R.id.txtAdd, 18);
        sViewsWithIds.put(in.calnoria.R.id.constraintWithVip, 19);
        sViewsWithIds.put(in.calnoria.R.id.imgDeviceVip, 20);
        sViewsWithIds.put(in.calnoria.R.id.txtVipDMembership, 21);
        sViewsWithIds.put(in.calnoria.R.id.txtDAmount, 22);
        sViewsWithIds.put(in.calnoria.R.id.txtDAmountValue, 23);
        sViewsWithIds.put(in.calnoria.R.id.guideLine2, 24);
        sViewsWithIds.put(in.calnoria.R.id.txtDValidity, 25);
        sViewsWithIds.put(in.calnoria.R.id.txtDValidityValue, 26);
        sViewsWithIds.put(in.calnoria.R.id.btnPayNow, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public FragmentRenewPlanListDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object array indexed by the slot numbers above. The private
        // constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentRenewPlanListDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which is why onFieldChange can simply return
        // false. The casts follow the base constructor's name order, not the slot order, so
        // btnPayNow in slot 27 comes first.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoMediumTextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[18]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[23]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[25]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[26]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[16]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[13]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[21]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping located it.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. With no included binding, there is nothing else to
                // invalidate.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this object's own flags can be pending, because there are no child bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification can mark anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46 and 47 are the ids routed to the two plan setters. Any other id returns false, so the
        // caller knows the variable was not taken.
        if (46 == variableId) {
            setPlanBannerDetails((spice.mudra.prefferedplan.model.PlanBannerDetails) variable);
        }
        else if (47 == variableId) {
            setPlanDate((spice.mudra.prefferedplan.model.PlanDate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanBannerDetails(@Nullable spice.mudra.prefferedplan.model.PlanBannerDetails PlanBannerDetails) {
        // Stores the reference for getPlanBannerDetails only. It sets no dirty bit, calls no
        // notifyPropertyChanged and requests no rebind.
        this.planBannerDetails = PlanBannerDetails;
    }

    @Override
    public void setPlanDate(@Nullable spice.mudra.prefferedplan.model.PlanDate PlanDate) {
        // Same as setPlanBannerDetails: the value is stored for getPlanDate and nothing else
        // happens.
        this.planDate = PlanDate;
    }

    @Override
    public void executeBindings() {
        // nothing is bound from variables; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
