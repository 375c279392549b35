/*
 * Concrete binding for the activity_personal_details_nsdl layout. It maps the inflated tree into a
 * 51-slot array, casts the slots into the base class fields, and keeps three included layouts as
 * contained bindings. A single dirty bitmask, guarded by synchronized(this), records what changed.
 * setMStatus and child changes reported through onFieldChange set bits. executeBindings clears the
 * mask, hands the Status to the loading_state include, and then runs each child's own bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;

public class ActivityPersonalDetailsNsdlBindingImpl extends ActivityPersonalDetailsNsdlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array size of 51 covers the root at slot 0, the three includes at slots 1 to 3, and
        // the views with ids at slots 4 to 50. The includes entry tells mapBindings which layouts
        // to bind into those three slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(51);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_axis_bank_account", "loading_state", "loading_new_state"},
            new int[] {1, 2, 3},
            new int[] {R.layout.toolbar_axis_bank_account, R.layout.loading_state,
                R.layout.loading_new_state});
        // Maps each view id to its slot in the bindings array. The private constructor reads the
        // same slot numbers, so any change here must be mirrored there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollMain, 4);
        sViewsWithIds.put(R.id.constraintMain, 5);
        sViewsWithIds.put(R.id.textGetStarted, 6);
        sViewsWithIds.put(R.id.constraintMaritialTitle, 7);
        sViewsWithIds.put(R.id.imgRingsPersion, 8);
        sViewsWithIds.put(R.id.relativeTitleMaritial, 9);
        sViewsWithIds.put(R.id.spnTitle, 10);
        sViewsWithIds.put(R.id.maritialTitle, 11);
        sViewsWithIds.put(R.id.constraintMaritialStatus, 12);
        sViewsWithIds.put(R.id.imgRings, 13);
        sViewsWithIds.put(R.id.relativeMaritial, 14);
        sViewsWithIds.put(R.id.spnMaritial, 15);
        sViewsWithIds.put(R.id.maritialTittle, 16);
        sViewsWithIds.put(R.id.constraintFather, 17);
        sViewsWithIds.put(R.id.imgPerson, 18);
        sViewsWithIds.put(R.id.numberFatherFirst, 19);
        sViewsWithIds.put(R.id.ediTextFatherFirstNameET, 20);
        sViewsWithIds.put(R.id.numberFatherLast, 21);
        sViewsWithIds.put(R.id.ediTextFatherLastNameET, 22);
        sViewsWithIds.put(R.id.constraintMother, 23);
        sViewsWithIds.put(R.id.imgMother, 24);
        sViewsWithIds.put(R.id.numberMotherFirst, 25);
        sViewsWithIds.put(R.id.ediTextMotherFirstNameET, 26);
        sViewsWithIds.put(R.id.numberMotherLast, 27);
        sViewsWithIds.put(R.id.ediTextMotherLastNameET, 28);
        sViewsWithIds.put(R.id.constraintOccupation, 29);
        sViewsWithIds.put(R.id.imgOccupation, 30);
        sViewsWithIds.put(R.id.relativeOccupation, 31);
        sViewsWithIds.put(R.id.spnOccupation, 32);
        sViewsWithIds.put(R.id.occupationTittle, 33);
        sViewsWithIds.put(R.id.constraintEducation, 34);
        sViewsWithIds.put(R.id.imgEducaton, 35);
        sViewsWithIds.put(R.id.relativeEducation, 36);
        sViewsWithIds.put(R.id.spnIncome, 37);
        sViewsWithIds.put(R.id.physicalTittle, 38);
        sViewsWithIds.put(R.id.constraintApplicant, 39);
        sViewsWithIds.put(R.id.imgApplicant, 40);
        sViewsWithIds.put(R.id.numberApplicant, 41);
        sViewsWithIds.put(R.id.ediTextnumberApplicantET, 42);
        sViewsWithIds.put(R.id.maritalAddNominee, 43);
        sViewsWithIds.put(R.id.textAddNominee, 44);
        sViewsWithIds.put(R.id.radioAddNominee, 45);
        sViewsWithIds.put(R.id.rbNomineeYes, 46);
        sViewsWithIds.put(R.id.rbNomineeNo, 47);
        sViewsWithIds.put(R.id.viewShadow, 48);
        sViewsWithIds.put(R.id.constraintBottom, 49);
        sViewsWithIds.put(R.id.btnSubmit, 50);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This third include is kept only in this class, because the base exposes no field for it. It
     * is the binding that receives the Status in executeBindings.
     */
    @Nullable
    private final LoadingStateBinding loadingState;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityPersonalDetailsNsdlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 as the local field count because only mainLoaderLayout and toolbar are routed
     * through onFieldChange, at ids 0 and 1. loadingState is contained but not observed that way.
     */
    private ActivityPersonalDetailsNsdlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[42]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            ,(LoadingNewStateBinding) bindings[3]
            , (android.widget.ImageView) bindings[43]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[41]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[33]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[38]
            , (android.widget.RadioGroup) bindings[45]
            , (android.widget.RadioButton) bindings[47]
            , (android.widget.RadioButton) bindings[46]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.Spinner) bindings[37]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.Spinner) bindings[32]
            , (android.widget.Spinner) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[44]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (ToolbarAxisBankAccountBinding) bindings[1]
            , (android.view.View) bindings[48]
            );
        this.setContainedBinding(mainLoaderLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag below then attaches this binding to the view
        // passed in.
        this.rootLayout.setTag(null);
        this.loadingState = (LoadingStateBinding) bindings[2];
        this.setContainedBinding(loadingState);
        this.setContainedBinding(toolbar);
        this.setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so the initial Status, even a
        // null one, reaches loadingState.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing. Value 8 is the bit that executeBindings treats like an mStatus
        // change through the 0xc mask, while the children are invalidated directly below.
        synchronized(this) {
                mDirtyFlags = 8;
        }
        toolbar.invalidateAll();
        loadingState.invalidateAll();
        mainLoaderLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any own bit is set or any of the three children has pending
        // bindings. Own flags are read under the lock, and the children are asked outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
                if (loadingState.hasPendingBindings()) {
                    return true;
                }
                if (mainLoaderLayout.hasPendingBindings()) {
                    return true;
                }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is mainLoaderLayout and 1 is toolbar. Any other id returns false and is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMainLoaderLayout((LoadingNewStateBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarAxisBankAccountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainLoaderLayout(LoadingNewStateBinding MainLoaderLayout, int fieldId) {
        // Only fieldId 0 sets the bit. Any other id from the child returns false, so no rebind is
        // requested from here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
        // Same rule as for mainLoaderLayout, setting bit 0x2 instead. executeBindings tests only
        // 0xc, so this bit makes the binding pending but pushes no new value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
        mainLoaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the id this class pairs with mStatus: setVariable routes it to setMStatus, and
        // setMStatus announces it through notifyPropertyChanged. Any other id returns false and
        // leaves state unchanged, and a non-Status value for 36 fails the cast.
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
        // The field is written before the flag so the rebind reads the new value. Bit 0x4 falls
        // inside the 0xc mask checked in executeBindings.
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step. A change arriving during the pass
        // therefore sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status status = this.mStatus;

        // 0xc combines 0x4 from setMStatus and 0x8 from invalidateAll. After construction the mask
        // is 8, 8 & 0xc is 8, and setResource runs. After setMStatus alone the mask is 4, and it
        // also runs. After only a toolbar change the mask is 2, 2 & 0xc is 0, and the call is
        // skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.loadingState.setResource(status);
        }
        // The children run their own pending bindings after the Status has been handed down, so
        // loadingState applies the new resource in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(loadingState);
        executeBindingsOn(mainLoaderLayout);
    }
    /* flag mapping
        flag 0 (0x1L): mainLoaderLayout
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): mStatus
        flag 3 (0x8L): null
    flag mapping end*/
}
