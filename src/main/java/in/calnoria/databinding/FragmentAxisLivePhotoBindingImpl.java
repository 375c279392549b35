/*
 * Builds the concrete binding for fragment_axis_live_photo. It maps six views with ids into slots
 * 1 to 6 of the array that mapBindings fills, with the root ConstraintLayout in slot 0, and casts
 * them into the parent's constructor. With no variables, the dirty flag only tracks whether a pass
 * is pending: invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public class FragmentAxisLivePhotoBindingImpl extends FragmentAxisLivePhotoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots must agree with the indexes in the private constructor; for example, bindingText is slot
   * 5 and is the first argument passed up.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.constraintScan, 1);
    sViewsWithIds.put(R.id.imgUser, 2);
    sViewsWithIds.put(R.id.textUserLIve, 3);
    sViewsWithIds.put(R.id.layoutNote, 4);
    sViewsWithIds.put(R.id.bindingText, 5);
    sViewsWithIds.put(R.id.btnCapture, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentAxisLivePhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven is the array length: the root plus the six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentAxisLivePhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RobotoRegularTextView) bindings[5]
        , (AppCompatButton) bindings[6]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[4]
        , (RobotoRegularTextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag with 0x1 and requests a rebind before construction
    // finishes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so nothing is stored, and every id is reported as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so executing only clears the pending flag.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
