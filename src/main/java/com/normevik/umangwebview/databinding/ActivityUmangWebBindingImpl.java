/*
 * Concrete binding for the main web screen layout. The constructor maps the root and nine
 * id-bearing views into ten slots, reorders them into the parent's parameter order and tags the
 * root. No variables or observable fields exist, so the dirty mask only records whether a pass is
 * still scheduled. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings merely
 * clears the mask.
 */
package com.normevik.umangwebview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normevik.umangwebview.R;

public class ActivityUmangWebBindingImpl extends ActivityUmangWebBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayoutCompat mboundView0;

  private long mDirtyFlags = -1L;

  static {
    // There are no included layouts, so every view is found by id alone.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a fixed slot index; slot 0 is the root, giving ten slots in all for
    // mapBindings.
    sViewsWithIds.put(R.id.toolBar, 1);
    sViewsWithIds.put(R.id.img_logo, 2);
    sViewsWithIds.put(R.id.header_txt, 3);
    sViewsWithIds.put(R.id.main, 4);
    sViewsWithIds.put(R.id.customViewContainer, 5);
    sViewsWithIds.put(R.id.bottomVersion, 6);
    sViewsWithIds.put(R.id.txtVersion, 7);
    sViewsWithIds.put(R.id.bottomVersion2, 8);
    sViewsWithIds.put(R.id.txtVersion2, 9);
  }

  public ActivityUmangWebBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityUmangWebBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observables are tracked. Slots are reordered to the
    // parent's alphabetical parameters: for example, bottomVersion comes from slot 6 and toolBar
    // from slot 1.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
    // Slot 0 is the root LinearLayoutCompat, kept privately because it has no public field.
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the tag that mapBindings read from the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 mask with 0x1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the mask is the whole pass, because no expressions are bound.
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields, no notification ever marks this binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id without storing the value.
    return true;
  }
}
