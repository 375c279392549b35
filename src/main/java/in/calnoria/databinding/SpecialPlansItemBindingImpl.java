/*
 * Fills one plan row from a SpecialPlanPayload. setSpecialPlan, or setVariable with id 65, stores
 * the payload in the parent's field, sets dirty bit 0x1 and requests a rebind. executeBindings
 * copies and clears the bits under the lock, reads commission and txnSlab once, and passes them to
 * addSpecialPlanValue for the two text views. invalidateAll sets bit 0x2 so the first pass runs
 * even with no payload.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SpecialPlansItemBindingImpl extends SpecialPlansItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table heading has an id but no binding expression, so it gets fixed slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.table_heading_layout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SpecialPlansItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: 0 is the root LinearLayout, 1 and 2 are the amount and commission
        // views, and 3 is the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SpecialPlansItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TableLayout) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the two text views are bound, so their marker tags are cleared. The table
        // in slot 3 was found by id and has no marker tag.
        this.mboundView0.setTag(null);
        this.txtAmount.setTag(null);
        this.txtCommission.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-views bit, and it is assigned rather than OR-ed because the pass
                // tests 0x3, which also covers 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 65 is the id of specialPlan, the same id sent to notifyPropertyChanged. Other ids return
        // false.
        if (65 == variableId) {
            setSpecialPlan((spice.mudra.prefferedplan.model.SpecialPlanPayload) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpecialPlan(@Nullable spice.mudra.prefferedplan.model.SpecialPlanPayload SpecialPlan) {
        // The field is written before the dirty bit, so the pass that clears the bit reads the new
        // payload.
        this.mSpecialPlan = SpecialPlan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together, so a setter that runs during the pass
        // schedules a fresh rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String specialPlanCommission = null;
        java.lang.String specialPlanTxnSlab = null;
        // The payload is read once into a local, so both views use the same object even if the
        // setter runs meanwhile.
        spice.mudra.prefferedplan.model.SpecialPlanPayload specialPlan = mSpecialPlan;

        // This matches after setSpecialPlan (0x1 & 0x3 = 1) or invalidateAll (0x2 & 0x3 = 2).
        if ((dirtyFlags & 0x3L) != 0) {



                // If the payload is null, both values stay null and addSpecialPlanValue receives
                // null for each view.
                if (specialPlan != null) {
                    // read specialPlan.commission
                    specialPlanCommission = specialPlan.getCommission();
                    // read specialPlan.txnSlab
                    specialPlanTxnSlab = specialPlan.getTxnSlab();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // txnSlab goes to txtAmount and commission goes to txtCommission, both through the
            // same adapter.
            spice.mudra.prefferedplan.model.SpecialPlanResponseKt.addSpecialPlanValue(this.txtAmount, specialPlanTxnSlab);
            spice.mudra.prefferedplan.model.SpecialPlanResponseKt.addSpecialPlanValue(this.txtCommission, specialPlanCommission);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): specialPlan
        flag 1 (0x2L): null
    flag mapping end*/
}
