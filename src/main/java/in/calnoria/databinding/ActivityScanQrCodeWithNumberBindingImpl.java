/*
 * Binds a layout that combines a barcode scanner view, a pan number input area and two included
 * layouts: a toolbar and a loading-state panel. The public constructor locates every view into a
 * 12-slot array, and the private one hands those views to the superclass and registers both
 * included bindings as children. A Status set through setMStatus or setVariable marks a dirty bit
 * and schedules a rebind. executeBindings then forwards that Status to the loading-state binding
 * and flushes both children. The dirty bits are read and written under the instance lock, while
 * each child keeps its own flags.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;

public class ActivityScanQrCodeWithNumberBindingImpl extends ActivityScanQrCodeWithNumberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the two included layouts take slots 1 and 2, so the named views
        // below start at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_black_bg", "loading_state"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_black_bg,
                R.layout.loading_state});
        // Maps view ids to slots 3 to 11, which the private constructor casts into typed fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zxing_barcode_scanner, 3);
        sViewsWithIds.put(R.id.constraintUrnNo, 4);
        sViewsWithIds.put(R.id.viewUrn, 5);
        sViewsWithIds.put(R.id.txtOr, 6);
        sViewsWithIds.put(R.id.constraintPanAvailability, 7);
        sViewsWithIds.put(R.id.imgPanCard, 8);
        sViewsWithIds.put(R.id.applicantPanNumber, 9);
        sViewsWithIds.put(R.id.ediTextPanNumber, 10);
        sViewsWithIds.put(R.id.txtAddCash, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final LoadingStateBinding mboundView01;

    /**
     * mapBindings walks the inflated root and fills a 12-entry array using the two tables above.
     */
    public ActivityScanQrCodeWithNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityScanQrCodeWithNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the included toolbar binding, which onFieldChange handles
        // as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (in.calnoria.databinding.ToolbarBlackBgBinding) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (android.view.View) bindings[5]
            , (com.journeyapps.barcodescanner.CompoundBarcodeView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the root has been located.
        this.mboundView0.setTag(null);
        this.mboundView01 = (LoadingStateBinding) bindings[2];
        // Makes this binding the parent of each included binding, so a rebind requested by a child
        // goes through this one.
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.toolbarMain);
        setRootTag(root);
        // Forces a full first bind by replacing the initial all-ones flag value with the
        // invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier status or toolbar bits are dropped;
                // 0x4 alone still passes the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        toolbarMain.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; if they are clear, a pending change in either child
            // still counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarMain.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and is reported as not handled by returning
        // false.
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
            // Bit 0x2 is set even when the same Status is passed again, so every call leads to a
            // rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is passed to both children, so lifecycle-aware values they observe follow
        // this owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarMain.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarMain((in.calnoria.databinding.ToolbarBlackBgBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarMain(in.calnoria.databinding.ToolbarBlackBgBinding ToolbarMain, int fieldId) {
        // Only fieldId 0 marks bit 0x1; other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing under the lock means a setter called during the bind
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status mStatus = this.mStatus;
        // Mask 0x6 covers the status bit and the invalidate-all bit. After setMStatus the flags
        // are 0x2, so the loading state gets the new Status, while a toolbar-only change (0x1)
        // skips this call.
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView01.setResource(mStatus);
        }
        // Children are bound last, so the loading-state binding runs with the Status just passed
        // to it.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarMain);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarMain
        flag 1 (0x2L): mStatus
        flag 2 (0x4L): null
    flag mapping end*/
}
