/*
 * Concrete binding for wc_edittext. Construction walks the inflated tree once, fills a three-slot
 * array with the container and two id-tagged views, hands them to the parent's final fields, and
 * tags the root with this binding. With no variables or observables in the layout, the dirty flag
 * only tracks whether a requested rebind has run, and executeBindings changes no view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public class WcEdittextBindingImpl extends WcEdittextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to array slots for mapBindings; the container takes slot 0 by its layout tag, so
   * it has no entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_titleText, 1);
    sViewsWithIds.put(R.id.editTextView, 2);
  }

  public WcEdittextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 3 is slot 0 plus two ids; for example R.id.editTextView fills bindings[2], passed on as
    // editTextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private WcEdittextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EditText)bindings[2], (LinearLayout)bindings[0], (RobotoMediumTextView)bindings[1]);
    this.mDirtyFlags = -1L;
    // Clears the tag consumed during mapping so the container's tag is free again.
    this.linearMain.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings, so hasPendingBindings is
    // true until then.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    // Nothing observable is bound, so a field change never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id and discards the value, because the layout declares no variables.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, since no expressions are bound.
      this.mDirtyFlags = 0L;
    }
  }
}
