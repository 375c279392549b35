/*
 * Wires the ekyc module activity layout, which includes a toolbar layout and a loading-state
 * layout, and forwards the bound status to the loading-state include. Setting the status raises a
 * dirty bit and asks for a rebind. executeBindings later takes and clears the bits under the lock,
 * hands the status to the loading-state binding when a relevant bit is set, and then runs the
 * pending bindings of both includes. Invalidation, pending checks and lifecycle owners are passed
 * on to the two included bindings as well.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;

public class EkycModuleActivityBindingImpl extends EkycModuleActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both layouts are included in the root at slot 0, and their bindings go to slots 1 and 2.
        // The plain views with ids take slots 3 and 4, which gives 5 slots.
        sIncludes.setIncludes(0, 
            new String[] {"csp_toolbar", "loading_state"},
            new int[] {1, 2},
            new int[] {R.layout.csp_toolbar,
                R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTopView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView01;

    public EkycModuleActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EkycModuleActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is room for one observed field, which onFieldChange treats as the toolbar binding.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (in.calnoria.databinding.CspToolbarBinding) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (in.calnoria.databinding.LoadingStateBinding) bindings[2];
        // Marking both includes as contained bindings routes a rebind requested by either one
        // through this binding.
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit. It falls inside the 0x6 mask that
                // executeBindings tests, so the next pass resends the status.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in either include counts too, since this binding runs their bindings as
        // part of its own pass.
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
        switch (localFieldId) {
        case 0 :
            return onChangeToolbar((in.calnoria.databinding.CspToolbarBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.CspToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    // Bit 0x1 records a toolbar change. It is outside the 0x6 mask, so it only
                    // marks work as pending and leads to the toolbar's own pass, not to a resend
                    // of the status.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (36 == variableId) {
                setMStatus((Status) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setMStatus(@Nullable Status MStatus) {
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under id 36, the same id setVariable accepts for this property.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass raises fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status mStatus = this.mStatus;
        Status mStatusSuccessNull = null;

        // After setMStatus the flags are 0x2, and 0x2 & 0x6 is nonzero, so the status goes to the
        // loading-state binding. After only a toolbar change the flags are 0x1, the test fails,
        // and the loading-state binding is not given a new value.
        if (((dirtyFlags & 0x6L) != 0) && (mStatus != null)) {
                mStatusSuccessNull = mStatus;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            mboundView01.setResource(mStatusSuccessNull);
        }
        // Each include's pending bindings run here, after the status has been passed on.
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
