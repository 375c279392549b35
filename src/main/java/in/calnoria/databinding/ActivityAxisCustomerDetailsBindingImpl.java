/*
 * Turns an inflated view tree into this layout's binding by mapping every tagged or id-bearing
 * view into a 61-slot array, then handing array slots to the parent constructor by position. It
 * wires the two included layouts, toolbar and loading state, as child bindings that share this
 * binding's lifecycle owner and pending-state checks. Shared state lives in mDirtyFlags:
 * setMStatus and toolbar changes set bits under a lock and request a rebind. executeBindings later
 * takes a snapshot of the flags, clears them, and forwards the status into the loading-state
 * binding when bit 1 or bit 2 is set. The constructor ends with invalidateAll, so the first pass
 * pushes the status even if it was never set.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityAxisCustomerDetailsBindingImpl extends ActivityAxisCustomerDetailsBinding  {

    /**
     * Describes the included layouts inside the root view; mapBindings uses it to create their
     * bindings at fixed slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 61 slots cover indices 0 through 60. Slot 0 is the root; slots 1 and 2 hold the included
        // toolbar and loading-state layouts, keyed by their include tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(61);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_axis_bank_account", "loading_state"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_axis_bank_account,
                R.layout.loading_state});
        // Maps each view id to its slot, 3 through 60; every slot number here must match the index
        // cast to the same view type in the private constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollMain, 3);
        sViewsWithIds.put(R.id.constraintMain, 4);
        sViewsWithIds.put(R.id.imgLogo, 5);
        sViewsWithIds.put(R.id.textGetStarted, 6);
        sViewsWithIds.put(R.id.constraintAccountNumber, 7);
        sViewsWithIds.put(R.id.imgPurpose, 8);
        sViewsWithIds.put(R.id.textInputAccNo, 9);
        sViewsWithIds.put(R.id.editTextAccountNo, 10);
        sViewsWithIds.put(R.id.constraintRepeatAccountNumber, 11);
        sViewsWithIds.put(R.id.imgRepeatAccount, 12);
        sViewsWithIds.put(R.id.textRepeatInputAccNo, 13);
        sViewsWithIds.put(R.id.editTextRepeatAccountNo, 14);
        sViewsWithIds.put(R.id.customerImage, 15);
        sViewsWithIds.put(R.id.textCustomer, 16);
        sViewsWithIds.put(R.id.radioGroup, 17);
        sViewsWithIds.put(R.id.rbNormal, 18);
        sViewsWithIds.put(R.id.rbSenior, 19);
        sViewsWithIds.put(R.id.constraintFdType, 20);
        sViewsWithIds.put(R.id.imgFdType, 21);
        sViewsWithIds.put(R.id.relativeFdType, 22);
        sViewsWithIds.put(R.id.spnFdType, 23);
        sViewsWithIds.put(R.id.physicalTittle, 24);
        sViewsWithIds.put(R.id.imgDateFd, 25);
        sViewsWithIds.put(R.id.textFdDateTitle, 26);
        sViewsWithIds.put(R.id.textFdDate, 27);
        sViewsWithIds.put(R.id.constraintDepositAmount, 28);
        sViewsWithIds.put(R.id.imgFirst, 29);
        sViewsWithIds.put(R.id.textInputFirstName, 30);
        sViewsWithIds.put(R.id.editTextAmountET, 31);
        sViewsWithIds.put(R.id.amtProgbar, 32);
        sViewsWithIds.put(R.id.relativeViews, 33);
        sViewsWithIds.put(R.id.tvMinAmt, 34);
        sViewsWithIds.put(R.id.tvMaxAmt, 35);
        sViewsWithIds.put(R.id.textTenure, 36);
        sViewsWithIds.put(R.id.radioGroupTenure, 37);
        sViewsWithIds.put(R.id.rbDate, 38);
        sViewsWithIds.put(R.id.rbDays, 39);
        sViewsWithIds.put(R.id.textInputOnlyDays, 40);
        sViewsWithIds.put(R.id.editTextDaysET, 41);
        sViewsWithIds.put(R.id.constraintYearType, 42);
        sViewsWithIds.put(R.id.constraintFdYear, 43);
        sViewsWithIds.put(R.id.relativeFdYr, 44);
        sViewsWithIds.put(R.id.spnYr, 45);
        sViewsWithIds.put(R.id.yearTitle, 46);
        sViewsWithIds.put(R.id.constraintMonth, 47);
        sViewsWithIds.put(R.id.relativeFdMonth, 48);
        sViewsWithIds.put(R.id.spnMonth, 49);
        sViewsWithIds.put(R.id.monthTitle, 50);
        sViewsWithIds.put(R.id.constraintDay, 51);
        sViewsWithIds.put(R.id.relativeFdDays, 52);
        sViewsWithIds.put(R.id.spnDay, 53);
        sViewsWithIds.put(R.id.dayTitle, 54);
        sViewsWithIds.put(R.id.viewShadow, 55);
        sViewsWithIds.put(R.id.termsLayout, 56);
        sViewsWithIds.put(R.id.check_box, 57);
        sViewsWithIds.put(R.id.tv_aadharConcent, 58);
        sViewsWithIds.put(R.id.constraintBottom, 59);
        sViewsWithIds.put(R.id.btnSubmit, 60);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The loading-state child binding from slot 2; it is kept private, and only setMStatus data
     * reaches it through executeBindings.
     */
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView01;

    /**
     * mapBindings walks the root once and fills a 61-element array using sIncludes and
     * sViewsWithIds, then hands it to the private constructor.
     */
    public ActivityAxisCustomerDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private ActivityAxisCustomerDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the observed-field count: the toolbar binding is local field 0, as
        // onFieldChange expects. Each argument picks a slot by index; for example, amtProgbar
        // takes slot 32, which sViewsWithIds assigns to R.id.amtProgbar.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[32]
            , (androidx.appcompat.widget.AppCompatButton) bindings[60]
            , (android.widget.CheckBox) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.ImageView) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[54]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[41]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[50]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[24]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.RadioGroup) bindings[37]
            , (android.widget.RadioButton) bindings[38]
            , (android.widget.RadioButton) bindings[39]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.Spinner) bindings[53]
            , (android.widget.Spinner) bindings[23]
            , (android.widget.Spinner) bindings[49]
            , (android.widget.Spinner) bindings[45]
            , (android.widget.LinearLayout) bindings[56]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[16]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[27]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[26]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[40]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[36]
            , (in.calnoria.databinding.ToolbarAxisBankAccountBinding) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[58]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[35]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[34]
            , (android.view.View) bindings[55]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[46]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root, which was only needed to locate views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView01 = (in.calnoria.databinding.LoadingStateBinding) bindings[2];
        // Registers this binding as the container of each child, so a child's rebind requests are
        // routed through this binding's rebind cycle.
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so later lookups of the binding for that view find
        // this instance.
        setRootTag(root);
        // Sets the rebind-all bit and schedules the first executeBindings, so initial values reach
        // the views without any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 2 already means that everything is rebound, so
                // other pending bits add nothing.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, because a full rebind of this layout must also refresh the
        // included layouts.
        toolbar.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own dirty bit is set or either child binding has pending work,
     * checked in that order.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the variable id that setMStatus also passes to notifyPropertyChanged. Any other id
        // returns false so the caller knows this layout has no such variable; a non-Status value
        // with id 36 fails the cast.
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
        // The field is written before the lock is taken; the dirty bit 0x2 set inside the lock is
        // what makes the next executeBindings forward the new value.
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners observing this binding for property 36, then schedules a rebind that
        // will run executeBindings.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Only local field 0, the toolbar, is observed; any other id returns false, and no rebind is
     * requested for it.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarAxisBankAccountBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
        // fieldId 0 means the toolbar object itself changed. Bit 0 is outside the 0x6 mask in
        // executeBindings, so this path only causes the child bindings to be executed again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on to both children so bindings inside the included layouts follow the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running during binding sets
        // fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status status = mStatus;
        // 0x6 selects bits 1 and 2. After setMStatus the flags are 0x2, and 0x2 & 0x6 = 2, so the
        // status is forwarded; after only a toolbar change the flags are 0x1, 0x1 & 0x6 = 0, and
        // this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // The loading-state binding receives the status as its resource, which may be null.
            this.mboundView01.setResource(status);
        }
        // Child bindings are executed after this binding's own work, so the loading-state child
        // sees the status set just above in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView01);
    }
    // dirty flag: bit 0 toolbar, bit 1 mStatus, bit 2 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
