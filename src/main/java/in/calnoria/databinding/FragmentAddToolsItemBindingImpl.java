/*
 * Implements the tools-item binding by mapping six slots of the inflated tree: the root, the
 * included loading_state binding and four views with ids. A change to mStatus sets bit 0x1 and a
 * full invalidation sets bit 0x2 in mDirtyFlags, under the object's lock. requestRebind then leads
 * to executeBindings, which clears the flags and passes mStatus to the included binding's
 * setResource when either bit is set. Invalidation, pending-binding checks and the lifecycle owner
 * all propagate to the included binding.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentAddToolsItemBindingImpl extends FragmentAddToolsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the included loading_state binding, and 2 to 5 the views
        // with ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the root at index 0, and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {in.calnoria.R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.recyclerMain, 2);
        sViewsWithIds.put(in.calnoria.R.id.progressLoadmore, 3);
        sViewsWithIds.put(in.calnoria.R.id.buttonProceed, 4);
        sViewsWithIds.put(in.calnoria.R.id.textEmptyTools, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView0;

    public FragmentAddToolsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddToolsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            );
        // The root ConstraintLayout has no field in the parent class, so it is held here; its
        // plain tag is then cleared.
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView0 = (in.calnoria.databinding.LoadingStateBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // Called last, after mboundView0 is assigned, because invalidateAll dereferences it; it
        // replaces the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending 0x1 is absorbed, since 0x2 alone makes
                // executeBindings push mStatus.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 36 is accepted, matching the id notified in setMStatus; other ids
        // return false.
        if (36 == variableId) {
            setMStatus((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMStatus(@Nullable spice.mudra.network.Status MStatus) {
        this.mStatus = MStatus;
        synchronized(this) {
            // OR keeps an earlier 0x2 intact until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed together under the lock, so a concurrent setMStatus is not
        // lost: it sets its bit again and schedules another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status mStatus = this.mStatus;
        // 0x3 covers both a new mStatus (0x1) and a full invalidation (0x2). For example, right
        // after the constructor the flags are 0x2, so the first pass pushes mStatus, which is null
        // if it was never set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setResource(mStatus);
        }
        // Flushes the included binding in the same pass, so it reflects the Status just passed to
        // it.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
