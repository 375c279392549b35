/*
 * Fills the trans_leg_dmt_item row from a WalletTxnDetailSummary. setWalletTxnSummary stores the
 * object, marks flag 0x1 and requests a rebind. executeBindings later copies the summary's footer,
 * header and amount strings into three text views, and passes its txnResult to
 * BindingAdapters.setTxnResult for the status image. A second flag, 0x2, is set by invalidateAll,
 * so the constructor's first pass fills the views even before any summary is set. Flags are read
 * and cleared under the instance lock, while the view writes happen outside it.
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

import spice.mudra.loginmodule.BindingAdapters;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.wallethistorynew.responses.WalletTxnDetailSummary;

public class TransLegDmtItemBindingImpl extends TransLegDmtItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views without an expression are listed here, at slots 5 to 7. Slots 1 to 4 (the
        // status image and the amount, header and footer text views) are filled by mapBindings
        // from tags in the layout. The constructor then clears those tags with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTimeline, 5);
        sViewsWithIds.put(R.id.ivTimeLine, 6);
        sViewsWithIds.put(R.id.tvRemarks, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    private long mDirtyFlags = -1L;

    public TransLegDmtItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TransLegDmtItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (LinearLayout) bindings[5]
            , (RobotoBoldTextView) bindings[4]
            , (RobotoBoldTextView) bindings[2]
            , (RobotoRegularTextView) bindings[3]
            , (RobotoRegularTextView) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAmount.setTag(null);
        this.tvComment.setTag(null);
        this.tvFooter.setTag(null);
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
        // 83 is the variable id matched here, and the same id is reported by notifyPropertyChanged
        // in the setter. Any other id returns false without storing anything.
        if (83 == variableId) {
            setWalletTxnSummary((WalletTxnDetailSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWalletTxnSummary(@Nullable WalletTxnDetailSummary WalletTxnSummary) {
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
        // Copying and zeroing the flags in one locked step means a setWalletTxnSummary call made
        // while the views are being updated sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String walletTxnSummaryFooter = null;
        String walletTxnSummaryTxnResult = null;
        String walletTxnSummaryHeader = null;
        // Reading the field once into a local keeps all four values taken from the same summary
        // object, even if the setter runs meanwhile.
        WalletTxnDetailSummary walletTxnSummary = this.walletTxnSummary;
        String walletTxnSummaryAmount = null;

        // 0x3 covers both the summary bit and the invalidate bit. After construction the flags are
        // 0x2, and after a later setter call they are 0x1. Either gives a non-zero result here, so
        // both paths refresh all four views together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null summary all four strings stay null, so the text views are set to
                // null and the adapter receives a null result.
                if (walletTxnSummary != null) {
                    // read walletTxnSummary.footer
                    walletTxnSummaryFooter = walletTxnSummary.getFooter();
                    // read walletTxnSummary.txnResult
                    walletTxnSummaryTxnResult = walletTxnSummary.getTxnResult();
                    // read walletTxnSummary.header
                    walletTxnSummaryHeader = walletTxnSummary.getHeader();
                    // read walletTxnSummary.amount
                    walletTxnSummaryAmount = walletTxnSummary.getAmount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setTxnResult(this.mboundView1, walletTxnSummaryTxnResult);
            TextViewBindingAdapter.setText(this.tvAmount, walletTxnSummaryAmount);
            TextViewBindingAdapter.setText(this.tvComment, walletTxnSummaryHeader);
            TextViewBindingAdapter.setText(this.tvFooter, walletTxnSummaryFooter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): walletTxnSummary
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
