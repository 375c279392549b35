/*
 * Concrete binding for the address details layout. It maps 16 views and registers the included
 * toolbar and loading_state bindings as children. It forwards the mStatus variable into the
 * loading binding's setResource. Calls to setMStatus and changes in the toolbar binding set bits
 * in mDirtyFlags and request a rebind. executeBindings copies and clears those bits under the
 * lock, pushes the status when bit 0x2 or 0x4 is set, and then runs the pending bindings of both
 * included layouts.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ActivityAddressDetailsBindingImpl extends ActivityAddressDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes two layouts, and their bindings occupy indices 1 and 2 of the
        // 16-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_axis_bank_account", "loading_state"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_axis_bank_account,
                R.layout.loading_state});
        // These ids cover the plain views at indices 3 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llAddressView, 3);
        sViewsWithIds.put(R.id.permanentAddress, 4);
        sViewsWithIds.put(R.id.communicationAddress, 5);
        sViewsWithIds.put(R.id.linearSameAddress, 6);
        sViewsWithIds.put(R.id.changeAddress, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.addressRecycler, 9);
        sViewsWithIds.put(R.id.textNoDataFound, 10);
        sViewsWithIds.put(R.id.llAcceptAndContinue, 11);
        sViewsWithIds.put(R.id.termsLayout, 12);
        sViewsWithIds.put(R.id.check_box, 13);
        sViewsWithIds.put(R.id.tv_aadharConcent, 14);
        sViewsWithIds.put(R.id.btnDone, 15);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The loading binding is kept private here rather than in the base class, so only this class
     * feeds the status into it.
     */
    @Nullable
    private final LoadingStateBinding mboundView01;

    public ActivityAddressDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAddressDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is a single observed slot: slot 0, the toolbar binding handled in onFieldChange.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[9]
            , (AppCompatButton) bindings[15]
            , (RobotoBoldTextView) bindings[7]
            , (CheckBox) bindings[13]
            , (RobotoRegularTextView) bindings[5]
            , (View) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[3]
            , (RobotoRegularTextView) bindings[4]
            , (LinearLayout) bindings[12]
            , (RobotoRegularTextView) bindings[10]
            , (ToolbarAxisBankAccountBinding) bindings[1]
            , (RobotoRegularTextView) bindings[14]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LoadingStateBinding) bindings[2];
        // Both included bindings become children, so their rebind requests and pending work go
        // through this binding.
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Overwrites the all-ones initial flags with just the invalidateAll bit, 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated too, so each redraws fully on the next pass.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use. Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarAxisBankAccountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
        // fieldId 0 sets 0x1. No mask in executeBindings tests that bit, so the resulting pass
        // only re-runs the included bindings.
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
        // 36 is the only variable id this binding accepts. Any other id returns false.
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
        // The status is not observed: a change inside the Status object triggers no rebind, only
        // calling this setter does.
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status mStatus = this.mStatus;

        // Mask 0x6 is mStatus 0x2 combined with invalidateAll 0x4. For example, after
        // invalidateAll alone (0x4) the current status, possibly null, is still pushed.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView01.setResource(mStatus);
        }
        // The included bindings run after the status has been passed on, so the loading layout
        // shows it in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView01);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets LiveData in both included bindings follow this binding's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): mStatus
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
