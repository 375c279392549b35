/*
 * Binds the funding screen's layout to one nullable Status, passing it to an included
 * loading-state layout, while an included toolbar keeps its own binding. Static tables place the
 * root in slot 0, the toolbar include in slot 1, the loading include in slot 2 and 19 views in
 * slots 3 to 21 of a 22-element array. A dirty-flag mask under the instance lock records Status
 * changes, toolbar changes and full refreshes. executeBindings consumes that mask and then flushes
 * both included bindings. Invalidation, pending-work checks and the lifecycle owner reach both
 * included bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivitySpaccountFundingctivityBindingImpl extends ActivitySpaccountFundingctivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 is the total number of slots, and it must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Both includes hang off the root: the toolbar takes slot 1 and the loading state slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_axis_bank_account", "loading_state"},
            new int[] {1, 2},
            new int[] {in.calnoria.R.layout.toolbar_axis_bank_account, in.calnoria.R.layout.loading_state});
        // Each view ID is given its slot; the constructor casts slots 3 to 21 in the base class's
        // parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serviceOffer, 3);
        sViewsWithIds.put(R.id.imgOfferTwo, 4);
        sViewsWithIds.put(R.id.offerTxtTwo, 5);
        sViewsWithIds.put(R.id.offerKnowMoreTwo, 6);
        sViewsWithIds.put(R.id.txtCustomerDetails, 7);
        sViewsWithIds.put(R.id.constraintApplicantMobile, 8);
        sViewsWithIds.put(R.id.imgMobileNumber, 9);
        sViewsWithIds.put(R.id.tilMobileNumber, 10);
        sViewsWithIds.put(R.id.mobileNo, 11);
        sViewsWithIds.put(R.id.constraintApplicantFName, 12);
        sViewsWithIds.put(R.id.imgApplicant, 13);
        sViewsWithIds.put(R.id.tilApplicantFName, 14);
        sViewsWithIds.put(R.id.edApplicantFName, 15);
        sViewsWithIds.put(R.id.constraintAmount, 16);
        sViewsWithIds.put(R.id.imgAmount, 17);
        sViewsWithIds.put(R.id.tilAmount, 18);
        sViewsWithIds.put(R.id.edAmount, 19);
        sViewsWithIds.put(R.id.txtAddCash, 20);
        sViewsWithIds.put(R.id.txtMsgNote, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The loading binding is kept here because the base class has no field for it, so this class
     * alone forwards Status to it.
     */
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView01;

    public ActivitySpaccountFundingctivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivitySpaccountFundingctivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 means only the toolbar binding is observed, as local field 0. The loading
        // binding is not watched for changes.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (in.calnoria.databinding.ToolbarAxisBankAccountBinding) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[20]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[7]
            , (spice.mudra.utils.RobotoLightTextView) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 holds the loading include, as set in sIncludes.
        this.mboundView01 = (in.calnoria.databinding.LoadingStateBinding) bindings[2];
        // Both included bindings are registered as children of this binding.
        setContainedBinding(mboundView01);
        setContainedBinding(toolbar);
        setRootTag(root);
    invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to bit 0x4 passes the 0x6 test, so the next pass resends Status to the
                // loading layout.
                mDirtyFlags = 0x4L;
        }
                toolbar.invalidateAll();
                // The toolbar is invalidated first, then the loading layout, and then one rebind
                // is requested for all three.
                mboundView01.invalidateAll();
                requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
        // The toolbar is checked first, then the loading layout; either one with pending work
        // makes this binding pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
        // Only toolbar field ID 0 sets bit 0x1. Other IDs return false, so no rebind follows from
        // them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarAxisBankAccountBinding) object, fieldId);
        }
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status mStatus = this.mStatus;

        // A toolbar-only change leaves the mask at 0x1, which fails 0x6, so setResource is
        // skipped. After setMStatus the mask is 0x2, so the Status is sent.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView01.setResource(mStatus);
        }
        // Both included bindings are flushed on every pass, the toolbar first, whatever the flags
        // hold.
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): mStatus
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded to each included layout so their observers share this screen's
        // lifecycle.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setMStatus(@Nullable spice.mudra.network.Status MStatus) {
        // The value is stored before bit 0x2 is set, so a concurrent executeBindings never sees
        // the flag without the value.
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 36 is the only accepted ID. A wrong object type fails the cast, and any
        // other ID returns false.
        if (36 == variableId) {
            setMStatus((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
