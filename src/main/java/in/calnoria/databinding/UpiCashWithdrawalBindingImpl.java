/*
 * Builds the concrete binding for upi_cash_withdrawal. A static table assigns each id'd view a
 * slot in a 62-slot array, with slot 0 for the root RelativeLayout and slot 1 for an included
 * loading_state binding. The public constructor maps the view tree into that array once, and the
 * private constructor hands the slots to the parent fields. A single Status variable is tracked
 * with dirty bits: setResource sets bit 0x1 and invalidateAll sets 0x2. executeBindings clears
 * those bits and forwards the value to the included binding.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

import spice.mudra.network.Status;

public class UpiCashWithdrawalBindingImpl extends UpiCashWithdrawalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 62 is the total slot count: slot 0 for the root, slot 1 for the include, and slots 2
        // through 61 for the id'd views. The include sits under the view in slot 0, is tagged
        // loading_state and is bound into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(62);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Maps each view id to its array slot. These indices must agree with the bindings[...]
        // reads in the private constructor; for example, R.id.plus_500 goes to 38 and bindings[38]
        // is passed as plus500.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedSv, 2);
        sViewsWithIds.put(R.id.llBussiness, 3);
        sViewsWithIds.put(R.id.tv_todayAmount, 4);
        sViewsWithIds.put(R.id.tv_mthAmount, 5);
        sViewsWithIds.put(R.id.bankService, 6);
        sViewsWithIds.put(R.id.selectedLayout, 7);
        sViewsWithIds.put(R.id.ii, 8);
        sViewsWithIds.put(R.id.box, 9);
        sViewsWithIds.put(R.id.imgBank, 10);
        sViewsWithIds.put(R.id.txtSelectedBank, 11);
        sViewsWithIds.put(R.id.change_rel, 12);
        sViewsWithIds.put(R.id.progress_layout, 13);
        sViewsWithIds.put(R.id.imgAtm, 14);
        sViewsWithIds.put(R.id.progressbar, 15);
        sViewsWithIds.put(R.id.message, 16);
        sViewsWithIds.put(R.id.llATM, 17);
        sViewsWithIds.put(R.id.videoWatch, 18);
        sViewsWithIds.put(R.id.constraintToolTip, 19);
        sViewsWithIds.put(R.id.relView, 20);
        sViewsWithIds.put(R.id.whatsup, 21);
        sViewsWithIds.put(R.id.tvTips, 22);
        sViewsWithIds.put(R.id.imageTriangle, 23);
        sViewsWithIds.put(R.id.relMobileView, 24);
        sViewsWithIds.put(R.id.imgMobileNumber, 25);
        sViewsWithIds.put(R.id.mobileNo, 26);
        sViewsWithIds.put(R.id.mobleNumberTick, 27);
        sViewsWithIds.put(R.id.ll_cardamount, 28);
        sViewsWithIds.put(R.id.imgAmount, 29);
        sViewsWithIds.put(R.id.editbox, 30);
        sViewsWithIds.put(R.id.transaction_amt, 31);
        sViewsWithIds.put(R.id.amountdecl, 32);
        sViewsWithIds.put(R.id.amountView, 33);
        sViewsWithIds.put(R.id.amount_text, 34);
        sViewsWithIds.put(R.id.imgAmountSelct, 35);
        sViewsWithIds.put(R.id.llDenom, 36);
        sViewsWithIds.put(R.id.layout_1, 37);
        sViewsWithIds.put(R.id.plus_500, 38);
        sViewsWithIds.put(R.id.layout_2, 39);
        sViewsWithIds.put(R.id.plus_1000, 40);
        sViewsWithIds.put(R.id.layout_3, 41);
        sViewsWithIds.put(R.id.plus_2000, 42);
        sViewsWithIds.put(R.id.layout_4, 43);
        sViewsWithIds.put(R.id.plus_5000, 44);
        sViewsWithIds.put(R.id.btnProceed, 45);
        sViewsWithIds.put(R.id.btnStartCapture, 46);
        sViewsWithIds.put(R.id.constraintSettlement, 47);
        sViewsWithIds.put(R.id.settlementDivider, 48);
        sViewsWithIds.put(R.id.relBankHeader, 49);
        sViewsWithIds.put(R.id.txtChangeBank, 50);
        sViewsWithIds.put(R.id.layParent, 51);
        sViewsWithIds.put(R.id.layWallet, 52);
        sViewsWithIds.put(R.id.txtWallet, 53);
        sViewsWithIds.put(R.id.llBank, 54);
        sViewsWithIds.put(R.id.bank_icon, 55);
        sViewsWithIds.put(R.id.accInfo, 56);
        sViewsWithIds.put(R.id.txtBankName, 57);
        sViewsWithIds.put(R.id.txtAccountNo, 58);
        sViewsWithIds.put(R.id.txtIfscCode, 59);
        sViewsWithIds.put(R.id.settle_note, 60);
        sViewsWithIds.put(R.id.noteWebView, 61);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    /**
     * The included loading_state binding. It receives the same Status value in executeBindings and
     * the same lifecycle owner.
     */
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView0;

    /**
     * mapBindings walks the root once and returns an Object array of 62 slots, which the private
     * constructor then unpacks.
     */
    public UpiCashWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields to the parent, so onFieldChange is never needed. Each slot is cast to
     * the exact type of its parent field.
     */
    private UpiCashWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.view.View) bindings[33]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[32]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[45]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[46]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (spice.mudra.LollipopFixedWebView) bindings[61]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[44]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[60]
            , (android.view.View) bindings[48]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[58]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[57]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[50]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[59]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[53]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            );
        // Registering the include as contained ties its rebind requests to this binding.
        this.mboundView0 = (in.calnoria.databinding.LoadingStateBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag now that mapping has read it. setRootTag then records this
        // binding on the root so it can be looked up from the view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // The field initializer's all-ones value is replaced here by 0x2, so the first
        // executeBindings still pushes the current resource.
        invalidateAll();
    }

    /**
     * Assigns 0x2 outright, dropping any bit 0x1 already set, which is harmless because
     * executeBindings tests both bits with 0x3. Invalidating the include as well makes it refresh
     * on the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while either bit is set here or while the included binding still has pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 58 is recognised, and it routes to setResource. Any other id returns false and
     * leaves state untouched. A non-Status value for 58 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets the flag under the lock so that executeBindings, which reads and clears the flags under
     * the same lock, sees it. Notifying 58 tells property observers the resource changed, then a
     * rebind is scheduled.
     */
    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * Always returns false because no observable fields are registered, since the local field
     * count is 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards the owner so the included binding follows the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Snapshots and clears the flags under the lock, so a setResource arriving after the snapshot
     * sets its bit again for the next pass instead of being lost. For example, after setResource
     * the flags are 0x1, and 0x1 & 0x3 is nonzero, so the include receives the value.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = mResource;
        // When neither bit is set, the local resource is nulled; it is only used inside the
        // matching check below.
        if ((dirtyFlags & 0x3L) == 0 || resource == null) {
            resource = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView0.setResource(resource);
        }
        // Runs the include's own pending bindings even when nothing is dirty here, for example
        // when only the include was invalidated.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
