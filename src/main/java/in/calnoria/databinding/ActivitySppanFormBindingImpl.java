/*
 * Concrete binding for activity_sppan_form. A static table assigns every bound view a slot in a
 * 30-entry array: slot 0 is the root, slots 1 and 2 are the included toolbar and loading-state
 * layouts, and slots 3 to 29 are views found by id. The constructor casts those slots into the
 * base class fields. Pending work is a bitmask in mDirtyFlags: 0x1 records a toolbar change, 0x2
 * records a setMStatus call, and 0x4 is written by invalidateAll. executeBindings takes and clears
 * the mask under the lock, pushes mStatus into the loading-state binding when 0x2 or 0x4 is set,
 * and then runs both nested bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public class ActivitySppanFormBindingImpl extends ActivitySppanFormBinding  {

    /**
     * Describes the two layouts included directly under the root view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 30 equals the slot count: root 0, includes 1 and 2, and 27 id-mapped views at 3
        // through 29.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // Both includes hang off the view in slot 0. The three arrays are parallel, so
        // toolbar_axis_bank_account goes to slot 1 with R.layout.toolbar_axis_bank_account, and
        // loading_state goes to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_axis_bank_account", "loading_state"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_axis_bank_account,
                R.layout.loading_state});
        // Maps a view id to its slot. For example, R.id.applicantPanNumber maps to 10, which the
        // private constructor reads back as bindings[10] for the first base class field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvApplicantPlanDetails, 3);
        sViewsWithIds.put(R.id.radioPanAvailability, 4);
        sViewsWithIds.put(R.id.rbPanYes, 5);
        sViewsWithIds.put(R.id.rbPanNo, 6);
        sViewsWithIds.put(R.id.constraintPanAvailability, 7);
        sViewsWithIds.put(R.id.tvPanDetails, 8);
        sViewsWithIds.put(R.id.imgPanCard, 9);
        sViewsWithIds.put(R.id.applicantPanNumber, 10);
        sViewsWithIds.put(R.id.ediTextPanNumber, 11);
        sViewsWithIds.put(R.id.constraintPanNotAvailable, 12);
        sViewsWithIds.put(R.id.constraintEstAgriIncome, 13);
        sViewsWithIds.put(R.id.imgEstAgriIncome, 14);
        sViewsWithIds.put(R.id.textEstAgriIncome, 15);
        sViewsWithIds.put(R.id.editEstAgriIncome, 16);
        sViewsWithIds.put(R.id.constraintEstNonAgriIncome, 17);
        sViewsWithIds.put(R.id.imgEstNonAgriIncome, 18);
        sViewsWithIds.put(R.id.txtEstNonAgriIncome, 19);
        sViewsWithIds.put(R.id.edEstNonAgriIncome, 20);
        sViewsWithIds.put(R.id.barrier, 21);
        sViewsWithIds.put(R.id.tvForm60, 22);
        sViewsWithIds.put(R.id.relativeMain, 23);
        sViewsWithIds.put(R.id.webView, 24);
        sViewsWithIds.put(R.id.guideLine, 25);
        sViewsWithIds.put(R.id.relScanFinger, 26);
        sViewsWithIds.put(R.id.rl_cover_capture, 27);
        sViewsWithIds.put(R.id.btnStartCapture, 28);
        sViewsWithIds.put(R.id.txtConfirm, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The nested binding for the loading_state include (slot 2). It is the only consumer of
     * mStatus here, through setResource in executeBindings.
     */
    @Nullable
    private final LoadingStateBinding mboundView01;

    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): mStatus
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root's view tree and fills a 30-slot array using sIncludes and
     * sViewsWithIds.
     */
    public ActivitySppanFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because the toolbar, at local id 0, is the one observed
     * field (see onFieldChange). Each cast slot must line up with the base constructor's parameter
     * order.
     */
    private ActivitySppanFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (in.calnoria.databinding.ToolbarAxisBankAccountBinding) bindings[1]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[22]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.webkit.WebView) bindings[24]
            );
        // Slot 0 is the layout's root ConstraintLayout; its tag is cleared after mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (in.calnoria.databinding.LoadingStateBinding) bindings[2];
        // Registers both nested bindings as contained in this one, so they are handled as children
        // of this binding.
        this.setContainedBinding(mboundView01);
        this.setContainedBinding(toolbar);
        // Tags the root view with this binding so that a later lookup from the view finds it.
        setRootTag(root);
        // Marks everything dirty so the first bind pass applies the current mStatus.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x4 rather than OR-ing them in. That is enough because 0x4
     * falls inside the 0x6 mask that executeBindings checks, so mStatus is pushed on the next
     * pass. The nested bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own mask is nonzero or if either nested binding has
     * pending work. The lock covers only the read of this binding's own flags.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Only local field 0, the toolbar, is observed; any other id returns false, so no rebind is
     * triggered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarAxisBankAccountBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (a change to the whole toolbar binding) sets bit 0x1; other field ids are
     * ignored. Because 0x1 lies outside the 0x6 mask, a toolbar change alone never calls
     * setResource.
     */
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarAxisBankAccountBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the mask in one locked step, so a setter running during binding sets fresh
     * bits for the following pass instead of being lost. Example: after setMStatus the mask is
     * 0x2, and 0x2 & 0x6 = 0x2, so setResource runs; after only a toolbar change the mask is 0x1,
     * and 0x1 & 0x6 = 0, so it is skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        spice.mudra.network.Status mStatus = this.mStatus;
        if ((dirtyFlags & 0x6L) != 0) {
            mboundView01.setResource(mStatus);
        }
        // Both nested bindings execute on every pass, whatever the flags say; each one decides
        // from its own state what to refresh.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(mboundView01);
    }

    /**
     * Passes the owner down to both nested bindings so that they observe with the same lifecycle
     * as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the value first, then sets bit 0x2 under the lock, notifies property 36 to any
     * listeners, and schedules a rebind, so the next executeBindings sees the new value.
     */
    @Override
    public void setMStatus(@Nullable Status MStatus) {
        this.mStatus = MStatus;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Accepts only variable id 36, the same id that setMStatus announces. The value must be a
     * Status or null, or the cast throws. Any other id returns false and leaves the binding
     * untouched.
     */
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

}
