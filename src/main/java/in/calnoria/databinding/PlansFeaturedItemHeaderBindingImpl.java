/*
 * Fills PlansFeaturedItemHeaderBinding for its layout: mapBindings places the root
 * ConstraintLayout at slot 0 and the Space and three text views at slots 1 to 4. The private
 * constructor passes those views to the base class in the base class's own parameter order.
 * Construction clears the root's tag, links the root to this binding and calls invalidateAll,
 * which sets mDirtyFlags and requests a rebind. The PlanDetails payload arrives through
 * setVariable under id 66 or through setTablePayLoad and is only stored. executeBindings clears
 * the flags under the object's lock and writes no view.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlansFeaturedItemHeaderBindingImpl extends PlansFeaturedItemHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.emptySpace, 1);
        sViewsWithIds.put(in.calnoria.R.id.txtPlanName, 2);
        sViewsWithIds.put(in.calnoria.R.id.txtPlanPrice, 3);
        sViewsWithIds.put(in.calnoria.R.id.txtPlanDuration, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlansFeaturedItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four ids at 1 to 4, one more than the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PlansFeaturedItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (txtPlanDuration) is passed second, with slots 2 and 3 after it. This matches the
        // base parameters emptySpace, txtPlanDuration, txtPlanName, txtPlanPrice rather than the
        // slot order.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[1]
            , (spice.mudra.utils.RobotoLightTextView) bindings[4]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L overwrites the initial all-ones value; any nonzero flag counts as pending.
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
        // Any id other than 66 returns false. A value for id 66 that is not a PlanDetails throws
        // ClassCastException.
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
        // Only assigns the field; the flags and the rebind request are left untouched.
        this.mTablePayLoad = TablePayLoad;
}

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no field change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state; nothing is read from the payload.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
