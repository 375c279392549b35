/*
 * Concrete binding for item_main_tools. It maps the layout's views by id into a slot array, passes
 * them to ItemMainToolsBinding in parameter order, and tracks pending work in a single dirty flag.
 * There are no variables or observed fields, so executing bindings only clears that flag.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ItemMainToolsBindingImpl extends ItemMainToolsBinding {
  /**
   * All bits set at start, so the binding counts as pending until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  @Nullable
  
  private static final IncludedLayouts sIncludes;
  @Nullable
  
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Each id maps to its slot in the bindings array, with slot 0 kept for the root. For example,
    // cardView lands in slot 1 and constraintEdit in slot 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 1);
    sViewsWithIds.put(R.id.imageBackgroundThought, 2);
    sViewsWithIds.put(R.id.textTools, 3);
    sViewsWithIds.put(R.id.textExpiry, 4);
    sViewsWithIds.put(R.id.constraintEdit, 5);
  }

  public ItemMainToolsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {

    // Length 6 covers the root plus five ids; any id absent from the tree leaves a null entry.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemMainToolsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the parent's parameters, not the slots: constraintEdit is slot 5 but comes
    // second, and the root (slot 0) is passed as constraintMain.
    super(bindingComponent, root, 0
, (CardView) bindings[1]
, (ConstraintLayout) bindings[5]
, (ConstraintLayout) bindings[0]
, (AppCompatImageView) bindings[2]
, (RobotoRegularTextView) bindings[4]
, (RobotoBoldTextView) bindings[3]
);

    // Drops the root's plain tag and attaches this binding to the root, then invalidateAll
    // schedules the first rebind.
    this.constraintMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Guarded by the instance lock that is shared with hasPendingBindings and executeBindings;
        // the rebind request is made outside it.
        mDirtyFlags = 0x1;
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
    // No observable fields exist (count 0), so this never signals a change.
    return false;
  }

  @Override
  
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      
      // Reports success for any variable id while keeping nothing.
      return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind; hasPendingBindings then returns false until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
