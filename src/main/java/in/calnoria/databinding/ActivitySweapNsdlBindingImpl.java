/*
 * Concrete binding for activity_sweap_nsdl that also owns two included layouts: the toolbar
 * binding and a LoadingStateBinding. mapBindings fills 11 slots, and the includes at slots 1 and 2
 * receive their own bindings. Both are registered as contained, and invalidation, pending checks,
 * execution and the lifecycle owner are passed down to them. setMStatus sets dirty bit 0x2 and
 * requests a rebind. executeBindings copies and clears the flags under the lock, pushes mStatus
 * into the loading state when 0x2 or 0x4 is set, then runs both child bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivitySweapNsdlBindingImpl extends ActivitySweapNsdlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 11 slots. setIncludes(0, ...) places both includes under the root at slot
        // 0, with the toolbar layout at slot 1 and the loading_state layout at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_axis_bank_account", "loading_state"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_axis_bank_account,
                R.layout.loading_state});
        // Slots 3 to 10 are plain views found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.terms_and_cond, 6);
        sViewsWithIds.put(R.id.constraintBottom, 7);
        sViewsWithIds.put(R.id.textOpenBankAccount, 8);
        sViewsWithIds.put(R.id.constraintDontWant, 9);
        sViewsWithIds.put(R.id.textDontWantActivate, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The loading-state binding from slot 2. The superclass has no field for it, so it is kept
     * here for setResource and delegation.
     */
    @Nullable
    private final LoadingStateBinding mboundView01;

    public ActivitySweapNsdlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySweapNsdlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the one local observed field, the toolbar binding, handled as localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[8]
            , (in.calnoria.databinding.ToolbarAxisBankAccountBinding) bindings[1]
            , (android.view.View) bindings[5]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (in.calnoria.databinding.LoadingStateBinding) bindings[2];
        // Registers both includes as children, so their rebinds are driven from this binding.
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. It lies in the 0x6 mask, so the next pass pushes
                // mStatus even if it was never set.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so each redraws its own views on the same pass.
        toolbar.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child still has unexecuted work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only localFieldId 0, the toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarAxisBankAccountBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
        // fieldId 0 means the whole toolbar object changed. Bit 0x1 is outside the 0x6 mask, so it
        // marks the binding pending without causing a setResource call.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the same id that setMStatus passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing.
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
        // The field is written before the dirty bit, so the pass triggered by requestRebind reads
        // the new value.
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setMStatus that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status mStatus = this.mStatus;

        // After setMStatus the flags are 0x2, and 0x2 & 0x6 is nonzero, so the value is pushed.
        // After invalidateAll (0x4) it is pushed too. A toolbar change alone (0x1) gives 0 and
        // skips it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setResource(mStatus);
        }
        // The children run after this binding's own update, so the loading state executes with the
        // resource just set.
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView01);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to both children so their bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
