/*
 * Builds the distributor-contact binding from an inflated view tree. mapBindings fills a 13-slot
 * array from the include and id tables, and the private constructor hands those slots to the
 * parent's fields. The only observed child is the included deposit toolbar, which shares
 * invalidation, lifecycle owner and execution with this binding. Its one dirty-flag word is
 * guarded by synchronizing on this.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityDistributerContactBindingImpl extends ActivityDistributerContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout, slot 1 the toolbar include, and slots 2 to 12 the
        // views listed below, so the size must be at least 12 + 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The toolbar include sits inside the root view in slot 0, and its binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_deposit"},
            new int[] {1},
            new int[] {R.layout.toolbar_deposit});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.distributerDet, 2);
        sViewsWithIds.put(R.id.constraintDistributer, 3);
        sViewsWithIds.put(R.id.topViewIcon, 4);
        sViewsWithIds.put(R.id.distributerName, 5);
        sViewsWithIds.put(R.id.callNumber, 6);
        sViewsWithIds.put(R.id.distEmail, 7);
        sViewsWithIds.put(R.id.distributerLead, 8);
        sViewsWithIds.put(R.id.ll_superPDetails, 9);
        sViewsWithIds.put(R.id.topViewIconLead, 10);
        sViewsWithIds.put(R.id.distLeadName, 11);
        sViewsWithIds.put(R.id.callNumberDistLead, 12);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityDistributerContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 must match the size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDistributerContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable local field, the toolbar at localFieldId 0. The casts
        // follow the parent's parameter order, so bindings[6] becomes callNumber and bindings[1]
        // becomes toolbar.
        super(bindingComponent, root, 1
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[11]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[8]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (in.calnoria.databinding.ToolbarDepositBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Routes the toolbar's rebind requests through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 clears the toolbar bit 0x1 while keeping the word nonzero, so a
                // bind is pending.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's own pending state also counts, so this returns true even when only the
        // include has work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 returns false. A whole-object change (fieldId 0) on the
        // toolbar sets bit 0x1 and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarDepositBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarDepositBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are reset before the toolbar executes; this binding writes none of its own
            // views.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
