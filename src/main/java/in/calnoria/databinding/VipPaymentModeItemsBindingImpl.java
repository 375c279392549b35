/*
 * Connects the payment item layout's views to the abstract binding and holds the pending-rebind
 * flag. With no variables declared, a rebind has nothing to push to the views, so executeBindings
 * only resets the flag that invalidateAll sets.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class VipPaymentModeItemsBindingImpl extends VipPaymentModeItemsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 go to the views that have ids. mapBindings finds slot 0, the root, by itself,
    // which is why it is asked for six slots.
    sViewsWithIds.put(R.id.rd_ppd_onetime, 1);
    sViewsWithIds.put(R.id.rbTypeItem, 2);
    sViewsWithIds.put(R.id.txtWalletBalance, 3);
    sViewsWithIds.put(R.id.txtPayableAmountValue, 4);
    sViewsWithIds.put(R.id.btnPay, 5);
  }

  /**
   * The value -1 sets every bit; invalidateAll in the constructor narrows it to 1, which still
   * reads as pending.
   */
  private long mDirtyFlags = -1;

  public VipPaymentModeItemsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private VipPaymentModeItemsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered into the superclass's parameter order. For example, slot 5, the btnPay
    // view, goes first, and slot 1, rd_ppd_onetime, goes fourth as rdPpdOnetime.
    super(bindingComponent, root, 0, (android.widget.Button) bindings[5], (android.widget.RelativeLayout) bindings[0], (android.widget.RadioButton) bindings[2], (spice.mudra.utils.RobotoBoldTextView) bindings[1], (spice.mudra.utils.RobotoBoldTextView) bindings[4], (spice.mudra.utils.RobotoRegularTextView) bindings[3]
        );
    this.constraintOneTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Reports success for any variable id and stores nothing.
      return true;
  }

}
