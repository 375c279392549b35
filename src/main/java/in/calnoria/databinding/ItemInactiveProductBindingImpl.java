/*
 * Builds the item_inactive_product binding by walking the view tree once into a five-slot array,
 * with the root in slot 0 and the four views found by id in slots 1 to 4. All five are passed to
 * the parent constructor. With no variables or observed fields, its only state is the dirty flag
 * that tracks whether a scheduled rebind has run.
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
import spice.mudra.utils.RobotoRegularTextView;

public class ItemInactiveProductBindingImpl extends ItemInactiveProductBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // The id is constraint_image while the field is constraintImage; the slot number, not the
    // name, links them.
    sViewsWithIds.put(in.calnoria.R.id.constraint_image, 1);
    sViewsWithIds.put(in.calnoria.R.id.imageIcon, 2);
    sViewsWithIds.put(in.calnoria.R.id.textOffer, 3);
    sViewsWithIds.put(in.calnoria.R.id.textTitle, 4);
  }

  public ItemInactiveProductBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root plus four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemInactiveProductBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 feeds constraintImage and slot 0, the root, feeds constraintRoot, so the first two
    // view arguments are taken in reverse slot order.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (RobotoMediumTextView) bindings[3], (RobotoRegularTextView) bindings[4]);
    // Clears the root's plain tag before setRootTag stores this binding on the root.
    this.constraintRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from construction until the first executeBindings.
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
      // Only clears the flag, because there are no expressions to evaluate into the views.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
