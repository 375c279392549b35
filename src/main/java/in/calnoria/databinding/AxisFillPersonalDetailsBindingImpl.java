/*
 * Binds the personal-details form layout. Its static tables give each view and included layout a
 * slot in a 96-entry array, and the constructor casts those slots into the superclass fields. The
 * included toolbar and loading-state bindings are watched as local fields 0 and 1, and changes to
 * them are recorded as bits in mDirtyFlags. Since no variables are bound, executeBindings only
 * clears the flags and forwards to the two included bindings. The constructor must assign every
 * field before it calls invalidateAll, because invalidateAll reaches both included bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class AxisFillPersonalDetailsBindingImpl extends AxisFillPersonalDetailsBinding  {

    /**
     * Describes which layouts are included under which parent slot, so mapBindings can inflate
     * them and put their bindings in the array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 96 is the length of the bindings array: slot 0 is the root, slots 1 and 2 are the
        // includes, and slots 3 through 95 are the views with ids. It must equal the 96 passed to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(96);
        // The root in slot 0 holds two includes. The three parallel arrays pair each include tag
        // with its target slot (1 or 2) and its layout resource, so they must keep the same length
        // and order.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_axis_bank_account", "loading_state"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_axis_bank_account,
                R.layout.loading_state});
        // Maps each view id to its fixed array slot, so mapBindings places the view with that id
        // at that index; for example, R.id.btnSubmit goes to slot 95.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollMain, 3);
        sViewsWithIds.put(R.id.constraintMain, 4);
        sViewsWithIds.put(R.id.textGetStarted, 5);
        sViewsWithIds.put(R.id.maritalImage, 6);
        sViewsWithIds.put(R.id.textMaritial, 7);
        sViewsWithIds.put(R.id.radioGroup, 8);
        sViewsWithIds.put(R.id.rbMaleYes, 9);
        sViewsWithIds.put(R.id.rbFemale, 10);
        sViewsWithIds.put(R.id.constraintFather, 11);
        sViewsWithIds.put(R.id.imgPerson, 12);
        sViewsWithIds.put(R.id.numberFatherFirst, 13);
        sViewsWithIds.put(R.id.ediTextFatherFirstNameET, 14);
        sViewsWithIds.put(R.id.numberFatherLast, 15);
        sViewsWithIds.put(R.id.ediTextFatherLastNameET, 16);
        sViewsWithIds.put(R.id.constraintMother, 17);
        sViewsWithIds.put(R.id.imgMother, 18);
        sViewsWithIds.put(R.id.numberMotherFirst, 19);
        sViewsWithIds.put(R.id.ediTextMotherFirstNameET, 20);
        sViewsWithIds.put(R.id.numberMotherLast, 21);
        sViewsWithIds.put(R.id.ediTextMotherLastNameET, 22);
        sViewsWithIds.put(R.id.constraintEducation, 23);
        sViewsWithIds.put(R.id.imgEducaton, 24);
        sViewsWithIds.put(R.id.relativeEducation, 25);
        sViewsWithIds.put(R.id.spnEducation, 26);
        sViewsWithIds.put(R.id.physicalTittle, 27);
        sViewsWithIds.put(R.id.constraintPurposeAccountOpening, 28);
        sViewsWithIds.put(R.id.imgPurpose, 29);
        sViewsWithIds.put(R.id.numberApplicantPurpose, 30);
        sViewsWithIds.put(R.id.ediTextnumberPurposeAccountET, 31);
        sViewsWithIds.put(R.id.constraintOccupation, 32);
        sViewsWithIds.put(R.id.imgOccupation, 33);
        sViewsWithIds.put(R.id.relativeOccupation, 34);
        sViewsWithIds.put(R.id.spnOccupation, 35);
        sViewsWithIds.put(R.id.occupationTittle, 36);
        sViewsWithIds.put(R.id.constraintOccupationMain, 37);
        sViewsWithIds.put(R.id.imgOccupationMain, 38);
        sViewsWithIds.put(R.id.relativeOccupationMain, 39);
        sViewsWithIds.put(R.id.spnOccupationMain, 40);
        sViewsWithIds.put(R.id.occupationMainTitle, 41);
        sViewsWithIds.put(R.id.constraintNatureofBusiness, 42);
        sViewsWithIds.put(R.id.imgBusiness, 43);
        sViewsWithIds.put(R.id.relativeBusiness, 44);
        sViewsWithIds.put(R.id.spnBusiness, 45);
        sViewsWithIds.put(R.id.businessMainTitle, 46);
        sViewsWithIds.put(R.id.constraintSource, 47);
        sViewsWithIds.put(R.id.imgSource, 48);
        sViewsWithIds.put(R.id.relativeSource, 49);
        sViewsWithIds.put(R.id.spnSourceIncome, 50);
        sViewsWithIds.put(R.id.sourceMainTitle, 51);
        sViewsWithIds.put(R.id.imageExp, 52);
        sViewsWithIds.put(R.id.textExp, 53);
        sViewsWithIds.put(R.id.constraintMinus, 54);
        sViewsWithIds.put(R.id.imgMinus, 55);
        sViewsWithIds.put(R.id.constraintAmount, 56);
        sViewsWithIds.put(R.id.textAmount, 57);
        sViewsWithIds.put(R.id.constraintPlus, 58);
        sViewsWithIds.put(R.id.imgPlus, 59);
        sViewsWithIds.put(R.id.maritalAddNominee, 60);
        sViewsWithIds.put(R.id.textAddNominee, 61);
        sViewsWithIds.put(R.id.radioAddNominee, 62);
        sViewsWithIds.put(R.id.rbNomineeYes, 63);
        sViewsWithIds.put(R.id.rbNomineeNo, 64);
        sViewsWithIds.put(R.id.constraintReasonNominee, 65);
        sViewsWithIds.put(R.id.imgNominee, 66);
        sViewsWithIds.put(R.id.relativeNominee, 67);
        sViewsWithIds.put(R.id.spnNomineeReason, 68);
        sViewsWithIds.put(R.id.occupationNominee, 69);
        sViewsWithIds.put(R.id.viewDividers, 70);
        sViewsWithIds.put(R.id.textAvailed, 71);
        sViewsWithIds.put(R.id.toggleAvailed, 72);
        sViewsWithIds.put(R.id.textAvailDesc, 73);
        sViewsWithIds.put(R.id.constraintAddCredit, 74);
        sViewsWithIds.put(R.id.maritalAmountMorethen, 75);
        sViewsWithIds.put(R.id.textAmountMorethen, 76);
        sViewsWithIds.put(R.id.radioAddExp, 77);
        sViewsWithIds.put(R.id.rbAmountNo, 78);
        sViewsWithIds.put(R.id.rbAmountYes, 79);
        sViewsWithIds.put(R.id.recyclerMain, 80);
        sViewsWithIds.put(R.id.constraintAddBank, 81);
        sViewsWithIds.put(R.id.textAdd, 82);
        sViewsWithIds.put(R.id.viewDividersEmail, 83);
        sViewsWithIds.put(R.id.textOptionalInformation, 84);
        sViewsWithIds.put(R.id.constraintApplicant, 85);
        sViewsWithIds.put(R.id.imgApplicant, 86);
        sViewsWithIds.put(R.id.numberApplicant, 87);
        sViewsWithIds.put(R.id.ediTextnumberApplicantET, 88);
        sViewsWithIds.put(R.id.textApplicantNote, 89);
        sViewsWithIds.put(R.id.viewShadow, 90);
        sViewsWithIds.put(R.id.termsLayout, 91);
        sViewsWithIds.put(R.id.check_box, 92);
        sViewsWithIds.put(R.id.tv_aadharConcent, 93);
        sViewsWithIds.put(R.id.constraintBottom, 94);
        sViewsWithIds.put(R.id.btnSubmit, 95);
    }
    /**
     * The root ConstraintLayout from slot 0 is kept here because the superclass constructor is not
     * given it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree under root once and fills a 96-slot Object array, using
     * sIncludes and sViewsWithIds to decide where each view goes.
     */
    public AxisFillPersonalDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 96, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the superclass expects; if the layout's view type in a slot
     * changes, the cast throws ClassCastException. The literal 2 is the local field count, one for
     * each included binding that is observed (toolbar and loadingView).
     */
    private AxisFillPersonalDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[95]
            , (RobotoRegularTextView) bindings[46]
            , (android.widget.CheckBox) bindings[92]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[81]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[85]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[94]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[88]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[48]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[2]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[87]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (RobotoRegularTextView) bindings[41]
            , (RobotoRegularTextView) bindings[69]
            , (RobotoRegularTextView) bindings[36]
            , (RobotoRegularTextView) bindings[27]
            , (android.widget.RadioGroup) bindings[77]
            , (android.widget.RadioGroup) bindings[62]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[78]
            , (android.widget.RadioButton) bindings[79]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[64]
            , (android.widget.RadioButton) bindings[63]
            , (androidx.recyclerview.widget.RecyclerView) bindings[80]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[49]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (RobotoRegularTextView) bindings[51]
            , (android.widget.Spinner) bindings[45]
            , (android.widget.Spinner) bindings[26]
            , (android.widget.Spinner) bindings[68]
            , (android.widget.Spinner) bindings[35]
            , (android.widget.Spinner) bindings[40]
            , (android.widget.Spinner) bindings[50]
            , (android.widget.LinearLayout) bindings[91]
            , (RobotoMediumTextView) bindings[82]
            , (RobotoMediumTextView) bindings[61]
            , (RobotoMediumTextView) bindings[57]
            , (RobotoMediumTextView) bindings[76]
            , (RobotoRegularTextView) bindings[89]
            , (RobotoRegularTextView) bindings[73]
            , (RobotoMediumTextView) bindings[71]
            , (RobotoMediumTextView) bindings[53]
            , (RobotoBoldTextView) bindings[5]
            , (RobotoMediumTextView) bindings[7]
            , (RobotoMediumTextView) bindings[84]
            , (android.widget.Switch) bindings[72]
            , (ToolbarAxisBankAccountBinding) bindings[1]
            , (RobotoRegularTextView) bindings[93]
            , (android.view.View) bindings[70]
            , (android.view.View) bindings[83]
            , (android.view.View) bindings[90]
            );
        // Registers the included loading-state binding as contained in this one, so it is treated
        // as part of this binding rather than as a standalone binding.
        setContainedBinding(loadingView);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried from the layout, so the root does not keep a stale tag.
        this.mboundView0.setTag(null);
        setContainedBinding(toolbar);
        // Stores this binding on the root view so that the view can later be mapped back to its
        // binding.
        setRootTag(root);
        // This must run last, after toolbar and loadingView are assigned, because invalidateAll
        // dereferences both of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2 (0x4), which is outside the two bits named in the flag mapping.
                // Because it overwrites rather than ORs, any earlier field bits are dropped, and a
                // full pass is still forced because the flags are non-zero.
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated too, so each of them also rebinds on the next
        // pass.
        toolbar.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's own flags are non-zero or if either included binding has work
     * pending. Only the local flag read is done under the lock.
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
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sends each change to its handler by local field id: 0 for the toolbar and 1 for the loading
     * view. Any other id returns false, which means no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarAxisBankAccountBinding) object, fieldId);
            case 1 :
                return onChangeLoadingView((LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which is the whole-object change id in data binding, sets bit 0 (0x1) and
     * asks for a rebind. Changes to any other property of the toolbar binding are ignored here.
     */
    private boolean onChangeToolbar(ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works the same way as onChangeToolbar but sets bit 1 (0x2). For example, a fieldId of 0 from
     * the loading view changes the flags from 0x0 to 0x2 and returns true.
     */
    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId and value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }




    /**
     * Clears the flags first, so a change that arrives during the pass marks the binding dirty
     * again instead of being lost. No views are updated directly here; only the two included
     * bindings are run.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each included binding's pending work in the same pass, with the toolbar first and
        // the loading view second.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingView);
    }

    /**
     * Passes the same lifecycle owner, which may be null, to both included bindings so that their
     * observation follows this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): loadingView
    flag mapping end*/
}
