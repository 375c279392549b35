/*
 * Binds the inflated views of the NSDL non-PAN applicant screen to the typed fields of its base
 * binding, and pushes a network Status into the included loading view. A static slot table gives
 * each id'd view and each of the two included layouts an index in a 51-entry array, which
 * mapBindings fills from the root. The constructor passes those slots to the superclass in
 * parameter order. Setters and change callbacks record work as bits in mDirtyFlags under a lock
 * and then request a rebind. executeBindings later copies and clears those bits, applies the
 * Status, and runs the toolbar and loading bindings.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityNsdlNonpanApplicantBindingImpl extends ActivityNsdlNonpanApplicantBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 51 covers the root (slot 0), the two includes (slots 1 and 2) and the
        // 48 id'd views (slots 3 to 50), and it must match the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(51);
        // Both layouts are included directly under the root view at slot 0. The toolbar lands in
        // slot 1 and the loading layout in slot 2, and the constructor reads both slots back as
        // binding objects.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_axis_bank_account", "loading_state"},
            new int[] {1, 2},
            new int[] { R.layout.toolbar_axis_bank_account,
                    R.layout.loading_state});
        // Each put pairs a view id with the array slot that the constructor casts, so a new view
        // needs its own unique index and a larger slot count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollMain, 3);
        sViewsWithIds.put(R.id.constraintMain, 4);
        sViewsWithIds.put(R.id.textGetStarted, 5);
        sViewsWithIds.put(R.id.constraintApplicantName, 6);
        sViewsWithIds.put(R.id.imgApplicantName, 7);
        sViewsWithIds.put(R.id.numberApplicantName, 8);
        sViewsWithIds.put(R.id.ediTextNameApplicantET, 9);
        sViewsWithIds.put(R.id.constraintDOB, 10);
        sViewsWithIds.put(R.id.imgDob, 11);
        sViewsWithIds.put(R.id.dobInput, 12);
        sViewsWithIds.put(R.id.editTextDobET, 13);
        sViewsWithIds.put(R.id.imgDobBirth, 14);
        sViewsWithIds.put(R.id.constraintFirstName, 15);
        sViewsWithIds.put(R.id.imgFirst, 16);
        sViewsWithIds.put(R.id.textInputFirstName, 17);
        sViewsWithIds.put(R.id.editTextFirstET, 18);
        sViewsWithIds.put(R.id.constraintMiddleName, 19);
        sViewsWithIds.put(R.id.imgMiddle, 20);
        sViewsWithIds.put(R.id.textInputMiddle, 21);
        sViewsWithIds.put(R.id.editTextMiddleET, 22);
        sViewsWithIds.put(R.id.panApply, 23);
        sViewsWithIds.put(R.id.textPan, 24);
        sViewsWithIds.put(R.id.radioGroup, 25);
        sViewsWithIds.put(R.id.rbPanYes, 26);
        sViewsWithIds.put(R.id.rbPanNo, 27);
        sViewsWithIds.put(R.id.barrier, 28);
        sViewsWithIds.put(R.id.constraintPanDate, 29);
        sViewsWithIds.put(R.id.imgPanDate, 30);
        sViewsWithIds.put(R.id.textInputPanDate, 31);
        sViewsWithIds.put(R.id.editTextPanDateET, 32);
        sViewsWithIds.put(R.id.constraintPanAcknowNumber, 33);
        sViewsWithIds.put(R.id.imgPanAcknowledge, 34);
        sViewsWithIds.put(R.id.textInputPanNumber, 35);
        sViewsWithIds.put(R.id.editTextPanNumberET, 36);
        sViewsWithIds.put(R.id.constraintDeclaration, 37);
        sViewsWithIds.put(R.id.textPanCardDeclaration, 38);
        sViewsWithIds.put(R.id.textUserAcceptance, 39);
        sViewsWithIds.put(R.id.textVerified, 40);
        sViewsWithIds.put(R.id.ediTextDate, 41);
        sViewsWithIds.put(R.id.textDay, 42);
        sViewsWithIds.put(R.id.ediTextMonth, 43);
        sViewsWithIds.put(R.id.textYear, 44);
        sViewsWithIds.put(R.id.ediTextYear, 45);
        sViewsWithIds.put(R.id.textDate, 46);
        sViewsWithIds.put(R.id.textPlace, 47);
        sViewsWithIds.put(R.id.viewShadow, 48);
        sViewsWithIds.put(R.id.constraintBottom, 49);
        sViewsWithIds.put(R.id.btnSubmit, 50);
    }
    /**
     * Bit 0x1 records a toolbar change, 0x2 a new status and 0x4 a full invalidation. The starting
     * value of -1 sets every bit, though the constructor's call to invalidateAll replaces it with
     * 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Binding for the included loading layout from slot 2. It has no public field, so the status
     * reaches it only through executeBindings.
     */
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView01;

    public ActivityNsdlNonpanApplicantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private ActivityNsdlNonpanApplicantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the toolbar include, handled as local
        // field 0 in onFieldChange. The casts must follow the superclass parameter order; for
        // example slot 28 is the barrier and slot 50 is the submit button.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[43]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.EditText) bindings[45]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[36]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RadioGroup) bindings[25]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.ScrollView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[46]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[42]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[24]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[38]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[47]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[39]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[40]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[44]
            , (in.calnoria.databinding.ToolbarAxisBankAccountBinding) bindings[1]
            , (android.view.View) bindings[48]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once its slot is filled, so the tag used during mapping does not
        // stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (in.calnoria.databinding.LoadingStateBinding) bindings[2];
        // Registering both includes as contained bindings makes a rebind request from either of
        // them go through this binding.
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, so a later lookup from that view returns this same
        // instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the loading view
        // receives the initial status, which stays null until setMStatus is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because executeBindings tests 0x6, so a full
                // invalidation already covers the status case.
                mDirtyFlags = 0x4L;
        }
        // The includes keep their own dirty state, so each is invalidated separately before the
        // single rebind request.
        toolbar.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either include has changes not yet applied.
            // The lock is the same one the setters use.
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
        // 36 is the same id that setMStatus passes to notifyPropertyChanged. Any other id returns
        // false, which tells the caller the variable does not belong to this layout.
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
        // The field is written before the flag is set, so the executeBindings pass that follows
        // the rebind request reads the new value.
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies this binding's observers and then schedules executeBindings; nothing changes on
        // screen until that pass runs.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets lifecycle-aware data in both includes observe with the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed here. Any other id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarAxisBankAccountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; other toolbar properties are ignored.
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
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status statusCalnoRiaNetworkStatusNull = null;
        spice.mudra.network.Status status = this.mStatus;

        // The status is passed on when its own bit (0x2) or the invalidate bit (0x4) is set. For
        // example, setMStatus(s) leaves flags at 0x2, and 0x2 & 0x6 = 0x2, so s goes to
        // setResource. A null status stays null.
        if (((dirtyFlags & 0x6L) != 0) && (status != null)) {
            statusCalnoRiaNetworkStatusNull = status;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setResource(statusCalnoRiaNetworkStatusNull);
        }
        // The included bindings run last, so they see any value set on them earlier in this pass,
        // such as the new resource.
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView01);
    }
}
