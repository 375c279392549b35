/*
 * Concrete binding for wc_spinner. Construction walks the inflated tree once, fills a five-slot
 * array with the container and four id-tagged views, hands them to the parent's final fields, and
 * tags the root with this binding. The layout has no variables or observables, so the dirty flag
 * only tracks whether a requested rebind has run, and executeBindings updates no view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public class WcSpinnerBindingImpl extends WcSpinnerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Assigns each view id its array slot for mapBindings; slot 0 is the LinearLayout container,
   * found by its layout tag, so it is not listed.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.spn_occupation, 2);
    sViewsWithIds.put(R.id.textInputView, 3);
    sViewsWithIds.put(R.id.editText, 4);
  }

  public WcSpinnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 5 is slot 0 plus four ids; for example R.id.editText fills bindings[4], handed on as
    // editText, while R.id.textInputView fills bindings[3].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private WcSpinnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EditText)bindings[4], (LinearLayout)bindings[0], (Spinner)bindings[2], (TextInputLayout)bindings[3], (RobotoMediumTextView)bindings[1]);
    this.mDirtyFlags = -1L;
    // Clears the tag consumed by mapping so the container's tag is available again.
    this.linearMainSpinner.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules the first executeBindings, so hasPendingBindings reports
    // true until it runs.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means invalidateAll ran after the last executeBindings, e.g. 1 after construction
      // and 0 after the first pass.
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
    // No observable field is bound, so a change never causes a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports any variable as set and drops its value, since the layout declares none.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag completes the pass; there are no bound expressions to write.
      this.mDirtyFlags = 0L;
    }
  }
}
