/*
 * Concrete binding for item_mini_statment. It looks up the four text views and the root in one
 * pass, hands the text views to ItemMiniStatmentBinding, and keeps the root privately. A single
 * dirty flag records whether a rebind is pending; with no variables, executing a rebind only
 * resets it.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public class ItemMiniStatmentBindingImpl extends ItemMiniStatmentBinding {
  /**
   * Every bit is set initially, so work is reported as pending until executeBindings first clears
   * it.
   */
  private long mDirtyFlags = -1L;

  @Nullable
  
  private static final IncludedLayouts sIncludes;
  @Nullable
  
  private static final SparseIntArray sViewsWithIds;

  /**
   * The root from slot 0, kept here because the parent class has no field for it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 are the buttons in order; slot 0 stays free for the root.
    sViewsWithIds.put(R.id.button, 1);
    sViewsWithIds.put(R.id.button2, 2);
    sViewsWithIds.put(R.id.button3, 3);
    sViewsWithIds.put(R.id.button4, 4);
  }

  public ItemMiniStatmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {

    // Size 5 is the root plus four ids; a missing id leaves a null slot that the cast passes on as
    // null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemMiniStatmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Here the slots already match the parameter order, button through button4 being slots 1 to 4.
    super(bindingComponent, root, 0
, (RobotoRegularTextView) bindings[1]
, (RobotoRegularTextView) bindings[2]
, (RobotoRegularTextView) bindings[3]
, (RobotoRegularTextView) bindings[4]
);

    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag before setRootTag records this binding on it.
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Queues the first rebind, which only resets the dirty flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is written under the instance lock; requestRebind is called after the lock is
        // released.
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
    // Nothing is observed (field count 0), so this never asks for a rebind.
    return false;
  }

  @Override
  
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      
      // Any id is accepted and nothing is kept.
      return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flag is all a rebind does; pending work returns only when invalidateAll
      // runs.
      mDirtyFlags = 0;
    }
  }
}
