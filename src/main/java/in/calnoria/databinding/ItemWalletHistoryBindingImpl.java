/*
 * Fills an item_wallet_history row from a WalletHistoryList. The constructor resolves the layout's
 * views into an array with mapBindings, hands them by position to the parent constructor, then
 * marks everything dirty. The only mutable state is mDirtyFlags, guarded by synchronized(this):
 * bit 0x1 means the model was replaced, bit 0x2 means a full invalidation. setWalletHistoryModel
 * and invalidateAll set a bit and request a rebind. executeBindings later takes and clears the
 * bits in one locked step, reads six getters and pushes them into the row's text views. No model
 * field is observed, so changes inside the same model object appear only after another set or
 * invalidateAll.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import spice.mudra.wallethistorynew.responses.WalletHistoryList;

public class ItemWalletHistoryBindingImpl extends ItemWalletHistoryBinding  {

    /**
     * Stays null because mapBindings gets no included layouts to resolve for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. For example, relTopTrans maps to 7, and
     * the private constructor passes bindings[7] as relTopTrans.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Slots 0 to 6 are absent from this table: they hold the root relItemClick and the six
        // text views that executeBindings writes. The constructor clears the tags on exactly those
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.relTopTrans, 7);
        sViewsWithIds.put(in.calnoria.R.id.llAmount, 8);
        sViewsWithIds.put(in.calnoria.R.id.relView1, 9);
        sViewsWithIds.put(in.calnoria.R.id.relCategogy, 10);
        sViewsWithIds.put(in.calnoria.R.id.ivCategoryImage, 11);
        sViewsWithIds.put(in.calnoria.R.id.relView, 12);
        sViewsWithIds.put(in.calnoria.R.id.llView1, 13);
        sViewsWithIds.put(in.calnoria.R.id.tvHelp, 14);
        sViewsWithIds.put(in.calnoria.R.id.rlcn, 15);
        sViewsWithIds.put(in.calnoria.R.id.ivArrow, 16);
        sViewsWithIds.put(in.calnoria.R.id.rlQueryStatus, 17);
        sViewsWithIds.put(in.calnoria.R.id.ivrc, 18);
        sViewsWithIds.put(in.calnoria.R.id.tvTitleQueryRaised, 19);
        sViewsWithIds.put(in.calnoria.R.id.tvQueryStatus, 20);
        sViewsWithIds.put(in.calnoria.R.id.relRemarsk, 21);
        sViewsWithIds.put(in.calnoria.R.id.tvRemHead, 22);
        sViewsWithIds.put(in.calnoria.R.id.tvMantraRemarks, 23);
        sViewsWithIds.put(in.calnoria.R.id.relOptions, 24);
        sViewsWithIds.put(in.calnoria.R.id.tvApprove, 25);
        sViewsWithIds.put(in.calnoria.R.id.tvReject, 26);
        sViewsWithIds.put(in.calnoria.R.id.relStatus, 27);
        sViewsWithIds.put(in.calnoria.R.id.tvComplaintTitle, 28);
        sViewsWithIds.put(in.calnoria.R.id.tvComplaintStatus, 29);
        sViewsWithIds.put(in.calnoria.R.id.ivArrow1, 30);
        sViewsWithIds.put(in.calnoria.R.id.relAdhikari, 31);
        sViewsWithIds.put(in.calnoria.R.id.tvTitleAdhikari, 32);
        sViewsWithIds.put(in.calnoria.R.id.tvAdhikariStatus, 33);
        sViewsWithIds.put(in.calnoria.R.id.relStatusMe, 34);
        sViewsWithIds.put(in.calnoria.R.id.tvTitleMe, 35);
        sViewsWithIds.put(in.calnoria.R.id.tvMeStatus, 36);
        sViewsWithIds.put(in.calnoria.R.id.llView, 37);
        sViewsWithIds.put(in.calnoria.R.id.tvHelpSection, 38);
        sViewsWithIds.put(in.calnoria.R.id.tvDisputeSection, 39);
        sViewsWithIds.put(in.calnoria.R.id.progress, 40);
        sViewsWithIds.put(in.calnoria.R.id.txnUnkSec, 41);
        sViewsWithIds.put(in.calnoria.R.id.tvQuerySec, 42);
    }

    /**
     * 43 is the size of the array mapBindings returns, covering slots 0 through 42. The highest
     * slot in sViewsWithIds is 42, and every slot is passed to the parent exactly once.
     */
    public ItemWalletHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must line up with the parent constructor's parameter at the same position; a
     * swapped index would put the wrong view in a field or fail the cast. The 0 means no
     * observable fields are tracked.
     */
    private ItemWalletHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[40]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[33]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[25]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[29]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[28]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[39]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[38]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[23]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[36]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[42]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[26]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[32]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[35]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[19]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[41]
            );
        // Tags on the bound views are cleared once the array is built, leaving the tag slot free
        // for other code.
        this.relItemClick.setTag(null);
        this.tvAmount.setTag(null);
        this.tvCategoryName.setTag(null);
        this.tvDateTime.setTag(null);
        this.tvTransID.setTag(null);
        this.tvTransRemarks.setTag(null);
        this.tvmobileNumber.setTag(null);
        // Marks the root view so ViewDataBinding can later find this binding from it.
        setRootTag(root);
        // Without this, a row whose model is never set would keep whatever text the layout
        // declares, because executeBindings skips its work when no bit in 0x3 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags. A pending 0x1 is dropped, but 2 & 0x3 is
                // still nonzero, so the next pass re-reads the model anyway.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // The only variable id this layout accepts; any other id returns false so the caller can
        // tell the variable does not belong here. A non-WalletHistoryList value under this id
        // fails the cast.
        if (82 == variableId) {
            setWalletHistoryModel((WalletHistoryList) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Always false: with zero local fields there is no observed field whose change could need
        // a rebind.
        return false;
    }


    @Override
    public void setWalletHistoryModel(@Nullable WalletHistoryList WalletHistoryModel) {
        // The field is written before the flag is set, so a pass that sees the 0x1 bit also reads
        // the new model.
        this.mWalletHistoryModel = WalletHistoryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id that setVariable accepts, then requests a rebind.
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside one lock. A setter call that arrives during the
        // pass sets a fresh bit, which triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String walletHistoryModelTransactionStatus = null;
        java.lang.String walletHistoryModelRightHeader1 = null;
        java.lang.String walletHistoryModelHeader = null;
        java.lang.String walletHistoryModelLeftHeader2 = null;
        java.lang.String walletHistoryModelBody = null;
        java.lang.String walletHistoryModelLeftHeader1 = null;
        // Reads the field once, so every getter below uses the same model object even if the
        // setter runs meanwhile.
        spice.mudra.wallethistorynew.responses.WalletHistoryList walletHistoryModel = mWalletHistoryModel;

        // Runs if either bit is set. After construction the flags are 2, and 2 & 3 = 2; after a
        // later setWalletHistoryModel they are 1, and 1 & 3 = 1. Either way the getters below are
        // read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all six strings stay null, and the views below are set to null
                // text.
                if (walletHistoryModel != null) {
                    // read walletHistoryModel.transactionStatus
                    walletHistoryModelTransactionStatus = walletHistoryModel.getTransactionStatus();
                    // read walletHistoryModel.rightHeader1
                    walletHistoryModelRightHeader1 = walletHistoryModel.getRightHeader1();
                    // read walletHistoryModel.header
                    walletHistoryModelHeader = walletHistoryModel.getHeader();
                    // read walletHistoryModel.leftHeader2
                    walletHistoryModelLeftHeader2 = walletHistoryModel.getLeftHeader2();
                    // read walletHistoryModel.body
                    walletHistoryModelBody = walletHistoryModel.getBody();
                    // read walletHistoryModel.leftHeader1
                    walletHistoryModelLeftHeader1 = walletHistoryModel.getLeftHeader1();
                }
        }
        // Repeats the same test, so views are only touched when the values above were actually
        // re-read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, walletHistoryModelRightHeader1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryName, walletHistoryModelHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateTime, walletHistoryModelLeftHeader2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransID, walletHistoryModelLeftHeader1);
            // The status goes through the app's setTransStatus adapter rather than plain setText,
            // so how it is shown is decided there.
            spice.mudra.loginmodule.BindingAdapters.setTransStatus(this.tvTransRemarks, walletHistoryModelTransactionStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvmobileNumber, walletHistoryModelBody);
            // The same body string is passed to a second adapter after the text is set, so
            // tvmobileNumber receives both calls from one value.
            spice.mudra.loginmodule.BindingAdapters.checkValueForVisibility(this.tvmobileNumber, walletHistoryModelBody);
        }
    }
    /* flag mapping
        flag 0 (0x1L): walletHistoryModel
        flag 1 (0x2L): null
    flag mapping end*/
}
