/*
 * Binds the PPI withdrawal layout and relays its one Status value into a nested loading-state
 * binding taken from an included layout. setMStatus, or setVariable with id 36, stores the value,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then hands the value to the nested
 * binding's setResource and runs that binding's pending work in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each cover the nested binding as well as this one.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import spice.mudra.network.Status;

public class ActivityWithdrawPpiBindingImpl extends ActivityWithdrawPpiBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Slot 1 of the 13-slot array receives the binding of the included loading_state layout,
        // which sits inside the root at slot 0. The remaining views are found by id in slots 2 to
        // 12.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {in.calnoria.R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.relUpper, 2);
        sViewsWithIds.put(in.calnoria.R.id.ivCloseB, 3);
        sViewsWithIds.put(in.calnoria.R.id.parent, 4);
        sViewsWithIds.put(in.calnoria.R.id.txtDWalletBalance, 5);
        sViewsWithIds.put(in.calnoria.R.id.txtWallet, 6);
        sViewsWithIds.put(in.calnoria.R.id.imgWithdraw, 7);
        sViewsWithIds.put(in.calnoria.R.id.tileamt, 8);
        sViewsWithIds.put(in.calnoria.R.id.edamt, 9);
        sViewsWithIds.put(in.calnoria.R.id.relBottom, 10);
        sViewsWithIds.put(in.calnoria.R.id.btnNext, 11);
        sViewsWithIds.put(in.calnoria.R.id.tvNoteDesc, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final LoadingStateBinding mboundView01;

    public ActivityWithdrawPpiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawPpiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            );
        this.mboundView01 = (LoadingStateBinding) bindings[1];
        // Marks the nested binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so a full rebind also redoes its own values and
        // not only the Status handed to it.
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
        // Work waiting only in the nested binding still counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes the same lifecycle as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a setter that runs during the pass
            // set a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status MStatus = mStatus;
        // Runs for either bit: 0x1 after setMStatus or 0x2 after invalidateAll. Example:
        // setMStatus(Status.LOADING) leaves 0x1, and 0x1 & 0x3 is nonzero, so the nested binding
        // receives LOADING; a null status is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setResource(MStatus);
        }
        // Runs the nested binding right after its value is set, so it shows the new Status in this
        // pass rather than in a later one of its own.
        executeBindingsOn(mboundView01);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MStatus
        flag 1 (0x2L): null
    flag mapping end*/
}
