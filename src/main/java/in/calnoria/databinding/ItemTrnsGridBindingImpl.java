/*
 * Shows one WalletHistoryTxnPayload entry in an item_trns_grid row by writing its body into
 * tvKeyName and its header into tvKeyValue. The constructor maps four slots, untags the bound
 * views and calls invalidateAll for a first bind. setTxnPayload, or setVariable with id 70, sets
 * dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the lock
 * and rewrites both text views when bit 0x1 or 0x2 is set.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import spice.mudra.wallethistorynew.responses.WalletHistoryTxnPayload;

public class ItemTrnsGridBindingImpl extends ItemTrnsGridBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only imgSlip is found by id, in slot 3; slots 0 to 2 are the root and the two text views
    // that get bound values.
    sViewsWithIds.put(in.calnoria.R.id.img_slip, 3);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemTrnsGridBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot count 4 is one more than the highest slot index, 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemTrnsGridBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 becomes tvKeyName and slot 2 becomes tvKeyValue; imgSlip receives no bound value.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[1]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvKeyName.setTag(null);
    this.tvKeyValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
    // Assignment replaces any pending bits with 0x2, which still passes the 0x3 check in
    // executeBindings.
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
    // Field changes inside the payload object are not observed; the setter must be called again to
    // refresh the views.
    return false;
  }

  @Override
  public void setTxnPayload(@Nullable WalletHistoryTxnPayload TxnPayload) {
    this.mTxnPayload = TxnPayload;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 70 is also the only id setVariable accepts.
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false without changing anything.
    if (70 == variableId) {
      setTxnPayload((WalletHistoryTxnPayload) variable);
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
      // Clearing the flags inside the same lock means bits raised by a concurrent setter survive
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String txnPayloadBody = null;
    java.lang.String txnPayloadHeader = null;
    WalletHistoryTxnPayload txnPayload = mTxnPayload;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null payload leaves both strings null, and those nulls are still written to the views.
        if (txnPayload != null) {
          // read txnPayload.body
          txnPayloadBody = txnPayload.getBody();
          // read txnPayload.header
          txnPayloadHeader = txnPayload.getHeader();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The payload's body goes to tvKeyName and its header to tvKeyValue.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKeyName, txnPayloadBody);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKeyValue, txnPayloadHeader);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): txnPayload
      flag 1 (0x2L): null
    flag mapping end*/
}
