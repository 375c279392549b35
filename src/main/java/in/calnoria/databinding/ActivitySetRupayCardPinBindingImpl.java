/*
 * Binds the card-PIN layout's single Status variable to an included loading-state binding,
 * alongside an included toolbar binding. setMStatus stores the value, sets a dirty bit and
 * requests a rebind. executeBindings then copies and clears the bits, forwards the status when its
 * mask matches, and flushes both included bindings. Only the toolbar is observed, in local field
 * slot 0.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class ActivitySetRupayCardPinBindingImpl extends ActivitySetRupayCardPinBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root ConstraintLayout, 1 the toolbar include, 2 the loading
        // include, and 3 to 6 the views mapped by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_axis_bank_account", "loading_state"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_axis_bank_account, R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtSetPinHeading, 3);
        sViewsWithIds.put(R.id.ivBrandLogo, 4);
        sViewsWithIds.put(R.id.reyclerCardSteps, 5);
        sViewsWithIds.put(R.id.txtConfirm, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The included loading binding is held privately and is not one of the observed local fields.
     */
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView01;

    public ActivitySetRupayCardPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySetRupayCardPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (in.calnoria.databinding.ToolbarAxisBankAccountBinding) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (in.calnoria.databinding.LoadingStateBinding) bindings[2];
        // Both included bindings are registered as children, so they run together with this one.
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; mask 0x6 includes it, so the first pass pushes the
                // status.
                mDirtyFlags = 0x4L;
        }
        // Each included binding tracks its own dirty state and is invalidated one by one.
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
        // Pending work in either included binding counts as pending here.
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
                return onChangeToolbar((in.calnoria.databinding.ToolbarAxisBankAccountBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is not in mask 0x6; it only marks this binding as pending.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 36 is accepted; any other id returns false.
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
            // Bit 0x2 passes mask 0x6 on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mStatus
        spice.mudra.network.Status mStatus = this.mStatus;

        // Mask 0x6 covers a new status (0x2) or a full refresh (0x4). Example: dirtyFlags of 0x1
        // from a toolbar change gives 0x1 & 0x6 = 0, so the loading view is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setResource(mStatus);
        }
        // Each included binding runs its own pending work after this binding's changes are
        // applied.
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
