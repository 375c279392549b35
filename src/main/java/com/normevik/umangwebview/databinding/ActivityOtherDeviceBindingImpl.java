/*
 * Concrete binding for the other-device layout. The constructor maps three slots (root, included
 * app bar, next text view), stores them in the parent fields and registers the app bar as a
 * contained binding. One dirty bitmask, guarded by the instance lock, records pending work.
 * invalidateAll and app bar notifications set bits, executeBindings clears them and flushes the
 * app bar, and hasPendingBindings checks both this binding and the app bar.
 */
package com.normevik.umangwebview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.normevik.umangwebview.BR;
import com.normevik.umangwebview.R;

public class ActivityOtherDeviceBindingImpl extends ActivityOtherDeviceBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayoutCompat mboundView0;

  /**
   * All bits set until the constructor's invalidateAll replaces the mask with 0x2.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Slot 0, the root, holds the included app bar layout, whose binding goes into slot 1.
    sIncludes.setIncludes(0, new String[] {"appbar_digilocker_view"}, new int[] {1}, new int[] {R.layout.appbar_digilocker_view});
    sViewsWithIds = new SparseIntArray();
    // The next text view is found by id and placed in slot 2, giving the three slots mapped below.
    sViewsWithIds.put(R.id.nextTxt, 2);
  }

  public ActivityOtherDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityOtherDeviceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local observable field is reserved, at id 0, for the app bar binding.
    super(bindingComponent, root, 1
        , (com.normevik.umangwebview.databinding.AppbarDigilockerViewBinding) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Makes the app bar forward rebind requests to this binding; it has to precede invalidateAll,
    // which touches actionbar.
    setContainedBinding(actionbar);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to the root view so the view can later yield it.
    setRootTag(root);
    // Sets bit 0x2 and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Cleared under the lock before flushing, so changes that arrive mid-pass are kept for the
        // next pass.
        mDirtyFlags = 0;
    }
    // Runs any pending work in the included app bar within this pass.
    ViewDataBinding.executeBindingsOn(actionbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending app bar also counts as pending here, even when this binding's own mask is zero.
    if (actionbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    actionbar.invalidateAll();
    // Schedules executeBindings rather than running it immediately.
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    actionbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Only id 0, the app bar, is tracked; other ids return false.
        return onChangeActionbar((com.normevik.umangwebview.databinding.AppbarDigilockerViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActionbar(com.normevik.umangwebview.databinding.AppbarDigilockerViewBinding Actionbar, int fieldId) {
    // Only a BR._all notification sets dirty bit 0x1 and returns true; any other field id is
    // ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every variable id and stores nothing.
    return true;
  }
}
