/*
 * Binds the profile-details layout's views into the typed fields of its parent binding and
 * forwards one bindable Status value to the included loading-state layout. Two static tables tell
 * mapBindings which of the 24 slots each include and each view with an id lands in. The
 * constructor hands those slots to the superclass, registers both includes as contained bindings
 * and marks everything dirty. setMStatus and onChangeToolbar set bits in a shared three-bit dirty
 * mask under the object's lock, and executeBindings later reads and clears that mask, forwards the
 * status when bit 1 or 2 is set, then runs the includes' own bindings.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;

public class ActivitySpprofileDetailsBindingImpl extends ActivitySpprofileDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 24 matches the array size passed to mapBindings: slot 0 for the root, slots
        // 1 and 2 for the two includes, and slots 3 to 23 for the 21 views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The first argument 0 means both includes sit under the root view; the name, slot and
        // layout arrays are parallel, so the toolbar goes to slot 1 and the loading state to slot
        // 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_axis_bank_account", "loading_state"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_axis_bank_account,
                R.layout.loading_state});
        // Each entry maps a view id to its slot in the bindings array; the private constructor
        // reads views back by these slot numbers, so a changed slot here must be changed there
        // too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvApplicantIncome, 3);
        sViewsWithIds.put(R.id.constraintYearlyIncomeRange, 4);
        sViewsWithIds.put(R.id.imgYearlyIncomeRange, 5);
        sViewsWithIds.put(R.id.relativeYearlyIncomeRange, 6);
        sViewsWithIds.put(R.id.spnYearlyIncomeRange, 7);
        sViewsWithIds.put(R.id.txtYearlyIncomeRange, 8);
        sViewsWithIds.put(R.id.constraintOccupation, 9);
        sViewsWithIds.put(R.id.imgOccupation, 10);
        sViewsWithIds.put(R.id.relativeOccupation, 11);
        sViewsWithIds.put(R.id.spnOccupation, 12);
        sViewsWithIds.put(R.id.occupationTittle, 13);
        sViewsWithIds.put(R.id.tvApplicantPlanDetails, 14);
        sViewsWithIds.put(R.id.radioPoliticallyExposed, 15);
        sViewsWithIds.put(R.id.rbExposedNo, 16);
        sViewsWithIds.put(R.id.rbExposedYes, 17);
        sViewsWithIds.put(R.id.tvFAFTADeclaration, 18);
        sViewsWithIds.put(R.id.radioFAFTADeclaration, 19);
        sViewsWithIds.put(R.id.rbIndia, 20);
        sViewsWithIds.put(R.id.rbNonIndia, 21);
        sViewsWithIds.put(R.id.txtMsgNote, 22);
        sViewsWithIds.put(R.id.txtConfirm, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding of the loading-state include taken from slot 2; it gets the status in
     * executeBindings and shares this binding's lifecycle owner.
     */
    @Nullable
    private final LoadingStateBinding mboundView01;

    public ActivitySpprofileDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 24-element array from the two tables
        // above before the private constructor sorts the entries into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySpprofileDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the toolbar being local field 0 in
        // onFieldChange; the remaining arguments follow the superclass parameter order, not slot
        // order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.Spinner) bindings[7]
            , (in.calnoria.databinding.ToolbarAxisBankAccountBinding) bindings[1]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[14]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[18]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[23]
            , (spice.mudra.utils.RobotoLightTextView) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view, so a later bind call on that view can find it.
        this.mboundView0.setTag(null);
        this.mboundView01 = (LoadingStateBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Called last so the first executeBindings pass sees bit 2 and pushes the initial status,
        // still null, into the loading include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: earlier bits are replaced by bit 2 alone, which the 0x6
                // mask in executeBindings treats like a status change.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        // Both includes are invalidated too, so a full invalidation redoes their bindings as well
        // before requestRebind schedules the pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag read needs the lock; the includes are asked outside it and each guards
            // its own state.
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

    // 36 is the binding id of the mStatus variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            setMStatus((Status) variable);
        }
        else {
            // Any other id returns false so the caller knows this layout has no such variable; a
            // value of the wrong type for id 36 fails at the Status cast.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMStatus(@Nullable Status MStatus) {
        // The new value is stored before bit 1 is set, so a pass that sees the bit also sees the
        // value. Example: flags 0 become 0x2, and 0x2 & 0x6 = 2 makes the next pass call
        // setResource.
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
        // Passing the same owner to both includes keeps their observations tied to the lifecycle
        // this binding uses.
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; any other id returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarAxisBankAccountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
        // A toolbar change on field id 0 sets bit 0; other field ids return false and request
        // nothing.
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
            // Reading and zeroing the mask in one locked step means a status set during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status mStatus = this.mStatus;
        // Mask 0x6 is bits 1 and 2, a status set or a full invalidation. Example: a toolbar-only
        // change gives 0x1 & 0x6 = 0, so setResource is skipped and only the toolbar pass below
        // runs.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setResource(mStatus);
        }
        // The includes run after the status is forwarded, so the loading include applies the new
        // resource in this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L) : toolbar
        flag 1 (0x2L) : mStatus
        flag 2 (0x4L) : null
    flag mapping end*/
}
