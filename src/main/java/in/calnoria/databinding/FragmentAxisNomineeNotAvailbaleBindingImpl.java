/*
 * Binds a fragment layout's views to typed fields and keeps one included loading-state binding in
 * step with a Status value. Two static tables map each view to a slot in a 97-entry array. The
 * public constructor has mapBindings fill that array and then passes the slots to the superclass.
 * Setting the status, or a change reported by the included binding, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits under the object's lock and
 * pushes the status into the included binding only when the status bits are set. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to the included binding.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;

/**
 * Concrete binding for the nominee form; the superclass declares the view fields and the mStatus
 * field that this class assigns and reads.
 */
public class FragmentAxisNomineeNotAvailbaleBindingImpl extends FragmentAxisNomineeNotAvailbaleBinding {

    /**
     * Describes the single included layout: slot 0 (the root) contains it, and its binding is
     * stored in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 97 is the slot count: slot 0 is the root, slot 1 is the included layout, and the id
        // table below fills slots 2 through 96.
        sIncludes = new ViewDataBinding.IncludedLayouts(97);
        // The include sits directly under the view in slot 0 and is matched by the tag
        // "loading_state". It is inflated from R.layout.loading_state and stored at index 1, which
        // the private constructor casts to LoadingStateBinding.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Maps each layout id to its slot index; every index must be unique and below 97, or
        // mapBindings cannot place it in the array.
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slots 0 and 1 are already taken by the root and the
        // included layout.
        sViewsWithIds.put(R.id.scrollMain, 2);
        sViewsWithIds.put(R.id.constraintMain, 3);
        sViewsWithIds.put(R.id.constraintRelationTitle, 4);
        sViewsWithIds.put(R.id.imgRelationTitle, 5);
        sViewsWithIds.put(R.id.relativeNomineeTitle, 6);
        sViewsWithIds.put(R.id.spnNomineeTitle, 7);
        sViewsWithIds.put(R.id.occupationTittleNomionee, 8);
        sViewsWithIds.put(R.id.constraintNomineeName, 9);
        sViewsWithIds.put(R.id.imgPersonNew, 10);
        sViewsWithIds.put(R.id.linerNominee, 11);
        sViewsWithIds.put(R.id.inputNomineeFirst, 12);
        sViewsWithIds.put(R.id.ediTextNomineeFirstName, 13);
        sViewsWithIds.put(R.id.inputNomineeLastLast, 14);
        sViewsWithIds.put(R.id.ediTextNomineeLastName, 15);
        sViewsWithIds.put(R.id.constraintRelation, 16);
        sViewsWithIds.put(R.id.imgRelation, 17);
        sViewsWithIds.put(R.id.relativeOccupation, 18);
        sViewsWithIds.put(R.id.spnRelation, 19);
        sViewsWithIds.put(R.id.occupationTittle, 20);
        sViewsWithIds.put(R.id.constraintDOB, 21);
        sViewsWithIds.put(R.id.imgDob, 22);
        sViewsWithIds.put(R.id.dobInput, 23);
        sViewsWithIds.put(R.id.editTextDobET, 24);
        sViewsWithIds.put(R.id.imgDobBirth, 25);
        sViewsWithIds.put(R.id.textSameAddress, 26);
        sViewsWithIds.put(R.id.textSame, 27);
        sViewsWithIds.put(R.id.constraintNomineeAddress, 28);
        sViewsWithIds.put(R.id.constraintEnterPincode, 29);
        sViewsWithIds.put(R.id.imgPincode, 30);
        sViewsWithIds.put(R.id.editpinAddress, 31);
        sViewsWithIds.put(R.id.editTextPincodeET, 32);
        sViewsWithIds.put(R.id.constraintCityState, 33);
        sViewsWithIds.put(R.id.imgPerson, 34);
        sViewsWithIds.put(R.id.constraintCity, 35);
        sViewsWithIds.put(R.id.cityAddress, 36);
        sViewsWithIds.put(R.id.editTextCityET, 37);
        sViewsWithIds.put(R.id.constraintState, 38);
        sViewsWithIds.put(R.id.stateAddress, 39);
        sViewsWithIds.put(R.id.editTextStateET, 40);
        sViewsWithIds.put(R.id.constraintEnterAddress, 41);
        sViewsWithIds.put(R.id.imgAddress, 42);
        sViewsWithIds.put(R.id.pinAddress, 43);
        sViewsWithIds.put(R.id.editTextAddressET, 44);
        sViewsWithIds.put(R.id.llApplicantInfo, 45);
        sViewsWithIds.put(R.id.nomineeState, 46);
        sViewsWithIds.put(R.id.nomineeCity, 47);
        sViewsWithIds.put(R.id.nomineePincodeValue, 48);
        sViewsWithIds.put(R.id.nomineeAddressValue, 49);
        sViewsWithIds.put(R.id.constraintGuardianMain, 50);
        sViewsWithIds.put(R.id.constraintGuardianName, 51);
        sViewsWithIds.put(R.id.textGaurdianDetails, 52);
        sViewsWithIds.put(R.id.textGaurdianDetailsDesc, 53);
        sViewsWithIds.put(R.id.constraintRelationTitleGaudian, 54);
        sViewsWithIds.put(R.id.imgRelationTitleGaurdian, 55);
        sViewsWithIds.put(R.id.relativeGaurdianTitle, 56);
        sViewsWithIds.put(R.id.spnGaurdianTitle, 57);
        sViewsWithIds.put(R.id.occupationTittleGaurdian, 58);
        sViewsWithIds.put(R.id.imgPersonGaurdian, 59);
        sViewsWithIds.put(R.id.linerGaurniear, 60);
        sViewsWithIds.put(R.id.inputGuardianFirst, 61);
        sViewsWithIds.put(R.id.ediTextGaurdianFirstName, 62);
        sViewsWithIds.put(R.id.inputGuardianLastLast, 63);
        sViewsWithIds.put(R.id.ediTextGaurdianLastName, 64);
        sViewsWithIds.put(R.id.constraintGaurdianRelation, 65);
        sViewsWithIds.put(R.id.imgRelationGaurdian, 66);
        sViewsWithIds.put(R.id.relativeGaurdian, 67);
        sViewsWithIds.put(R.id.spnRelationGaurdian, 68);
        sViewsWithIds.put(R.id.textRelationGaurdian, 69);
        sViewsWithIds.put(R.id.textSameGaurdianAddress, 70);
        sViewsWithIds.put(R.id.textSameGaurdian, 71);
        sViewsWithIds.put(R.id.constraintGaurdianAddress, 72);
        sViewsWithIds.put(R.id.constraintEnterGaudianPincode, 73);
        sViewsWithIds.put(R.id.imgPincodeGaurdian, 74);
        sViewsWithIds.put(R.id.editpinAddressGaurdian, 75);
        sViewsWithIds.put(R.id.editTextPincodeETGaurdian, 76);
        sViewsWithIds.put(R.id.constraintCityStateGaurdian, 77);
        sViewsWithIds.put(R.id.imgPersonGaurdianMain, 78);
        sViewsWithIds.put(R.id.constraintCityGaurdian, 79);
        sViewsWithIds.put(R.id.cityAddressGaurdian, 80);
        sViewsWithIds.put(R.id.editTextCityETGaurdian, 81);
        sViewsWithIds.put(R.id.constraintStateGaurdian, 82);
        sViewsWithIds.put(R.id.stateAddressGaurdian, 83);
        sViewsWithIds.put(R.id.editTextStateETGaurdian, 84);
        sViewsWithIds.put(R.id.constraintEnterAddressGaurdian, 85);
        sViewsWithIds.put(R.id.imgAddressGaurdian, 86);
        sViewsWithIds.put(R.id.pinAddressGaurdian, 87);
        sViewsWithIds.put(R.id.editTextAddressETGaurdian, 88);
        sViewsWithIds.put(R.id.llGaurdianApplicantInfo, 89);
        sViewsWithIds.put(R.id.nomineeStateGaurdian, 90);
        sViewsWithIds.put(R.id.nomineeCityGaurdian, 91);
        sViewsWithIds.put(R.id.nomineePincodeValueGaurdian, 92);
        sViewsWithIds.put(R.id.nomineeAddressValueGaurdian, 93);
        sViewsWithIds.put(R.id.constraintBottom, 94);
        sViewsWithIds.put(R.id.viewShadow, 95);
        // 96 is the highest index, which is why the array and the IncludedLayouts table are both
        // sized 97.
        sViewsWithIds.put(R.id.btnSubmit, 96);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the root view hierarchy and puts each found view, or included binding,
     * into a 97-element array by the indices above; the private constructor then unpacks it.
     */
    public FragmentAxisNomineeNotAvailbaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 97, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array into the superclass's typed fields; each slot is cast to the type the
     * superclass parameter expects, so an index that points at the wrong kind of view fails with a
     * ClassCastException when the layout is bound.
     */
    private FragmentAxisNomineeNotAvailbaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: only loadingView, tracked as local field id 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[96]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[94]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[79]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[85]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[72]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[82]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[62]
            , (com.google.android.material.textfield.TextInputEditText) bindings[64]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[44]
            , (com.google.android.material.textfield.TextInputEditText) bindings[88]
            , (com.google.android.material.textfield.TextInputEditText) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[81]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[76]
            , (com.google.android.material.textfield.TextInputEditText) bindings[40]
            , (com.google.android.material.textfield.TextInputEditText) bindings[84]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[75]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[55]
            , (com.google.android.material.textfield.TextInputLayout) bindings[61]
            , (com.google.android.material.textfield.TextInputLayout) bindings[63]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[89]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[49]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[93]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[47]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[91]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[48]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[92]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[46]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[90]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[58]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[43]
            , (com.google.android.material.textfield.TextInputLayout) bindings[87]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.Spinner) bindings[57]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.Spinner) bindings[68]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (com.google.android.material.textfield.TextInputLayout) bindings[83]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[52]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[53]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[69]
            , (spice.mudra.utils.RobotoItalicTextView) bindings[27]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[26]
            , (spice.mudra.utils.RobotoItalicTextView) bindings[71]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[70]
            , (android.view.View) bindings[95]
            );
        // Registers the included binding as a child so that it reports field changes back through
        // onFieldChange and rebinds together with this binding.
        setContainedBinding(this.loadingView);
        // The root RelativeLayout has no superclass field, so it is kept here; its tag is cleared
        // after mapping.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so that later bind calls on that view can find
        // it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the initial status into the
        // included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough to force the status update, because executeBindings tests
                // the mask 0x6 and 0x4 & 0x6 is non-zero; this assignment replaces any bits that
                // were already pending.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so its own views refresh on the next pass.
        loadingView.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; the lock keeps this check consistent with setters
            // that OR bits in.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no own flags set, a pending change inside the included binding counts, since
        // executeBindings runs it.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 36 is recognised. For example, setVariable(36, status) stores the
        // status and returns true, while any other id returns false and changes nothing. A
        // non-Status value for id 36 fails at the cast.
        boolean variableSet = true;
        if (36 == variableId) {
            setMStatus((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference right away, but the included binding only receives it when
     * executeBindings runs; null is accepted and is passed through as null.
     */
    @Override
    public void setMStatus(@Nullable Status MStatus) {
        this.mStatus = MStatus;
        synchronized(this) {
            // Flag 0x2 falls inside the 0x6 mask, so the next pass calls setResource on the
            // included binding.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 36 before scheduling the rebind.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so observers inside it follow the
        // same lifecycle as this one.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only tracked field (loadingView); any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // Only fieldId 0 sets flag 0x1; any other property change reported by the included binding
        // returns false and is ignored here.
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
        // Snapshots and clears the flags under the lock; a setter that runs after this point sets
        // fresh bits that are handled in the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status mStatus = this.mStatus;

        // Example: after only setMStatus, dirtyFlags is 0x2 and 0x2 & 0x6 is non-zero, so the
        // status is pushed. After only a change in the included binding, dirtyFlags is 0x1 and 0x1
        // & 0x6 is 0, so this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.loadingView.setResource(mStatus);
        }
        // Runs unconditionally, so the included binding applies its own pending changes in every
        // pass, even when no bit of this binding was set.
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): mStatus
        flag 2 (0x4L): null
    flag mapping end*/
}
