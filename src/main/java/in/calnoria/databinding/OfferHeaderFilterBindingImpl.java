/*
 * Connects the offer_header_filter layout to its binding. The constructor maps the root and the
 * two text views into a 3-slot array, clears the root's tag, stores the binding on the root and
 * schedules a first pass. Nothing is observed or bound from variables, so the dirty flag only
 * tells hasPendingBindings whether that pass is still due.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class OfferHeaderFilterBindingImpl extends OfferHeaderFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids take slots 1 and 2 because mapBindings puts the root in slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_title, 1);
    sViewsWithIds.put(R.id.filterText, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // variables
  private long mDirtyFlags = -1;

  public OfferHeaderFilterBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private OfferHeaderFilterBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Superclass order puts filterText first, so slot 2 is passed before slot 1.
    super(bindingComponent, root, 0
        , (RobotoRegularTextView) bindings[2]
        , (RobotoMediumTextView) bindings[1]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag once mapping is done.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the flag to 1 so hasPendingBindings returns true until the next pass.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // No view is written. The flag is only reset under the same lock hasPendingBindings uses.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
