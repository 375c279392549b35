package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.BR;

public class ItemBankAddAxisBindingImpl extends ItemBankAddAxisBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.constraintAddAccountDetails, 1);
        sViewsWithIds.put(in.calnoria.R.id.constraintBankName, 2);
        sViewsWithIds.put(in.calnoria.R.id.constraintBranchFacility, 3);
        sViewsWithIds.put(in.calnoria.R.id.constraintBranchNameCity, 4);
        sViewsWithIds.put(in.calnoria.R.id.constraintCreditAmount, 5);
        sViewsWithIds.put(in.calnoria.R.id.constraintEducation, 6);
        sViewsWithIds.put(in.calnoria.R.id.constraintFacility, 7);
        sViewsWithIds.put(in.calnoria.R.id.constraintLendingFacility, 8);
        sViewsWithIds.put(in.calnoria.R.id.editTextBankFacilityET, 9);
        sViewsWithIds.put(in.calnoria.R.id.editTextBankLendingFacilityET, 10);
        sViewsWithIds.put(in.calnoria.R.id.editTextBankNameCityET, 11);
        sViewsWithIds.put(in.calnoria.R.id.editTextBankNameET, 12);
        sViewsWithIds.put(in.calnoria.R.id.editTextFirstET, 13);
        sViewsWithIds.put(in.calnoria.R.id.imageCross, 14);
        sViewsWithIds.put(in.calnoria.R.id.imgBankName, 15);
        sViewsWithIds.put(in.calnoria.R.id.imgBankNameCity, 16);
        sViewsWithIds.put(in.calnoria.R.id.imgBankNameFacility, 17);
        sViewsWithIds.put(in.calnoria.R.id.imgBankNameLendingFacility, 18);
        sViewsWithIds.put(in.calnoria.R.id.imgEducaton, 19);
        sViewsWithIds.put(in.calnoria.R.id.imgFacility, 20);
        sViewsWithIds.put(in.calnoria.R.id.imgFirst, 21);
        sViewsWithIds.put(in.calnoria.R.id.physicalTitleFacility, 22);
        sViewsWithIds.put(in.calnoria.R.id.physicalTittle, 23);
        sViewsWithIds.put(in.calnoria.R.id.relativeEducation, 24);
        sViewsWithIds.put(in.calnoria.R.id.relativeFacility, 25);
        sViewsWithIds.put(in.calnoria.R.id.spnBankFacility, 26);
        sViewsWithIds.put(in.calnoria.R.id.spnBankName, 27);
        sViewsWithIds.put(in.calnoria.R.id.textHeader, 28);
        sViewsWithIds.put(in.calnoria.R.id.textInputBankName, 29);
        sViewsWithIds.put(in.calnoria.R.id.textInputBankNameCity, 30);
        sViewsWithIds.put(in.calnoria.R.id.textInputBranchNameCity, 31);
        sViewsWithIds.put(in.calnoria.R.id.textInputFirstName, 32);
        sViewsWithIds.put(in.calnoria.R.id.textInputLendingBankNameCity, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemBankAddAxisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ItemBankAddAxisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.Spinner) bindings[26]
            , (android.widget.Spinner) bindings[27]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
