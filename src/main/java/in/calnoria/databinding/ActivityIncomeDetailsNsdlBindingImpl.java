/*
 * Binds the income-details screen. The static tables tell mapBindings where each view of the
 * inflated tree lands in a 23-slot array, and the constructor hands those slots to the superclass
 * fields. A dirty-flag word then decides what executeBindings refreshes. The only bound value is
 * mStatus: setMStatus or setVariable stores it, and executeBindings pushes it into the included
 * loading layout. The included toolbar and loading bindings are invalidated, given the lifecycle
 * owner and executed together with this one. Methods change the flags only inside
 * synchronized(this) blocks.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityIncomeDetailsNsdlBindingImpl extends ActivityIncomeDetailsNsdlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Slot 0, the root, includes two layouts: toolbar_axis_bank_account lands in slot 1 and
        // loading_state in slot 2, so those two slots hold child bindings rather than views.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_axis_bank_account", "loading_state"},
            new int[] {1, 2},
            new int[] {in.calnoria.R.layout.toolbar_axis_bank_account, in.calnoria.R.layout.loading_state});
        // Maps each view id to its slot; slots 3 to 22 fill the rest of the 23-slot array, and the
        // casts in the private constructor depend on these exact numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.titleAnnual, 3);
        sViewsWithIds.put(in.calnoria.R.id.radioAnnualIncome, 4);
        sViewsWithIds.put(in.calnoria.R.id.rbIncomeBelow, 5);
        sViewsWithIds.put(in.calnoria.R.id.rbIncomeAbove, 6);
        sViewsWithIds.put(in.calnoria.R.id.constraintApplicant, 7);
        sViewsWithIds.put(in.calnoria.R.id.imgApplicant, 8);
        sViewsWithIds.put(in.calnoria.R.id.numberApplicant, 9);
        sViewsWithIds.put(in.calnoria.R.id.ediTextnumberApplicantET, 10);
        sViewsWithIds.put(in.calnoria.R.id.tvApplicantPlanDetails, 11);
        sViewsWithIds.put(in.calnoria.R.id.radioPanAvailability, 12);
        sViewsWithIds.put(in.calnoria.R.id.rbPanYes, 13);
        sViewsWithIds.put(in.calnoria.R.id.rbPanNo, 14);
        sViewsWithIds.put(in.calnoria.R.id.constraintPanAvailability, 15);
        sViewsWithIds.put(in.calnoria.R.id.imgPanCard, 16);
        sViewsWithIds.put(in.calnoria.R.id.applicantPanNumber, 17);
        sViewsWithIds.put(in.calnoria.R.id.ediTextPanNumber, 18);
        sViewsWithIds.put(in.calnoria.R.id.viewShadow, 19);
        sViewsWithIds.put(in.calnoria.R.id.llContinue, 20);
        sViewsWithIds.put(in.calnoria.R.id.terms_and_cond, 21);
        sViewsWithIds.put(in.calnoria.R.id.btnSubmit, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the included loading layout in slot 2; executeBindings passes mStatus to it
     * through setResource.
     */
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView01;

    public ActivityIncomeDetailsNsdlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 23 filled slots, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityIncomeDetailsNsdlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields; field 0 is the toolbar binding, which
        // matches the case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[13]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[21]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (in.calnoria.databinding.ToolbarAxisBankAccountBinding) bindings[1]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[11]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (in.calnoria.databinding.LoadingStateBinding) bindings[2];
        // Both included bindings are registered as contained children before the first
        // invalidateAll marks everything dirty.
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x4 replaces any pending bits; 0x4 falls inside the
                // 0x6 mask, so the next executeBindings still calls setResource.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's own flags are nonzero or if either included
        // binding has pending work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarAxisBankAccountBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 from the toolbar sets flag 0x1; other ids return false. Flag 0x1 lies outside
     * the 0x6 mask, so a toolbar change alone does not re-push mStatus, and the toolbar is
     * refreshed by executeBindingsOn instead.
     */
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 36 is the one this binding pairs with mStatus, matching the notifyPropertyChanged
        // call in setMStatus; any other id returns false so the caller knows it was not handled.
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
        // The field is written before flag 0x2 is raised, so the next executeBindings reads the
        // new value.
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
            // The flags are copied and cleared together under the lock, so a setMStatus arriving
            // during this pass sets a fresh bit and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status mStatus = this.mStatus;

        // Example: after setMStatus alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so
        // setResource runs. After only a toolbar change they are 0x1, and 0x1 & 0x6 is 0, so it is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setResource(mStatus);
        }
        // The child bindings run on every pass, after this binding's own assignments, whatever
        // flags were set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): mStatus
        flag 2 (0x4L): null
    flag mapping end*/
}
