/*
 * Binds a PayU bank item to its row: the item's bankUrl loads into ivBk and its bankName sets
 * tvSubtitle. setNode and invalidateAll each set a bit in mDirtyFlags under synchronized(this) and
 * request a rebind. executeBindings then takes and clears those bits and pushes the node's values
 * into the views. Views that carry expressions are found by their binding tags, and only vw_line
 * needs an id entry.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.bindingadapters.WidgetViewBinding;
import spice.mudra.wallethistorynew.model.ModelPayULiveBanks;

public class RowItemPayuLiveBanksBindingImpl extends RowItemPayuLiveBanksBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // vw_line has no expression, so it is placed by id into slot 3. Slots 0 to 2 are filled from
    // the binding tags on the root, the image and the text view.
    sViewsWithIds.put(R.id.vw_line, 3);
  }

  public RowItemPayuLiveBanksBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RowItemPayuLiveBanksBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
        , (android.view.View) bindings[3]
        );
    // Clears the binding tags on the three tagged views once mapping has used them.
    this.ivBk.setTag(null);
    this.relItemClick.setTag(null);
    this.tvSubtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks the whole layout dirty, so the next executeBindings rebinds even if no
        // node was ever set.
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
    // Id 41 is the node variable. Any other id returns false, which tells the caller this layout
    // does not use it.
    if (41 == variableId) {
      setNode((ModelPayULiveBanks.PayuLiveBanks) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setNode(@Nullable ModelPayULiveBanks.PayuLiveBanks Node) {
    this.mNode = Node;
    synchronized(this) {
      // Bit 0x1 is the node flag. It is set under the lock so that a concurrent executeBindings
      // either sees it or clears it after taking it.
      mDirtyFlags |= 0x1L;
    }
    // Tells property observers that node (id 41) changed, then schedules a rebind.
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags in one locked step, so a setNode that arrives during the rebind
      // sets a fresh bit and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String nodeBankUrl = null;
    ModelPayULiveBanks.PayuLiveBanks node = mNode;
    java.lang.String nodeBankName = null;

    // Mask 0x3 covers both bits. For example, after setNode alone the flags are 0x1, 0x1 & 0x3 =
    // 1, and the values are read.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null node leaves both values null, which are then passed on to the image and the text.
        if (node != null) {
          // read node.bankUrl
          nodeBankUrl = node.getBankUrl();
          // read node.bankName
          nodeBankName = node.getBankName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Runs whenever either flag is set, pushing the values read above. A null node therefore
      // clears the subtitle text.
      WidgetViewBinding.remoteBankImageUrl(this.ivBk, nodeBankUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, nodeBankName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): node
      flag 1 (0x2L): null
    flag mapping end*/
}
