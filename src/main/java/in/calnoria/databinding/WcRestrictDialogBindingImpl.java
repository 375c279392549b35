/*
 * Concrete binding for wc_restrict_dialog. Construction walks the inflated tree once, fills a
 * five-slot array with the root container and four id-tagged views, hands them to the parent's
 * final fields, and tags the root with this binding. No variables or observables exist in the
 * layout, so the dirty flag only records whether a requested rebind has run, and executeBindings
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

public class WcRestrictDialogBindingImpl extends WcRestrictDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Gives each view id its slot in the array built by mapBindings; slot 0 belongs to the root
   * container, which is located by its layout tag rather than by id.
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
    sViewsWithIds.put(R.id.imageCross, 4);
  }

  public WcRestrictDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 5 is slot 0 plus four ids; for example R.id.imageCross fills bindings[4], which the
    // next constructor passes as imageCross.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WcRestrictDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatButton)bindings[3], (ImageView)bindings[4], (ImageView)bindings[1], (RelativeLayout)bindings[0], (RobotoMediumTextView)bindings[2]);
    this.mDirtyFlags = -1L;
    // Clears the tag read during mapping so the container's tag can be used freely.
    this.rlContainer.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules the first executeBindings pass; hasPendingBindings stays
    // true until that pass runs.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means a rebind was requested after the last executeBindings, e.g. 1 after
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
    // With no observable fields bound, a change never dirties the binding.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports any variable as set without storing it, since the layout has no variables.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the pending flag, as no bound expressions exist to apply.
      this.mDirtyFlags = 0L;
    }
  }
}
