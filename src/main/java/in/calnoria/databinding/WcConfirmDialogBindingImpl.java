/*
 * Concrete binding for wc_confirm_dialog. Construction walks the inflated tree once to collect the
 * root container and four id-tagged views into an array, hands them to the parent's final fields,
 * and tags the root with this binding. The layout declares no variables or observables, so the
 * dirty-flag cycle only records that a rebind was requested and then cleared, and executeBindings
 * writes nothing to the views.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public class WcConfirmDialogBindingImpl extends WcConfirmDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the array built by mapBindings. Slot 0 is absent because the
   * root container is found by its layout tag, not by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recharge_image, 1);
    sViewsWithIds.put(R.id.tv_1, 2);
    sViewsWithIds.put(R.id.btn_cancel, 3);
    sViewsWithIds.put(R.id.btn_confirm, 4);
  }

  public WcConfirmDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // An array size of 5 covers slot 0 plus the four ids; for example R.id.btn_cancel lands in
    // bindings[3], which the next constructor passes on as btnCancel.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WcConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatButton)bindings[3], (AppCompatButton)bindings[4], (ImageView)bindings[1], (RelativeLayout)bindings[0], (RobotoMediumTextView)bindings[2]);
    this.mDirtyFlags = -1L;
    // Clears the tag read during mapping so the container's tag is free for other use.
    this.rlContainer.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules the first executeBindings pass, so hasPendingBindings
    // reports true until that pass runs.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means invalidateAll ran after the last executeBindings, e.g. 1 right after
      // construction and 0 after the first pass.
      return (this.mDirtyFlags != 0L);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is bound, so a change never marks this binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports any variable as set and ignores its value, since the layout has none to store.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the pending flag, as there are no bound expressions to push into views.
      this.mDirtyFlags = 0L;
    }
  }
}
