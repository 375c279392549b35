/*
 * Concrete binding for fragment_service_plan_confirmation. The constructor walks the inflated tree
 * once with mapBindings, casts each slot to its field type and hands the views to the parent. The
 * layout has no includes and no variables, so the dirty flags come down to a single bit.
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * only clears it, writing nothing to any view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class FragmentServicePlanConfirmationBindingImpl extends FragmentServicePlanConfirmationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no include tags, so no nested bindings are created.
        sIncludes = null;
        // Assigns slots 1 to 33 to the views with ids; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bsServicePack, 1);
        sViewsWithIds.put(R.id.txtBuyPack, 2);
        sViewsWithIds.put(R.id.txtDiscount, 3);
        sViewsWithIds.put(R.id.recyclerViewPack, 4);
        sViewsWithIds.put(R.id.txtTotalCost, 5);
        sViewsWithIds.put(R.id.txtTotalCostValue, 6);
        sViewsWithIds.put(R.id.txtTotalDiscount, 7);
        sViewsWithIds.put(R.id.txtTotalDiscountValue, 8);
        sViewsWithIds.put(R.id.txtPayableLabel, 9);
        sViewsWithIds.put(R.id.txtPayableAmountValue, 10);
        sViewsWithIds.put(R.id.space2, 11);
        sViewsWithIds.put(R.id.txtPaymentMode, 12);
        sViewsWithIds.put(R.id.constraintPaymentMode, 13);
        sViewsWithIds.put(R.id.llMyWallet, 14);
        sViewsWithIds.put(R.id.rbMyWallet, 15);
        sViewsWithIds.put(R.id.txtMyWallet, 16);
        sViewsWithIds.put(R.id.divider1, 17);
        sViewsWithIds.put(R.id.llDistributorWallet, 18);
        sViewsWithIds.put(R.id.rbDistributorWallet, 19);
        sViewsWithIds.put(R.id.txtDistributorWallet, 20);
        sViewsWithIds.put(R.id.txtOtpSendToDistributor, 21);
        sViewsWithIds.put(R.id.groupPaymentMode, 22);
        sViewsWithIds.put(R.id.space3, 23);
        sViewsWithIds.put(R.id.txtWalletBalance, 24);
        sViewsWithIds.put(R.id.txtWalletBalanceValue, 25);
        sViewsWithIds.put(R.id.space4, 26);
        sViewsWithIds.put(R.id.txtTerms, 27);
        sViewsWithIds.put(R.id.llTerms, 28);
        sViewsWithIds.put(R.id.guidelineLeft, 29);
        sViewsWithIds.put(R.id.guidelineRight, 30);
        sViewsWithIds.put(R.id.llBtm, 31);
        sViewsWithIds.put(R.id.btnConfirmBuy, 32);
        sViewsWithIds.put(R.id.btnCancel, 33);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentServicePlanConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: the root plus the 33 views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentServicePlanConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing is observed. Each cast must match the slot's view type, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (NestedScrollView) bindings[1]
            , (RobotoMediumTextView) bindings[33]
            , (RobotoMediumTextView) bindings[32]
            , (ConstraintLayout) bindings[13]
            , (View) bindings[17]
            , (Group) bindings[22]
            , (Guideline) bindings[29]
            , (Guideline) bindings[30]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[28]
            , (RadioButton) bindings[19]
            , (RadioButton) bindings[15]
            , (RecyclerView) bindings[4]
            , (View) bindings[11]
            , (View) bindings[23]
            , (View) bindings[26]
            , (RobotoBoldTextView) bindings[2]
            , (RobotoMediumTextView) bindings[3]
            , (RobotoBoldTextView) bindings[20]
            , (RobotoBoldTextView) bindings[16]
            , (RobotoRegularTextView) bindings[21]
            , (RobotoBoldTextView) bindings[10]
            , (RobotoBoldTextView) bindings[9]
            , (RobotoBoldTextView) bindings[12]
            , (RobotoBoldTextView) bindings[27]
            , (RobotoRegularTextView) bindings[5]
            , (RobotoRegularTextView) bindings[6]
            , (RobotoRegularTextView) bindings[7]
            , (RobotoRegularTextView) bindings[8]
            , (RobotoBoldTextView) bindings[24]
            , (RobotoRegularTextView) bindings[25]
            );
        // Kept so the root's tag can be cleared; this class does not otherwise read it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single bit, so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use; it replaces the all-ones start value.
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
        // With no variables declared, the argument is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change can reach this method with work to do.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to views, so clearing the flags is the whole pass. Afterwards
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
