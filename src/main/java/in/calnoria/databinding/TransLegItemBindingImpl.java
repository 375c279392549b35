/*
 * Fills the trans_leg_item row from a TxnDtl object. setWalletTxnSummary stores it, sets flag 0x1
 * and requests a rebind. executeBindings copies its formatted amount and transaction id into
 * tvAmount and tvComment, and hands its status to BindingAdapters.setBCTxnResult for the status
 * image. Flag 0x2 comes from invalidateAll, so the constructor's first pass runs even with no
 * object set. Unlike the DMT row, the footer and remarks views receive no value here.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.calnoria.R;

import spice.mudra.dmt2_0.modelclass.FinalTransactionModel;
import spice.mudra.loginmodule.BindingAdapters;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class TransLegItemBindingImpl extends TransLegItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tvFooter and tvRemarks are mapped by id, at slots 7 and 6, because no expression writes
        // to them. Slots 1 to 3 (the status image, tvComment and tvAmount) come from layout tags,
        // which is why only those views and the root get setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTimeline, 4);
        sViewsWithIds.put(R.id.ivTimeLine, 5);
        sViewsWithIds.put(R.id.tvRemarks, 6);
        sViewsWithIds.put(R.id.tvFooter, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    private long mDirtyFlags = -1L;

    public TransLegItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TransLegItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (LinearLayout) bindings[4]
            , (RobotoBoldTextView) bindings[3]
            , (RobotoBoldTextView) bindings[2]
            , (RobotoRegularTextView) bindings[7]
            , (RobotoRegularTextView) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAmount.setTag(null);
        this.tvComment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 83 is the id this binding accepts, and also the id the setter reports through
        // notifyPropertyChanged. Other ids leave the binding untouched and return false.
        if (83 == variableId) {
            setWalletTxnSummary((FinalTransactionModel.Payload.TxnDtl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWalletTxnSummary(@Nullable FinalTransactionModel.Payload.TxnDtl WalletTxnSummary) {
        this.walletTxnSummary = WalletTxnSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step. A setter call made during the view
        // updates below therefore leaves its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String walletTxnSummaryTransId = null;
        String walletTxnSummaryStatus = null;
        FinalTransactionModel.Payload.TxnDtl walletTxnSummary = this.walletTxnSummary;
        String walletTxnSummaryFormattedAMount = null;

        // Either bit in 0x3 triggers the refresh: 0x2 right after construction, 0x1 after
        // setWalletTxnSummary. Both cases apply the same three writes.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null object leaves the three strings null, so tvAmount and tvComment are set
                // to null and setBCTxnResult gets a null status.
                if (walletTxnSummary != null) {
                    // read walletTxnSummary.transId
                    walletTxnSummaryTransId = walletTxnSummary.getTransId();
                    // read walletTxnSummary.status
                    walletTxnSummaryStatus = walletTxnSummary.getStatus();
                    // read walletTxnSummary.formattedAMount
                    walletTxnSummaryFormattedAMount = walletTxnSummary.getFormattedAMount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setBCTxnResult(this.mboundView1, walletTxnSummaryStatus);
            TextViewBindingAdapter.setText(this.tvAmount, walletTxnSummaryFormattedAMount);
            TextViewBindingAdapter.setText(this.tvComment, walletTxnSummaryTransId);
        }
    }
    /* flag mapping
        flag 0 (0x1L): walletTxnSummary
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
