/*
 * Binds a ConstraintLayout root holding one RecyclerView and two medium text views, found through
 * the ids in sViewsWithIds, and keeps a PlanDetails payload set through setVariable or
 * setTablePayLoad. The public constructor lets mapBindings fill a four-slot array. The private
 * constructor casts those slots into the base class, then invalidateAll marks the binding dirty
 * and requests a rebind. Dirty state lives in mDirtyFlags, guarded by this, and executeBindings
 * only clears it without writing anything into the views.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlansFeaturedContentBindingImpl extends PlansFeaturedContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are indexes into the array mapBindings returns; slot 0 is taken by the
        // root, so the ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.remarks, 1);
        sViewsWithIds.put(in.calnoria.R.id.recylerviewContent, 2);
        sViewsWithIds.put(in.calnoria.R.id.txtSpecialPlan, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlansFeaturedContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 must be one more than the highest slot in sViewsWithIds: the root at 0 plus
        // the three id slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlansFeaturedContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields matches onFieldChange, which observes nothing. Slot 2
        // (recylerviewContent) is passed first, then slot 1 (remarks) and slot 3 (txtSpecialPlan),
        // so the casts follow the base constructor's parameter order, not the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tag is only needed while mapping, so it is cleared here before setRootTag
        // ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten, not ORed, so the initial all-ones value becomes the
                // single bit 0x2L. Any nonzero value keeps hasPendingBindings true until
                // executeBindings runs.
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
        // Only variable id 66 is handled, and its value is cast to PlanDetails, so a value of
        // another type throws ClassCastException. Any other id returns false and leaves the
        // payload unchanged.
        if (66 == variableId) {
            setTablePayLoad((spice.mudra.prefferedplan.model.PlanDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTablePayLoad(@Nullable spice.mudra.prefferedplan.model.PlanDetails TablePayLoad) {
        // The payload is only stored: no flag is raised and no rebind is requested.
        this.mTablePayLoad = TablePayLoad;
}

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the same lock as the writers is the whole pass; no view is
            // written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
