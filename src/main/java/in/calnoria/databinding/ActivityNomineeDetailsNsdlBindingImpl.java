/*
 * Builds the nominee details binding by mapping all 59 views of the hierarchy into an array by
 * index. It hands the named views to the parent constructor and keeps the root and a loading-state
 * include for itself. Changes are tracked as bits in mDirtyFlags. setMStatus, invalidateAll and
 * toolbar change callbacks set bits and request a rebind. executeBindings later reads and clears
 * the bits under the object's lock, pushes mStatus into the loading-state binding when it is
 * relevant, and then lets both included bindings run their own pending work.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoItalicTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ActivityNomineeDetailsNsdlBindingImpl extends ActivityNomineeDetailsNsdlBinding {

    /**
     * Describes the layouts included directly under the root: index 0 includes two layouts, whose
     * bindings go to slots 1 and 2 of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 59 is the size of the whole mapped array: the root at 0, the two includes at 1 and 2,
        // and the id-bearing views at 3 through 58.
        sIncludes = new IncludedLayouts(59);
        sIncludes.setIncludes(0, new String[]{"toolbar_axis_bank_account", "loading_state"}, new int[]{1, 2}, new int[]{R.layout.toolbar_axis_bank_account, R.layout.loading_state});
        // Maps each view id to its array slot. mapBindings stores each view it finds at the slot
        // given here, and the private constructor reads those same slots, so the two lists must
        // agree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollMain, 3);
        sViewsWithIds.put(R.id.constraintMain, 4);
        sViewsWithIds.put(R.id.textGetStarted, 5);
        sViewsWithIds.put(R.id.constraintNomineeName, 6);
        sViewsWithIds.put(R.id.imgPerson, 7);
        sViewsWithIds.put(R.id.numberFatherFirst, 8);
        sViewsWithIds.put(R.id.ediTextFatherFirstNameET, 9);
        sViewsWithIds.put(R.id.numberFatherLast, 10);
        sViewsWithIds.put(R.id.ediTextFatherLastNameET, 11);
        sViewsWithIds.put(R.id.constraintGender, 12);
        sViewsWithIds.put(R.id.imgRings, 13);
        sViewsWithIds.put(R.id.relativeMaritial, 14);
        sViewsWithIds.put(R.id.spnGender, 15);
        sViewsWithIds.put(R.id.maritialTittle, 16);
        sViewsWithIds.put(R.id.constraintRelation, 17);
        sViewsWithIds.put(R.id.imgRelation, 18);
        sViewsWithIds.put(R.id.relativeOccupation, 19);
        sViewsWithIds.put(R.id.spnRelation, 20);
        sViewsWithIds.put(R.id.occupationTittle, 21);
        sViewsWithIds.put(R.id.constraintDOB, 22);
        sViewsWithIds.put(R.id.imgDob, 23);
        sViewsWithIds.put(R.id.dobInput, 24);
        sViewsWithIds.put(R.id.editTextDobET, 25);
        sViewsWithIds.put(R.id.imgDobBirth, 26);
        sViewsWithIds.put(R.id.imgSameAddress, 27);
        sViewsWithIds.put(R.id.textSameAddress, 28);
        sViewsWithIds.put(R.id.communicationAddress, 29);
        sViewsWithIds.put(R.id.textSame, 30);
        sViewsWithIds.put(R.id.textChangeAddress, 31);
        sViewsWithIds.put(R.id.textSameAddressChangeNominee, 32);
        sViewsWithIds.put(R.id.constraintGuardianName, 33);
        sViewsWithIds.put(R.id.imgPersonGaudian, 34);
        sViewsWithIds.put(R.id.inputGuardianFirst, 35);
        sViewsWithIds.put(R.id.ediTextGaurdianFirstName, 36);
        sViewsWithIds.put(R.id.inputGuardianLastLast, 37);
        sViewsWithIds.put(R.id.ediTextGaurdianLastName, 38);
        sViewsWithIds.put(R.id.constraintGuardianDOB, 39);
        sViewsWithIds.put(R.id.imgGuardiuanDob, 40);
        sViewsWithIds.put(R.id.dobGuardianInput, 41);
        sViewsWithIds.put(R.id.editTextGuardianDobET, 42);
        sViewsWithIds.put(R.id.imgGuardianDobBirth, 43);
        sViewsWithIds.put(R.id.constraintGaurdianRelation, 44);
        sViewsWithIds.put(R.id.imgRelationGaurdian, 45);
        sViewsWithIds.put(R.id.relativeGaurdian, 46);
        sViewsWithIds.put(R.id.spnRelationGaurdian, 47);
        sViewsWithIds.put(R.id.textRelationGaurdian, 48);
        sViewsWithIds.put(R.id.constarintGaurdianAddress, 49);
        sViewsWithIds.put(R.id.imgSameAddressGaurdian, 50);
        sViewsWithIds.put(R.id.textSameAddressGaurdian, 51);
        sViewsWithIds.put(R.id.communicationAddressGaurdian, 52);
        sViewsWithIds.put(R.id.textSameGaurdian, 53);
        sViewsWithIds.put(R.id.textChangeAddressGaurdian, 54);
        sViewsWithIds.put(R.id.textSameAddressChangeGaurdian, 55);
        sViewsWithIds.put(R.id.viewShadow, 56);
        sViewsWithIds.put(R.id.constraintBottom, 57);
        sViewsWithIds.put(R.id.btnSubmit, 58);
    }

    /**
     * Starts with every bit set, so the first executeBindings treats everything as changed.
     * Afterwards bit 1 means the toolbar reported a change, bit 2 a new status, and bit 4 a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Binding for the included loading_state layout. It has no public field and receives the
     * status only from executeBindings.
     */
    @Nullable
    private final LoadingStateBinding mboundView01;

    /**
     * Public entry used when binding or inflating: mapBindings fills a 59-slot array from the view
     * tree, then the private constructor unpacks it.
     */
    public ActivityNomineeDetailsNsdlBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 59, sIncludes, sViewsWithIds));
    }

    /**
     * Only a change reported with field id 0 sets bit 1. Any other id returns false and leaves the
     * flags alone, so no rebind follows.
     */
    private boolean onChangeToolbar(ToolbarAxisBankAccountBinding toolbarAxisBankAccountBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolbar((ToolbarAxisBankAccountBinding) object, fieldId);
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the lock because setters change them under the same lock. Even
        // with clean flags, pending work in either include still counts as pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings() || this.mboundView01.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with bit 4 alone instead of OR-ing it in. That is enough because
        // executeBindings tests only bits 2 and 4. The includes are invalidated too, so all three
        // refresh on the next pass.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.toolbar.invalidateAll();
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Status status;
        // Reads and clears the flags in one locked step. A change made while bindings run then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Status currentStatus = this.mStatus;
        if (currentStatus != null) {
            status = currentStatus;
        } else {
            status = null;
        }
        // Mask 6 covers a new status (2) and a full invalidation (4). For example, flags of 1 from
        // a toolbar change alone give 1 & 6 = 0, so the loading state is not touched. A null
        // status is passed through as is.
        if ((dirtyFlags & 6) != 0) {
            this.mboundView01.setResource(status);
        }
        // These run after setResource, so the include sees the new status in this same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.mboundView01);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both includes, so any lifecycle-aware work in them follows the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setMStatus(@Nullable Status status) {
        // Stores the value first, then sets bit 2 under the lock, notifies listeners of property
        // 36 and asks for a rebind. The views change only when executeBindings runs later.
        this.mStatus = status;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 36 is the one variable id this binding accepts, the same id setMStatus announces. Other
        // ids return false, so a caller can tell the variable is not part of this layout. A value
        // of the wrong type fails the cast with ClassCastException.
        if (36 != variableId) {
            return false;
        }
        setMStatus((Status) variable);
        return true;
    }


    private ActivityNomineeDetailsNsdlBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot numbers come from sViewsWithIds and sIncludes; for example, btnSubmit is slot 58
        // and toolbar is slot 1. The 1 is the local field count for the observed toolbar.
        super(dataBindingComponent, view, 1, (androidx.appcompat.widget.AppCompatButton) bindings[58], (RobotoRegularTextView) bindings[29], (RobotoRegularTextView) bindings[52], (ConstraintLayout) bindings[49], (ConstraintLayout) bindings[57], (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[44], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[39], (ConstraintLayout) bindings[33], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[17], (TextInputLayout) bindings[41], (TextInputLayout) bindings[24], (TextInputEditText) bindings[9], (TextInputEditText) bindings[11], (TextInputEditText) bindings[36], (TextInputEditText) bindings[38], (TextInputEditText) bindings[25], (TextInputEditText) bindings[42], (ImageView) bindings[23], (ImageView) bindings[26], (ImageView) bindings[43], (ImageView) bindings[40], (ImageView) bindings[7], (ImageView) bindings[34], (ImageView) bindings[18], (ImageView) bindings[45], (ImageView) bindings[13], (ImageView) bindings[27], (ImageView) bindings[50], (TextInputLayout) bindings[35], (TextInputLayout) bindings[37], (RobotoRegularTextView) bindings[16], (TextInputLayout) bindings[8], (TextInputLayout) bindings[10], (RobotoRegularTextView) bindings[21], (RelativeLayout) bindings[46], (RelativeLayout) bindings[14], (RelativeLayout) bindings[19], (ScrollView) bindings[3], (Spinner) bindings[15], (Spinner) bindings[20], (Spinner) bindings[47], (RobotoBoldTextView) bindings[31], (RobotoBoldTextView) bindings[54], (RobotoBoldTextView) bindings[5], (RobotoRegularTextView) bindings[48], (RobotoItalicTextView) bindings[30], (RobotoMediumTextView) bindings[28], (RobotoBoldTextView) bindings[55], (RobotoBoldTextView) bindings[32], (RobotoMediumTextView) bindings[51], (RobotoItalicTextView) bindings[53], (ToolbarAxisBankAccountBinding) bindings[1], (View) bindings[56]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LoadingStateBinding) bindings[2];
        // Registering both includes as contained ties them to this binding, so a rebind they
        // request is routed through it.
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.toolbar);
        // Tags the root view with this binding, so DataBindingUtil.getBinding on that view can
        // find it later.
        setRootTag(view);
        // Ends with a full invalidation, so the first executeBindings pushes the initial status,
        // which is null unless setMStatus was called before then.
        invalidateAll();
    }
}
