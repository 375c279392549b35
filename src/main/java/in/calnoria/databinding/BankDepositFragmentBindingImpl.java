/*
 * Builds the bank deposit screen binding by locating 42 views by id plus the root RelativeLayout
 * and storing them in a 43-slot array. Each slot is then handed to the parent constructor. The
 * layout has no included layouts, variables or observed fields, so there is nothing to bind. The
 * dirty flags carry only one full-rebind bit: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings just checks it.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class BankDepositFragmentBindingImpl extends BankDepositFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has only the id table and the root to
        // resolve.
        sIncludes = null;
        // Slots run from 1 to 42, and slot 0 is left for the root, which is found without an id
        // entry. For example, R.id.btnProceed maps to 42, so the constructor reads bindings[42]
        // for btnProceed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBankImage, 1);
        sViewsWithIds.put(R.id.llPersonal, 2);
        sViewsWithIds.put(R.id.spnBankDeposit, 3);
        sViewsWithIds.put(R.id.physicalTittle, 4);
        sViewsWithIds.put(R.id.spnBankMode, 5);
        sViewsWithIds.put(R.id.tvBankMode, 6);
        sViewsWithIds.put(R.id.llChardes, 7);
        sViewsWithIds.put(R.id.tvBankCharges, 8);
        sViewsWithIds.put(R.id.tvBankDetails, 9);
        sViewsWithIds.put(R.id.iv_bank, 10);
        sViewsWithIds.put(R.id.tv_bank_name, 11);
        sViewsWithIds.put(R.id.tv_account_name, 12);
        sViewsWithIds.put(R.id.tv_account_no, 13);
        sViewsWithIds.put(R.id.tv_branch, 14);
        sViewsWithIds.put(R.id.tv_ifsc, 15);
        sViewsWithIds.put(R.id.llWalletType, 16);
        sViewsWithIds.put(R.id.tvWalletType, 17);
        sViewsWithIds.put(R.id.llWalletLinear2, 18);
        sViewsWithIds.put(R.id.walletLinear, 19);
        sViewsWithIds.put(R.id.tilBankDate, 20);
        sViewsWithIds.put(R.id.edBankDate, 21);
        sViewsWithIds.put(R.id.tilBankRRN, 22);
        sViewsWithIds.put(R.id.edBankRRN, 23);
        sViewsWithIds.put(R.id.tilBankName, 24);
        sViewsWithIds.put(R.id.edBankName, 25);
        sViewsWithIds.put(R.id.tilRemarks, 26);
        sViewsWithIds.put(R.id.edRemarks, 27);
        sViewsWithIds.put(R.id.tilRemarkn, 28);
        sViewsWithIds.put(R.id.edRemarkn, 29);
        sViewsWithIds.put(R.id.rel_2knotes, 30);
        sViewsWithIds.put(R.id.tv_notes_heading, 31);
        sViewsWithIds.put(R.id.edt_2knotes, 32);
        sViewsWithIds.put(R.id.deviceImageLL, 33);
        sViewsWithIds.put(R.id.uploadText, 34);
        sViewsWithIds.put(R.id.deviceLL, 35);
        sViewsWithIds.put(R.id.dvfrontbg, 36);
        sViewsWithIds.put(R.id.deviceIV, 37);
        sViewsWithIds.put(R.id.dvupload_f, 38);
        sViewsWithIds.put(R.id.dvfrontcam, 39);
        sViewsWithIds.put(R.id.notesLinear, 40);
        sViewsWithIds.put(R.id.noteWebView, 41);
        sViewsWithIds.put(R.id.btnProceed, 42);
    }
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public BankDepositFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is one more than the highest slot in sViewsWithIds; a smaller size would leave no
        // room for slot 42.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private BankDepositFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields, which is why onFieldChange has no cases. The arguments
        // follow the parent's field order, not slot order: bindings[42] comes first and
        // bindings[0] becomes relMain.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[42]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ImageView) bindings[39]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[38]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (android.widget.EditText) bindings[32]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.webkit.WebView) bindings[41]
            , (android.widget.LinearLayout) bindings[40]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[15]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[31]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[34]
            , (android.widget.LinearLayout) bindings[19]
            );
        // Clears the root's tag left from mapping now that relMain holds the reference; setRootTag
        // then stores this binding on the root view.
        this.relMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used here, and any non-zero value is enough for
                // hasPendingBindings. requestRebind schedules executeBindings to clear it.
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
        // There are no variable fields here, so any id and value are answered with true and
        // nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means every field change reports false, so no change ever marks this
        // binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to any view; executing only clears the bit, which ends the
            // pending state reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

}
