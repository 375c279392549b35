/*
 * Implements the item binding by mapping the inflated view tree into a fixed-size array and
 * handing each slot to the base constructor. Pending work is tracked in a single dirty-flag word
 * guarded by synchronizing on this. The constructor calls invalidateAll, which sets a flag and
 * requests a rebind. executeBindings later clears the flags, and hasPendingBindings reports
 * whether that has happened yet.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class NewItemServiceHistoryBindingImpl extends NewItemServiceHistoryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so twelve
    // ids plus the root give the array size of 13 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.relTopTrans, 1);
    sViewsWithIds.put(R.id.tvTransID, 2);
    sViewsWithIds.put(R.id.tvDateTime, 3);
    sViewsWithIds.put(R.id.llAmount, 4);
    sViewsWithIds.put(R.id.tvCreditDebit, 5);
    sViewsWithIds.put(R.id.tvAmount, 6);
    sViewsWithIds.put(R.id.tvBalance, 7);
    sViewsWithIds.put(R.id.relCategogy, 8);
    sViewsWithIds.put(R.id.ivCategoryImage, 9);
    sViewsWithIds.put(R.id.tvCategoryName, 10);
    sViewsWithIds.put(R.id.tvTransRemarks, 11);
    sViewsWithIds.put(R.id.ivArrow, 12);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is already true at construction; any nonzero
   * value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public NewItemServiceHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private NewItemServiceHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot index must match sViewsWithIds and the parameter order: tvTransID was put at 2, so
    // bindings[2] goes to the tvTransID parameter, and bindings[0], the root, becomes
    // relItemClick.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[1]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
        );
    this.relItemClick.setTag(null);
    // Records this binding on the root view so later lookups for that view return this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Example: after this line mDirtyFlags is 0x1, so hasPendingBindings returns true until
        // executeBindings sets it back to 0.
        mDirtyFlags = 0x1L;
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
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

}
