/*
 * Implements the new-device dialog binding, turning one Status into a flag for a frame and a
 * progress bar. The constructor maps the tree into 12 slots, passes the views to the base class,
 * keeps the root, and schedules a full pass. setResource stores the status and sets bit 0x1.
 * executeBindings takes and clears the bits under a lock, compares the status with LOADING, and
 * hands the result to BindingAdapters.showHide for both views.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.loginmodule.BindingAdapters;
import spice.mudra.network.Status;

public class NewDeviceFoundDialogBindingImpl extends NewDeviceFoundDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views with ids are listed here. Slots 0 (the root), 1 (framelayout) and 2
        // (progressBar) are found through their binding tags instead, and those three are the
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.error_msg, 3);
        sViewsWithIds.put(R.id.imageBiometric, 4);
        sViewsWithIds.put(R.id.txtTransferConfirmation, 5);
        sViewsWithIds.put(R.id.constraintAlert, 6);
        sViewsWithIds.put(R.id.imgAlert, 7);
        sViewsWithIds.put(R.id.txtAlertTitle, 8);
        sViewsWithIds.put(R.id.txtAlertDesc, 9);
        sViewsWithIds.put(R.id.txtRegisterDevice, 10);
        sViewsWithIds.put(R.id.rvMyDeviceList, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bit 0x1 marks a changed resource and bit 0x2 a full invalidation. Starting at -1 sets every
     * bit, so the first pass applies everything.
     */
    private long mDirtyFlags = -1L;

    public NewDeviceFoundDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private NewDeviceFoundDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (spice.mudra.utils.RobotoBoldTextView) bindings[9]
                , (spice.mudra.utils.RobotoBoldTextView) bindings[8]
                , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
        );
        this.framelayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so both views get their loading flag from whatever resource is
        // held.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; the 0x3 mask in executeBindings still covers bit 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 58 is accepted; any other id returns false.
        if (58 == variableId) {
            setResource((Status) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified first, then executeBindings is scheduled rather than run here.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one lock keeps a concurrent setResource from
            // having its bit erased; that bit waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status Resource = this.mResource;
        boolean resourceIsLoading = false;
        long dirtyFlagsMapped = (dirtyFlags & 0x3L);
        if (dirtyFlagsMapped != 0) {
            // A null resource compares unequal and gives false without any call on it.
            resourceIsLoading = (Resource) == (Status.LOADING);
        }
        // Example: setResource(Status.LOADING) on clean flags leaves them at 0x1, and 0x1 & 0x3 is
        // 1, so showHide receives true for both views. A later setResource with any other status
        // sends false to both.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.showHide(this.framelayout, resourceIsLoading);
            BindingAdapters.showHide(this.progressBar, resourceIsLoading);
        }
    }
}
