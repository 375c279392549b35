/*
 * Concrete binding for the account-opening form. The constructor maps 19 view slots, passes the
 * form views to the base class, and registers a toolbar include and a loading-state include as
 * children. A status stored through setMStatus sets a dirty bit. The next executeBindings pass
 * hands that status to the loading-state child, then lets both children flush their own changes.
 * All changes to the mask happen under the instance lock.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ActivitySavingBankNsdlaccountBindingImpl extends ActivitySavingBankNsdlaccountBinding {
    /**
     * Slot 0 holds the root; the toolbar layout is included at slot 1 and the loading-state layout
     * at slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Form views without binding expressions go to slots 3 through 18, keyed by view id.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a toolbar change, 0x2 a new mStatus, and 0x4 a full refresh. Starting at all
     * ones means work is pending until the constructor resets the mask.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final LoadingStateBinding mboundView01;

    static {
        // 19 slots, numbered 0 to 18; this must equal the size passed to mapBindings in the public
        // constructor.
        ViewDataBinding.IncludedLayouts _sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes = _sIncludes;
        _sIncludes.setIncludes(0, new String[]{"toolbar_axis_bank_account", "loading_state"}, new int[]{1, 2}, new int[]{R.layout.toolbar_axis_bank_account, R.layout.loading_state});
        SparseIntArray _sViewsWithIds = new SparseIntArray();
        sViewsWithIds = _sViewsWithIds;
        _sViewsWithIds.put(R.id.serviceOfferTwo, 3);
        sViewsWithIds.put(R.id.imgOfferTwo, 4);
        sViewsWithIds.put(R.id.offerTxtTwo, 5);
        sViewsWithIds.put(R.id.offerKnowMoreTwo, 6);
        sViewsWithIds.put(R.id.textApplicant, 7);
        sViewsWithIds.put(R.id.tilMobileNumber, 8);
        sViewsWithIds.put(R.id.mobileNo, 9);
        sViewsWithIds.put(R.id.termsLayout, 10);
        sViewsWithIds.put(R.id.check_box_ppe, 11);
        sViewsWithIds.put(R.id.tvDeclarationPPE, 12);
        sViewsWithIds.put(R.id.termsLayoutBitCoin, 13);
        sViewsWithIds.put(R.id.check_box_bitcoin, 14);
        sViewsWithIds.put(R.id.tvDeclarationBitcoin, 15);
        sViewsWithIds.put(R.id.rlButtonProceed, 16);
        sViewsWithIds.put(R.id.txtProceed, 17);
        sViewsWithIds.put(R.id.walleButton, 18);
    }

    public ActivitySavingBankNsdlaccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivitySavingBankNsdlaccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are ordered to match the base class parameters, not the slots. For example,
        // the first argument, checkBoxBitcoin, comes from slot 14, which the id table assigns to
        // R.id.check_box_bitcoin. Local field count 1 covers the toolbar alone.
        super(bindingComponent, root, 1
                , (CheckBox) bindings[14]
                , (CheckBox) bindings[11]
                , (ImageView) bindings[4]
                , (TextInputEditText) bindings[9]
                , (RobotoBoldTextView) bindings[6]
                , (RobotoRegularTextView) bindings[5]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[3]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[13]
                , (RobotoBoldTextView) bindings[7]
                , (TextInputLayout) bindings[8]
                , (ToolbarAxisBankAccountBinding) bindings[1]
                , (RobotoRegularTextView) bindings[15]
                , (RobotoRegularTextView) bindings[12]
                , (RobotoMediumTextView) bindings[17]
                , (RobotoRegularTextView) bindings[18]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the marker tag that mapBindings relied on to find the root.
        this.mboundView0.setTag(null);
        this.mboundView01 = (LoadingStateBinding) bindings[2];
        // Registers each include as a child, so rebind requests it raises reach this binding.
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.toolbar);
        // Lets the binding be retrieved later from the root view.
        setRootTag(root);
        // Starts with a full refresh so the loading-state child gets an initial, possibly null,
        // status.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Once the own mask is clear, pending work in either include still counts as pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the mask to exactly 4, discarding other bits, which is safe because the
            // full-refresh bit is inside the 0x6 test of executeBindings.
            mDirtyFlags = 4L;
        }
        // Children are invalidated too, so their own views are rebuilt on the same pass.
        toolbar.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, the single observed field declared in the constructor;
        // other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarAxisBankAccountBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
        // Field id 0 denotes a change to the whole child object; only that sets bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a status set mid-pass re-dirties the
            // mask and forces a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status MStatus = mStatus;
        Status statusResource = null;
        // With a full refresh the flags are 0x4, and 0x4 & 0x6 gives 4, so the status is pushed.
        // With only 0x1 from the toolbar, the result is 0 and the loading view keeps its previous
        // status.
        if ((dirtyFlags & 0x6L) != 0) {
                statusResource = (dirtyFlags & 0x6L) != 0 ? MStatus : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setResource(statusResource);
        }
        // Children flush unconditionally because they track dirty state independently of this
        // mask.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(mboundView01);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is handed to both includes so they observe with this binding's lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the binding id of the MStatus variable
        if (36 == variableId) {
            setMStatus((Status) variable);
        }
        else {
            // Unrecognised ids are rejected with false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMStatus(@Nullable Status MStatus) {
        // Only the dirty bit is set under the lock; the reference itself is written before it.
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property id 36 hear about the change before the rebind is scheduled.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
}
