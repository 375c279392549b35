/*
 * Finds the nine views of the product item layout once and then has nothing to bind, because no
 * variables or expressions exist for it. The dirty mask only records that a pass is pending:
 * invalidateAll sets it to 1, and executeBindings clears it without touching any view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class SpicePayProductItemBindingImpl extends SpicePayProductItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Every non-root view has an id, so each one maps to a fixed slot from 1 to 8. Slot 0 is the
    // root, which mapBindings finds by its layout tag; the array therefore has 9 slots.
    sViewsWithIds.put(R.id.gl, 1);
    sViewsWithIds.put(R.id.imgRupayPay, 2);
    sViewsWithIds.put(R.id.rd_ppd_onetime, 3);
    sViewsWithIds.put(R.id.rbPlan, 4);
    sViewsWithIds.put(R.id.txtSpTotalAmount, 5);
    sViewsWithIds.put(R.id.txtSpTotalAmountValue, 6);
    sViewsWithIds.put(R.id.txtSpAmountBreakup, 7);
    sViewsWithIds.put(R.id.txtSpAmountBreakupValue, 8);
  }

  private long mDirtyFlags = -1L;

  public SpicePayProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private SpicePayProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.RadioButton) bindings[4]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
        );
    // Clears the root's lookup tag before setRootTag records this binding on it.
    this.constraintMain.setTag(null);
    setRootTag(root);
    // Sets the mask to 1, so hasPendingBindings reports true until the first executeBindings pass
    // clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
    // Reports every variable as set, whatever its id, and stores nothing, so the passed value is
    // ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
