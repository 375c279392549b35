/*
 * Concrete binding for item_guideline_gst: at construction it walks the view tree once, fills a
 * three-slot array with the root and two views found by id, and hands them to the parent
 * constructor. There are no variables or observed fields, so the only state is a dirty flag that
 * records whether a scheduled rebind is still pending.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ItemGuidelineGstBindingImpl extends ItemGuidelineGstBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * -1 sets every bit, so the binding counts as dirty until the constructor's invalidateAll sets
   * the flag to 1.
   */
  private long mDirtyFlags = -1L;

  static {
    // Maps view ids to slots of the bindings array; slot 0 is kept for the root, so the ids start
    // at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(in.calnoria.R.id.textPoint, 1);
    sViewsWithIds.put(in.calnoria.R.id.textTitle, 2);
  }

  public ItemGuidelineGstBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemGuidelineGstBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root in slot 0 becomes constraintMain, so that field is the root view itself.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RobotoMediumTextView) bindings[1], (RobotoRegularTextView) bindings[2]);
    this.constraintMain.setTag(null);
    // Stores this binding on the root so it can later be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The parent was given 0 local fields, so nothing is observed and no change requests a rebind.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
