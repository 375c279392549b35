/*
 * Concrete binding for the bank-row layout. It places the views in a bindings array by index and
 * hands them to the parent constructor. A dirty-flag word, guarded by synchronized(this), records
 * whether a rebind is still pending. The layout binds no expressions, so a rebind only clears that
 * flag.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class RowItemNbNewRegisterBanksBindingImpl extends RowItemNbNewRegisterBanksBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.layoutblueLL, 1);
    sViewsWithIds.put(R.id.ivArrf, 2);
    sViewsWithIds.put(R.id.relBankView, 3);
    sViewsWithIds.put(R.id.ii, 4);
    sViewsWithIds.put(R.id.bankImage, 5);
    sViewsWithIds.put(R.id.tvName, 6);
    sViewsWithIds.put(R.id.tvAcn, 7);
    sViewsWithIds.put(R.id.iv_checks, 8);
    sViewsWithIds.put(R.id.tvAcType, 9);
    sViewsWithIds.put(R.id.tvPrimary, 10);
    sViewsWithIds.put(R.id.wqwq, 11);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RowItemNbNewRegisterBanksBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree and fills a 12-slot array, using sViewsWithIds to place
    // each view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private RowItemNbNewRegisterBanksBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[9]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
        , (android.view.View) bindings[11]
        );
    // The root ConstraintLayout sits in slot 0. Clearing its tag removes the marker that was used
    // during mapping.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding, so that a later bind on the same view returns this
    // instance.
    setRootTag(root);
    // Field initializers have run by this point, so the flags start as all ones and are now
    // narrowed to 0x1 before the first rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the whole-layout flag. requestRebind then schedules executeBindings.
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
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observable fields are tracked, so no field change ever causes a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true for any variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions to evaluate: clearing the flags is the whole rebind, and after it
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
