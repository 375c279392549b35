/*
 * Wires the item_image_action_story binding: one walk of the view tree fills a four-slot array.
 * The root is kept privately, and the three views found by id are passed to the parent constructor
 * in its parameter order. Without variables or observed fields, the only state is a dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import spice.mudra.utils.RobotoMediumTextView;

public class ItemImageActionStoryBindingImpl extends ItemImageActionStoryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    // Slot numbers follow the order of these calls and start at 1, because slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(in.calnoria.R.id.imageBackgroundStory, 1);
    sViewsWithIds.put(in.calnoria.R.id.buttonDetailsOffer, 2);
    sViewsWithIds.put(in.calnoria.R.id.textButtonOffer, 3);
  }

  public ItemImageActionStoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots: the root plus three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemImageActionStoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to fit the parent's parameters. buttonDetailsOffer's id maps to 2, so
    // bindings[2] comes first, then imageBackgroundStory from slot 1 and textButtonOffer from slot
    // 3. Changing the map above means changing these indices too.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (AppCompatImageView) bindings[1], (RobotoMediumTextView) bindings[3]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules a rebind, so the binding reports pending work until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The parent received 0 local fields, so nothing is observed and this always returns false.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
