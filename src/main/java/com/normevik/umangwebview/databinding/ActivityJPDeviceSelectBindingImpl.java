/*
 * Concrete binding for the device-selection layout. The constructor maps the inflated tree into
 * three slots (root, included app bar, RecyclerView), passes them to the parent fields and
 * registers the app bar as a contained binding. A single dirty bitmask is guarded by the instance
 * lock. invalidateAll and app bar change notifications set bits, executeBindings clears them and
 * flushes the app bar, and hasPendingBindings reports pending work on either side.
 */
package com.normevik.umangwebview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.umangwebview.BR;
import com.normevik.umangwebview.R;

public class ActivityJPDeviceSelectBindingImpl extends ActivityJPDeviceSelectBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayoutCompat mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any pass
   * runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Declares that slot 0, the root, holds the included app bar layout, whose binding is placed
    // in slot 1.
    sIncludes.setIncludes(0, new String[] {"appbar_digilocker_view"}, new int[] {1}, new int[] {R.layout.appbar_digilocker_view});
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is located by its id and lands in slot 2, so three slots are mapped in all.
    sViewsWithIds.put(R.id.rv_devices, 2);
  }

  public ActivityJPDeviceSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityJPDeviceSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves observable slot 0 for the app bar binding, which
    // onFieldChange expects at id 0.
    super(bindingComponent, root, 1
        , (com.normevik.umangwebview.databinding.AppbarDigilockerViewBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // Routes the app bar's rebind requests through this binding. It must run before invalidateAll,
    // which also calls actionbar.invalidateAll.
    setContainedBinding(actionbar);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the tag that mapBindings read from the root view.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Sets the full-rebind bit 0x2 and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Flags are cleared under the lock before any work, so a change that arrives during the
        // pass sets fresh bits and leads to another pass.
        mDirtyFlags = 0;
    }
    // Flushes the app bar's own pending bindings in the same pass.
    ViewDataBinding.executeBindingsOn(actionbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked outside the lock because it only reads the nested binding's own state.
    if (actionbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit, and it replaces rather than ORs any bits already set.
        mDirtyFlags = 0x2L;
    }
    actionbar.invalidateAll();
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
        // Slot 0 is the app bar; any other id falls through and returns false, meaning no change
        // was recorded.
        return onChangeActionbar((com.normevik.umangwebview.databinding.AppbarDigilockerViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActionbar(com.normevik.umangwebview.databinding.AppbarDigilockerViewBinding Actionbar, int fieldId) {
    // Only a whole-binding notification (BR._all) marks this binding dirty with bit 0x1; any other
    // field id returns false.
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
    // Returns true for every id and stores nothing.
    return true;
  }
}
