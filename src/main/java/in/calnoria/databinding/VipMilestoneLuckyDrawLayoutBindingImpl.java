/*
 * Fills the abstract layout binding by locating its views once, at construction, and wiring them
 * into the parent's fields. The layout declares no variables or observable fields, so the dirty
 * flag only records that a rebind was requested, and executeBindings just clears it.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class VipMilestoneLuckyDrawLayoutBindingImpl extends VipMilestoneLuckyDrawLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings is
    // asked for four slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.stripeGuideline, 1);
    sViewsWithIds.put(R.id.txtBusinessFor, 2);
    sViewsWithIds.put(R.id.txtLuckyDraw, 3);
  }

  /**
   * Starts as -1 so every bit reads as dirty; the constructor's invalidateAll then replaces it
   * with 1.
   */
  private long mDirtyFlags = -1;

  public VipMilestoneLuckyDrawLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private VipMilestoneLuckyDrawLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (android.widget.TextView) bindings[1], (spice.mudra.utils.RobotoRegularTextView) bindings[2], (spice.mudra.utils.RobotoRegularTextView) bindings[3]
        );
    // Clears the root's layout tag before setRootTag stores this binding on the root, so later
    // bind calls on the same view find this instance.
    this.constraintMain.setTag(null);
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
      return true;
  }


}
