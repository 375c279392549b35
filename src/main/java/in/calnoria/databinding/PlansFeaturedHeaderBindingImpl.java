/*
 * Fills PlansFeaturedHeaderBinding for the plans_featured_header layout. mapBindings collects the
 * root ConstraintLayout and the recylerviewHeader RecyclerView into a two-slot array, and the
 * private constructor hands slot 1 to the base class. Construction ends with invalidateAll, which
 * sets mDirtyFlags and requests a rebind. The PlanDetails payload arrives through setVariable
 * under id 66 or through setTablePayLoad and is only stored. executeBindings clears the flags
 * under the object's lock and writes nothing to the views.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlansFeaturedHeaderBindingImpl extends PlansFeaturedHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.recylerviewHeader, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlansFeaturedHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and recylerviewHeader at 1, which is one more than the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PlansFeaturedHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared first, and setRootTag then links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed, so the initial all-ones value is
                // replaced by 0x2L.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock as the writers. The result is true from
            // construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 66 is accepted, and its value must be a PlanDetails or the cast throws. Any
        // other id returns false.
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
        // No rebind is requested and no flag changes, so setting the payload leaves
        // hasPendingBindings as it was.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
