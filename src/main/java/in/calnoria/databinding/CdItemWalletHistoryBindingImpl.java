/*
 * Binds one cash-deposit wallet history row. A CDHistoryList model arrives through
 * setWalletHistoryModel or setVariable, which set a dirty bit and request a rebind.
 * executeBindings later copies the model's date, amount, account number, product type, transaction
 * id and status into the row's text views. The setters and the binding pass share a single long of
 * dirty bits, guarded by synchronizing on this: bit 0x1 means the model changed and bit 0x2 means
 * everything is invalid.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.calnoria.R;

import spice.mudra.axis.model.cashdeposit.CDHistoryList;
import spice.mudra.axis.model.cashdeposit.CDHistoryResponseKt;
import spice.mudra.axis.model.cashdeposit.TransferFundResponseKt;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class CdItemWalletHistoryBindingImpl extends CdItemWalletHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the array that mapBindings fills. Slots 7 to 14 are views
        // reached only by id; slots 0 to 6 are the root and the text views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relTopTrans, 7);
        sViewsWithIds.put(R.id.llAmount, 8);
        sViewsWithIds.put(R.id.relView1, 9);
        sViewsWithIds.put(R.id.relCategogy, 10);
        sViewsWithIds.put(R.id.ivCategoryImage, 11);
        sViewsWithIds.put(R.id.llView1, 12);
        sViewsWithIds.put(R.id.imgDownload, 13);
        sViewsWithIds.put(R.id.space1, 14);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public CdItemWalletHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 15-slot array, one slot for each
        // index used in sViewsWithIds or in the constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CdItemWalletHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[11]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (RelativeLayout) bindings[10]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[9]
            , (View) bindings[14]
            , (RobotoRegularTextView) bindings[5]
            , (RobotoBoldTextView) bindings[3]
            , (RobotoBoldTextView) bindings[4]
            , (RobotoRegularTextView) bindings[2]
            , (RobotoBoldTextView) bindings[1]
            , (RobotoRegularTextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate these views, leaving the views' tag
        // slots empty.
        this.relItemClick.setTag(null);
        this.tvAccNum.setTag(null);
        this.tvAmount.setTag(null);
        this.tvCategoryName.setTag(null);
        this.tvDateTime.setTag(null);
        this.tvTransID.setTag(null);
        this.tvTransRemarks.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes all six text views even when no model
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing drops any model bit, which changes nothing
                // because 0x2 alone already passes the 0x3 check in executeBindings.
                mDirtyFlags = 2L;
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
        // Only the variable id that setWalletHistoryModel itself notifies with is accepted; any
        // other id returns false and leaves the binding unchanged.
        if (82 == variableId) {
            setWalletHistoryModel((CDHistoryList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWalletHistoryModel(@Nullable CDHistoryList WalletHistoryModel) {
        // The reference is stored first and the dirty bit set afterward, under the same lock that
        // executeBindings takes before it reads the model.
        this.mWalletHistoryModel = WalletHistoryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty bits under the lock, so a setter call that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String walletHistoryModelDateAndTime = null;
        java.lang.String walletHistoryModelAmount = null;
        java.lang.String walletHistoryModelAccountNo = null;
        java.lang.String walletHistoryModelStatus = null;
        java.lang.String walletHistoryModelProductType = null;
        java.lang.String walletHistoryModelTransactionId = null;
        // The model is read once into a local, so every view in this pass is filled from the same
        // object.
        spice.mudra.axis.model.cashdeposit.CDHistoryList walletHistoryModel = mWalletHistoryModel;

        // 0x3 covers both the model bit and the invalidate-all bit. For example, after
        // setWalletHistoryModel on an already bound row the bits are 0x1, and 0x1 & 0x3 is
        // non-zero, so all six values are refetched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the six strings stay null and are still handed to all six
                // setters below; the three TextViewBindingAdapter.setText calls then clear their
                // text.
                if (walletHistoryModel != null) {
                    // read walletHistoryModel.dateAndTime
                    walletHistoryModelDateAndTime = walletHistoryModel.getDateAndTime();
                    // read walletHistoryModel.Amount
                    walletHistoryModelAmount = walletHistoryModel.getAmount();
                    // read walletHistoryModel.accountNo
                    walletHistoryModelAccountNo = walletHistoryModel.getAccountNo();
                    // read spice.mudra.network.Status
                    walletHistoryModelStatus = walletHistoryModel.getStatus();
                    // read walletHistoryModel.productType
                    walletHistoryModelProductType = walletHistoryModel.getProductType();
                    // read walletHistoryModel.TransactionId
                    walletHistoryModelTransactionId = walletHistoryModel.getTransactionId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so rebinding the same model leaves these views as they are.
            TextViewBindingAdapter.setText(this.tvAccNum, walletHistoryModelAccountNo);
            // Amount, transaction id and status go through Kotlin binding helpers instead of plain
            // setText, so their display rules live in those functions; the amount helper receives
            // a literal false here.
            TransferFundResponseKt.addTranAmount(this.tvAmount, walletHistoryModelAmount, false);
            TextViewBindingAdapter.setText(this.tvCategoryName, walletHistoryModelProductType);
            TextViewBindingAdapter.setText(this.tvDateTime, walletHistoryModelDateAndTime);
            TransferFundResponseKt.addTransId(this.tvTransID, walletHistoryModelTransactionId);
            CDHistoryResponseKt.transAxisStatus(this.tvTransRemarks, walletHistoryModelStatus);
        }
    }
}
