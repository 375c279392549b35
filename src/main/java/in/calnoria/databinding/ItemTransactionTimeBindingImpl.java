/*
 * Fills an item_transaction_time row from a WalletHistorySummaryDetail by copying six of its
 * strings into text views and passing some of them to visibility and sign adapters. The
 * constructor maps the view tree into a 15-slot array, hands the slots to the parent, clears the
 * bound views' tags and schedules a first bind with invalidateAll. Setting the detail, directly or
 * through setVariable with id 71, raises dirty bit 0x1 and requests a rebind. executeBindings then
 * takes and clears the dirty bits under the lock and rewrites every bound view whenever bit 0x1 or
 * 0x2 was set. mDirtyFlags is the only state shared between these calls, and it is guarded by
 * synchronized(this).
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import spice.mudra.wallethistorynew.responses.WalletHistorySummaryDetail;

public class ItemTransactionTimeBindingImpl extends ItemTransactionTimeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views that have an id but no binding expression are found by id and stored in slots 8 to 14;
    // slots 0 to 7 hold the root and the views the constructor later untags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(in.calnoria.R.id.llTimeline, 8);
    sViewsWithIds.put(in.calnoria.R.id.relCategogy, 9);
    sViewsWithIds.put(in.calnoria.R.id.ivCategoryImage, 10);
    sViewsWithIds.put(in.calnoria.R.id.ivTimeLine, 11);
    sViewsWithIds.put(in.calnoria.R.id.relTopTrans, 12);
    sViewsWithIds.put(in.calnoria.R.id.llTransView, 13);
    sViewsWithIds.put(in.calnoria.R.id.fr_footer, 14);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ItemTransactionTimeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot count 15 must be one more than the highest slot index used, which is 14
    // (fr_footer).
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ItemTransactionTimeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are passed because no observable is watched, matching onFieldChange always
    // returning false. For example, slot 1 becomes tvLetterName, which executeBindings fills with
    // the detail's icon string.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.ImageView) bindings[10]
        , (android.view.View) bindings[11]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[12]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
        );
    // Tags on the bound views are cleared once the lookup is done; setRootTag then tags the root
    // so the binding can later be found from that view.
    this.llRightView1.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvAmount.setTag(null);
    this.tvDateTime.setTag(null);
    this.tvLetterName.setTag(null);
    this.tvPaymentRemarks.setTag(null);
    this.tvSign.setTag(null);
    this.tvTransID.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to write every view even if no detail is ever set, in which
    // case the views receive null values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
    // Plain assignment, not OR: any pending bits are replaced by 0x2. That loses nothing, because
    // executeBindings treats bits 0x1 and 0x2 alike under its 0x3 mask.
    mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Also true before the first bind, since mDirtyFlags starts with every bit set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // With no observed fields, changing values inside the current detail object does not refresh
    // the views; the setter has to be called again.
    return false;
  }

  @Override
  public void setTxnSummaryDetails(@Nullable WalletHistorySummaryDetail TxnSummaryDetails) {
    this.mTxnSummaryDetails = TxnSummaryDetails;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll rather than overwriting it.
      mDirtyFlags |= 0x1L;
    }
    // 71 is the same id that setVariable routes to this setter.
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false and leaves the binding untouched.
    if (71 == variableId) {
      setTxnSummaryDetails((WalletHistorySummaryDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking a snapshot and clearing the flags inside the lock means a setter call that happens
      // during the bind raises fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String txnSummaryDetailsIcon = null;
    java.lang.String txnSummaryDetailsTxnType = null;
    java.lang.String txnSummaryDetailsBody = null;
    java.lang.String txnSummaryDetailsHeader = null;
    java.lang.String txnSummaryDetailsTxnAmount = null;
    java.lang.String txnSummaryDetailsFooter = null;
    WalletHistorySummaryDetail txnSummaryDetails = mTxnSummaryDetails;

    // Mask 0x3 covers both the detail bit and the invalidate-all bit, so either one triggers a
    // full refresh.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null detail leaves all six strings null, and those nulls are still written to the
        // views below.
        if (txnSummaryDetails != null) {
          // read txnSummaryDetails.icon
          txnSummaryDetailsIcon = txnSummaryDetails.getIcon();
          // read txnSummaryDetails.txnType
          txnSummaryDetailsTxnType = txnSummaryDetails.getTxnType();
          // read txnSummaryDetails.body
          txnSummaryDetailsBody = txnSummaryDetails.getBody();
          // read txnSummaryDetails.header
          txnSummaryDetailsHeader = txnSummaryDetails.getHeader();
          // read txnSummaryDetails.txnAmount
          txnSummaryDetailsTxnAmount = txnSummaryDetails.getTxnAmount();
          // read txnSummaryDetails.footer
          txnSummaryDetailsFooter = txnSummaryDetails.getFooter();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The same txnAmount value drives the visibility adapter for both llRightView1 and tvSign.
      spice.mudra.loginmodule.BindingAdapters.checkValueForVisibility(this.llRightView1, txnSummaryDetailsTxnAmount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, txnSummaryDetailsTxnAmount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateTime, txnSummaryDetailsBody);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLetterName, txnSummaryDetailsIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentRemarks, txnSummaryDetailsFooter);
      // tvSign gets both adapters: setCreditOrDebit with txnType first, then the visibility check
      // with txnAmount.
      spice.mudra.loginmodule.BindingAdapters.setCreditOrDebit(this.tvSign, txnSummaryDetailsTxnType);
      spice.mudra.loginmodule.BindingAdapters.checkValueForVisibility(this.tvSign, txnSummaryDetailsTxnAmount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransID, txnSummaryDetailsHeader);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): txnSummaryDetails
      flag 1 (0x2L): null
    flag mapping end*/
}
