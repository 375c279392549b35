/*
 * Concrete binding for the new-leads-details row. It collects the inflated views into an array
 * keyed by id and passes them to the parent constructor. The layout declares no variables, so the
 * dirty flag only records whether a bind pass is still owed. executeBindings clears that flag and
 * writes nothing to any view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class RowItemAfdNewLeadsDetailsBindingImpl extends RowItemAfdNewLeadsDetailsBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root,
    // which has no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topLayout, 1);
    sViewsWithIds.put(R.id.llcenter, 2);
    sViewsWithIds.put(R.id.tv_h1, 3);
    sViewsWithIds.put(R.id.tv_sh1, 4);
    sViewsWithIds.put(R.id.tv_review, 5);
    sViewsWithIds.put(R.id.v1_seperator, 6);
  }

  /**
   * Starts with all bits set, so the binding counts as pending even before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public RowItemAfdNewLeadsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for seven slots: the root at index 0 plus the six id entries at indices 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private RowItemAfdNewLeadsDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Array indices follow the id table, not the parameter order. That is why topLayout is read
    // from index 1 and llcenter from index 2.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (LinearLayout) bindings[2]
        , (RelativeLayout) bindings[1]
        , (RobotoRegularTextView) bindings[3]
        , (RobotoMediumTextView) bindings[5]
        , (RobotoRegularTextView) bindings[4]
        , (View) bindings[6]
        );
    this.itemLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this layout uses. Any nonzero value makes hasPendingBindings return
        // true until executeBindings runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables, so nothing is stored, and true is returned for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flags is the whole bind pass, because no view in this layout carries an
      // expression.
      mDirtyFlags = 0x0L;
    }
  }

}
