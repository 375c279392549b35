/*
 * Shows the details of one OTPValidateResponse in six value text views on a confirmation screen.
 * setBankInfo stores the response, sets dirty bit 0x1 and asks for a rebind. invalidateAll sets
 * bit 0x2 instead. executeBindings takes and clears the flags under the lock, reads the six fields
 * and writes them to the views if either bit is set. The constructor gets a 24-slot view array
 * from mapBindings and passes it by position to the parent constructor, so the slot numbers in
 * sViewsWithIds and in the constructor must agree.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.calnoria.R;

import spice.mudra.axis.model.cashdeposit.OTPValidateResponse;
import spice.mudra.axis.model.cashdeposit.TransferFundResponseKt;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class FragmentBankDetailsConfirmationBindingImpl extends FragmentBankDetailsConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 7 through 23. Slot 0 is the root and slots 1 to 6 are the value views,
        // so no id here points at them.
        sViewsWithIds.put(R.id.constraintBankDetails, 7);
        sViewsWithIds.put(R.id.txtBankConfirmation, 8);
        sViewsWithIds.put(R.id.txtBankVerification, 9);
        sViewsWithIds.put(R.id.imgIcon, 10);
        sViewsWithIds.put(R.id.llBankDetails, 11);
        sViewsWithIds.put(R.id.txtBankName, 12);
        sViewsWithIds.put(R.id.txtAccountType, 13);
        sViewsWithIds.put(R.id.txtCustomerName, 14);
        sViewsWithIds.put(R.id.txtAccountNumber, 15);
        sViewsWithIds.put(R.id.txtBranch, 16);
        sViewsWithIds.put(R.id.txtDepositAmount, 17);
        sViewsWithIds.put(R.id.txtTransactionType, 18);
        sViewsWithIds.put(R.id.txtPartnerRefNo, 19);
        sViewsWithIds.put(R.id.guidelinePrice, 20);
        sViewsWithIds.put(R.id.llBtm, 21);
        sViewsWithIds.put(R.id.btnCancel, 22);
        sViewsWithIds.put(R.id.btnConfirm, 23);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentBankDetailsConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Gives 24 slots, numbered 0 to 23, which is the highest slot used here plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentBankDetailsConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields, which is why onFieldChange always
        // returns false. The casts must follow the parent constructor's parameter order exactly.
        super(bindingComponent, root, 0
            , (RobotoMediumTextView) bindings[22]
            , (RobotoMediumTextView) bindings[23]
            , (ConstraintLayout) bindings[7]
            , (Guideline) bindings[20]
            , (AppCompatImageView) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[21]
            , (RobotoRegularTextView) bindings[15]
            , (RobotoMediumTextView) bindings[2]
            , (RobotoRegularTextView) bindings[13]
            , (RobotoBoldTextView) bindings[8]
            , (RobotoBoldTextView) bindings[12]
            , (RobotoRegularTextView) bindings[9]
            , (RobotoRegularTextView) bindings[16]
            , (RobotoMediumTextView) bindings[3]
            , (RobotoRegularTextView) bindings[14]
            , (RobotoMediumTextView) bindings[1]
            , (RobotoRegularTextView) bindings[17]
            , (RobotoMediumTextView) bindings[4]
            , (RobotoRegularTextView) bindings[19]
            , (RobotoMediumTextView) bindings[6]
            , (RobotoRegularTextView) bindings[18]
            , (RobotoMediumTextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that the value views and the root carried for slot lookup, once the
        // views have been matched.
        this.mboundView0.setTag(null);
        this.txtAccountNumberValue.setTag(null);
        this.txtBranchValue.setTag(null);
        this.txtCustomerNameValue.setTag(null);
        this.txtDepositAmountValue.setTag(null);
        this.txtPartnerRefNoValue.setTag(null);
        this.txtTransactionTypeValue.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings write every view even if setBankInfo is never called. In
        // that case all six views get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending 0x1 bit is replaced, but executeBindings
                // tests the mask 0x3, so 0x2 alone still triggers a full write.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask covers both the bankInfo bit and the full-invalidate bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them in one locked step. A setBankInfo call made during
            // the binding pass then sets 0x1 again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OTPValidateResponse bankInfo = this.mBankInfo;
        String transactionAmount = null;
        String branchName = null;
        String customerName = null;
        String partnerReferenceId = null;
        String accountNumber = null;
        String transactionType = null;

        // Mask 0x3 accepts either bit. For example, after only setBankInfo the flags are 0x1, 0x1
        // & 0x3 = 1, and the fields are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bankInfo all six locals stay null, so the views below are cleared
                // rather than left with old values.
                if (bankInfo != null) {
                    // read bankInfo.branchName
                    branchName = bankInfo.getBranchName();
                    // read bankInfo.transactionAmount
                    transactionAmount = bankInfo.getTransactionAmount();
                    // read bankInfo.customerName
                    customerName = bankInfo.getCustomerName();
                    // read bankInfo.accountNumber
                    accountNumber = bankInfo.getAccountNumber();
                    // read bankInfo.transactionType
                    transactionType = bankInfo.getTransactionType();
                    // read bankInfo.partnerReferenceId
                    partnerReferenceId = bankInfo.getPartnerReferenceId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.txtAccountNumberValue, accountNumber);
            TextViewBindingAdapter.setText(this.txtBranchValue, branchName);
            TextViewBindingAdapter.setText(this.txtCustomerNameValue, customerName);
            // The deposit amount goes through addTranAmount with the flag false, not through plain
            // setText like the other five views.
            TransferFundResponseKt.addTranAmount(this.txtDepositAmountValue, transactionAmount, false);
            TextViewBindingAdapter.setText(this.txtPartnerRefNoValue, partnerReferenceId);
            TextViewBindingAdapter.setText(this.txtTransactionTypeValue, transactionType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bankInfo
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void setBankInfo(@Nullable OTPValidateResponse BankInfo) {
        // The reference is assigned outside the lock. Only the flag update is synchronized.
        this.mBankInfo = BankInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 5 is the same id that setVariable checks for bankInfo.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 5 is accepted, and the value is cast to OTPValidateResponse, so an object of
            // another type throws ClassCastException. Every other id returns false without
            // changing anything.
            if (5 == variableId) {
                setBankInfo((OTPValidateResponse) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

}
