/*
 * Concrete binding for the sender ledger row: it locates 21 id-bearing views plus the root in a
 * 22-slot array and hands them to the abstract parent's constructor. The WalletHistoryModel can be
 * set directly or through setVariable with id 82, and either way it is only stored.
 * executeBindings writes no views and just clears the dirty flags. hasPendingBindings reports true
 * after construction until the first bind pass runs.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.wallethistorynew.responses.WalletHistoryList;

public class RowItemSenderLedgerBindingImpl extends RowItemSenderLedgerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its slot in the bindings array, with slot 0 reserved for the root. A new
     * view needs the next free slot and a larger count in mapBindings. For example, R.id.progress
     * maps to slot 20, which the constructor casts to ProgressBar.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.relTopTrans, 1);
        sViewsWithIds.put(R.id.tvTransID, 2);
        sViewsWithIds.put(R.id.tvDateTime, 3);
        sViewsWithIds.put(R.id.tv_hypen, 4);
        sViewsWithIds.put(R.id.tvAmount, 5);
        sViewsWithIds.put(R.id.tvBalance, 6);
        sViewsWithIds.put(R.id.relView1, 7);
        sViewsWithIds.put(R.id.relCategogy, 8);
        sViewsWithIds.put(R.id.ivCategoryImage, 9);
        sViewsWithIds.put(R.id.relView, 10);
        sViewsWithIds.put(R.id.llView1, 11);
        sViewsWithIds.put(R.id.tvCategoryName, 12);
        sViewsWithIds.put(R.id.tvmobileNumber, 13);
        sViewsWithIds.put(R.id.tv_claim_refund, 14);
        sViewsWithIds.put(R.id.tvTransRemarks, 15);
        sViewsWithIds.put(R.id.ivArrow, 16);
        sViewsWithIds.put(R.id.llView, 17);
        sViewsWithIds.put(R.id.tvHelpSection, 18);
        sViewsWithIds.put(R.id.tvDisputeSection, 19);
        sViewsWithIds.put(R.id.progress, 20);
        sViewsWithIds.put(R.id.txnUnkSec, 21);
    }

    public RowItemSenderLedgerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the table's highest index is 21, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private RowItemSenderLedgerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the parent constructor's parameter order. A view whose type
        // does not match its cast throws ClassCastException during construction.
        super(bindingComponent, root, 0
               , (ImageView) bindings[16]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[11]
                , (ProgressBar) bindings[20]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[7]
                , (RobotoBoldTextView) bindings[5]
                , (RobotoBoldTextView) bindings[6]
                , (RobotoBoldTextView) bindings[12]
                , (RobotoRegularTextView) bindings[14]
                , (RobotoRegularTextView) bindings[3]
                , (RobotoRegularTextView) bindings[19]
                , (RobotoRegularTextView) bindings[18]
                , (TextView) bindings[4]
                , (RobotoBoldTextView) bindings[2]
                , (RobotoRegularTextView) bindings[15]
                , (RobotoRegularTextView) bindings[13]
                , (RobotoRegularTextView) bindings[21]
        );
        // Only the root has its tag cleared; every other view is located through the id table.
        this.relItemClick.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0x2, then schedules a rebind.
                mDirtyFlags = 0x2L;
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
        // 82 is the only accepted id; any other id returns false and leaves the model untouched.
        if (82 == variableId) {
            setWalletHistoryModel((WalletHistoryList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWalletHistoryModel(@Nullable WalletHistoryList WalletHistoryModel) {
        // Stores the model only: no dirty bit is set and no rebind is requested, so no view
        // changes here.
        this.mWalletHistoryModel = WalletHistoryModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and there is nothing to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a bind pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): walletHistoryModel
        flag 1 (0x2L): null
    flag mapping end*/
}
