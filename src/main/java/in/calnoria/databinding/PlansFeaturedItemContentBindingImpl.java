/*
 * Fills PlansFeaturedItemContentBinding for its layout. sViewsWithIds gives eleven view ids the
 * slots 1 to 11, and mapBindings returns a twelve-slot array with the root at 0. The private
 * constructor casts each slot to its view type and passes the views to the base class in that
 * class's parameter order. Construction then clears the root tag, ties the root to this binding
 * and calls invalidateAll. The PlanDetails payload set under variable id 66 is only stored, and
 * executeBindings just clears mDirtyFlags under the object's lock.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PlansFeaturedItemContentBindingImpl extends PlansFeaturedItemContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot order here differs from the base constructor's order: txtPlanValue takes slot 1 but
        // is the sixth view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.txtPlanValue, 1);
        sViewsWithIds.put(in.calnoria.R.id.constraintHeader, 2);
        sViewsWithIds.put(in.calnoria.R.id.txtBronzeAmount, 3);
        sViewsWithIds.put(in.calnoria.R.id.txtBronzeDuration, 4);
        sViewsWithIds.put(in.calnoria.R.id.txtGoldAmount, 5);
        sViewsWithIds.put(in.calnoria.R.id.txtGoldDuration, 6);
        sViewsWithIds.put(in.calnoria.R.id.txtPlatinumAmount, 7);
        sViewsWithIds.put(in.calnoria.R.id.txtPlatinumDuration, 8);
        sViewsWithIds.put(in.calnoria.R.id.txtSilverAmount, 9);
        sViewsWithIds.put(in.calnoria.R.id.txtSilverDuration, 10);
        sViewsWithIds.put(in.calnoria.R.id.txtSpecialPlan, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PlansFeaturedItemContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: root at 0, the value text at 1 and the plan views at 2 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PlansFeaturedItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: the first view argument reads slot 2 (constraintHeader), arguments two
        // to five read slots 3 to 6, the sixth reads slot 1 (txtPlanValue), and the rest read
        // slots 7 to 11 in order. Reordering this list or sViewsWithIds without the other binds
        // the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's layout tag; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single bit 0x2L; hasPendingBindings
                // tests only for nonzero.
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
        // Variable id 66 is the only id handled, and a value that is not a PlanDetails throws
        // ClassCastException. Any other id returns false.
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
        // Stores the payload without touching mDirtyFlags or calling requestRebind, so setting it
        // schedules no pass.
        this.mTablePayLoad = TablePayLoad;
}

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Returns false for every change because the binding was built with zero local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags so that hasPendingBindings returns false; no view text is set from
            // the payload.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
