/*
 * Binds the transaction-success layout's views into the typed fields of its parent binding and
 * forwards the bindable status to the single loading-state include. Static tables tell mapBindings
 * where each of the 26 slots goes, and the constructor hands the views to the superclass,
 * registers the include and marks everything dirty. setMStatus and onChangeLoadingView set bits in
 * a shared three-bit mask under the object's lock. executeBindings snapshots and clears that mask,
 * calls setResource on the include when bit 1 or 2 is set, then runs the include's own bindings.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;

public class ActivitySpqrSuccessTransactBindingImpl extends ActivitySpqrSuccessTransactBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 26 slots: slot 0 for the root, slot 1 for the loading-state include, and slots 2 to 25
        // for the 24 views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // The include sits under the root, index 0, and its name, slot and layout id are given as
        // one-element parallel arrays.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // View id to slot pairs; the private constructor casts bindings entries by these numbers,
        // so both must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llAccountCreated, 2);
        sViewsWithIds.put(R.id.activiationTitle, 3);
        sViewsWithIds.put(R.id.activationIcon, 4);
        sViewsWithIds.put(R.id.linear_speaker, 5);
        sViewsWithIds.put(R.id.wallet_icon, 6);
        sViewsWithIds.put(R.id.tvAmountSuccess, 7);
        sViewsWithIds.put(R.id.tvAmtInRoman, 8);
        sViewsWithIds.put(R.id.linearMain, 9);
        sViewsWithIds.put(R.id.llApplicantInfo, 10);
        sViewsWithIds.put(R.id.ivspqr, 11);
        sViewsWithIds.put(R.id.tvSpqrName, 12);
        sViewsWithIds.put(R.id.tvAcn, 13);
        sViewsWithIds.put(R.id.tvMonNo, 14);
        sViewsWithIds.put(R.id.accountNumberValue, 15);
        sViewsWithIds.put(R.id.tvName, 16);
        sViewsWithIds.put(R.id.tvTransid, 17);
        sViewsWithIds.put(R.id.tvrrnNum, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.layoutShareReceipt, 20);
        sViewsWithIds.put(R.id.layoutPrintReceipt, 21);
        sViewsWithIds.put(R.id.layoutHelp, 22);
        sViewsWithIds.put(R.id.llBackHome, 23);
        sViewsWithIds.put(R.id.viewShadow, 24);
        sViewsWithIds.put(R.id.btnDone, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySpqrSuccessTransactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 26-entry array from the tables above, then the private constructor
        // unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivitySpqrSuccessTransactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the loading include, handled as local field 0 in
        // onFieldChange; the views follow the superclass's alphabetical parameter order.
        super(bindingComponent, root, 1
            , (spice.mudra.utils.RobotoMediumTextView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            , (android.widget.Button) bindings[25]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[23]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[16]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[17]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[18]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[6]
            );
        // loadingView is already set by the superclass constructor, so it can be registered as a
        // contained binding here.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 2 set, so the first executeBindings call forwards the current status,
        // null at this point, to the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 2 alone; the include is then invalidated
                // separately so its own bindings rerun too.
                mDirtyFlags = 0x4L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is either a dirty bit here or pending bindings inside the loading
            // include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // 36 is the binding id of the mStatus variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            setMStatus((Status) variable);
        }
        else {
            // Any id other than 36 reports false and leaves the binding untouched.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMStatus(@Nullable Status MStatus) {
        // The value is stored before the bit is set. Example: from 0 the mask becomes 0x2, 0x2 &
        // 0x6 is non-zero, so the next pass calls setResource with it.
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is given the same lifecycle owner as this binding.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the loading include, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // Field id 0 on the include sets bit 0 and reports a change; other field ids return false.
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
            // Snapshot and reset happen under one lock, so a setMStatus arriving mid-pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status mStatus = this.mStatus;
        // Bit 0 alone does not pass the 0x6 mask. Example: a change reported by the include gives
        // 0x1 & 0x6 = 0, so only executeBindingsOn runs.
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setResource(mStatus);
        }
        // Runs after setResource so the include renders the new status in the same pass.
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L) : loadingView
        flag 1 (0x2L) : mStatus
        flag 2 (0x4L) : null
    flag mapping end*/
}
