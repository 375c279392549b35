/*
 * Concrete service-history item binding: it locates twenty views and keeps a WalletHistoryList
 * model. On each rebind it copies six of the model's strings into text views and passes the
 * transaction type to a custom adapter for tvAmount. Its state is the two-bit dirty mask described
 * at its field. setWalletHistoryModel or invalidateAll sets a bit and requests a rebind. Later,
 * executeBindings takes and clears the mask under the lock and refreshes the views if either bit
 * was set.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.calnoria.R;

import spice.mudra.wallethistorynew.responses.WalletHistoryList;

public class ItemServiceHistoryItemBindingImpl extends ItemServiceHistoryItemBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 19 are found by id. Slots 0 to 7 hold the root and the six other views whose
        // text is bound, found by their binding tags, which gives the 20 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relTopTrans, 8);
        sViewsWithIds.put(R.id.llAmount, 9);
        sViewsWithIds.put(R.id.relView1, 10);
        sViewsWithIds.put(R.id.relCategogy, 11);
        sViewsWithIds.put(R.id.ivCategoryImage, 12);
        sViewsWithIds.put(R.id.relCategory, 13);
        sViewsWithIds.put(R.id.tvHelp, 14);
        sViewsWithIds.put(R.id.ivArrow, 15);
        sViewsWithIds.put(R.id.relStatus, 16);
        sViewsWithIds.put(R.id.tvComplaintTitle, 17);
        sViewsWithIds.put(R.id.tvComplaintStatus, 18);
        sViewsWithIds.put(R.id.ivArrow1, 19);
    }

    public ItemServiceHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemServiceHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[18]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[17]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            );
        // Clears the tag that marked each expression-bound view in slots 0 to 7; setRootTag then
        // stores this binding on the root.
        this.relItemClick.setTag(null);
        this.tvAmount.setTag(null);
        this.tvBalance.setTag(null);
        this.tvCategoryName.setTag(null);
        this.tvCreditDebit.setTag(null);
        this.tvDateTime.setTag(null);
        this.tvTransID.setTag(null);
        this.tvTransRemarks.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, which does no harm because
                // executeBindings treats both bits alike. For example, construction sets 0x2, and
                // setting a model before the first pass makes it 0x3, so one pass handles both.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 82 is the id this binding answers to, the same id that notifyPropertyChanged reports in
        // the setter. Any other id returns false, and a value that is not a WalletHistoryList
        // fails the cast.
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
        this.mWalletHistoryModel = WalletHistoryModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step. A model set while this pass runs
            // re-marks 0x1 and schedules another pass instead of being wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local, so every view in this pass is filled from the same
        // object.
        WalletHistoryList walletHistoryModel = mWalletHistoryModel;
        java.lang.String walletHistoryModelFooter = null;
        java.lang.String walletHistoryModelRightHeader2 = null;
        java.lang.String walletHistoryModelRightHeader1 = null;
        java.lang.String walletHistoryModelHeader = null;
        java.lang.String walletHistoryModelTransactionType = null;
        java.lang.String walletHistoryModelLeftHeader2 = null;
        java.lang.String walletHistoryModelLeftHeader1 = null;

        // Mask 0x3 covers both bits; for example, 0x2 after invalidateAll gives 0x2 & 0x3 = 2, so
        // the getters run. With a null model, all seven strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (walletHistoryModel != null) {
                    // read walletHistoryModel.footer
                    walletHistoryModelFooter = walletHistoryModel.getFooter();
                    // read walletHistoryModel.rightHeader2
                    walletHistoryModelRightHeader2 = walletHistoryModel.getRightHeader2();
                    // read walletHistoryModel.rightHeader1
                    walletHistoryModelRightHeader1 = walletHistoryModel.getRightHeader1();
                    // read walletHistoryModel.header
                    walletHistoryModelHeader = walletHistoryModel.getHeader();
                    // read walletHistoryModel.transactionType
                    walletHistoryModelTransactionType = walletHistoryModel.getTransactionType();
                    // read walletHistoryModel.leftHeader2
                    walletHistoryModelLeftHeader2 = walletHistoryModel.getLeftHeader2();
                    // read walletHistoryModel.leftHeader1
                    walletHistoryModelLeftHeader1 = walletHistoryModel.getLeftHeader1();
                }
        }
        // Uses the same mask as the reads, so a null model still reaches every setter: six text
        // views get null text and setCreditOrDebit receives a null type.
        if ((dirtyFlags & 0x3L) != 0) {
            spice.mudra.loginmodule.BindingAdapters.setCreditOrDebit(this.tvAmount, walletHistoryModelTransactionType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, walletHistoryModelRightHeader2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryName, walletHistoryModelHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreditDebit, walletHistoryModelRightHeader1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateTime, walletHistoryModelLeftHeader2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransID, walletHistoryModelLeftHeader1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransRemarks, walletHistoryModelFooter);
        }
    }
    // dirty flag: 0x1L = walletHistoryModel changed, 0x2L = full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
