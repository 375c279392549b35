/*
 * Builds the item_header_certificate binding by gathering the root and one text view found by id
 * into a two-slot array. The root is kept privately and the text view is passed up to the parent.
 * With no variables and no observed fields, its state is a single dirty flag that invalidateAll
 * sets and executeBindings clears.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import spice.mudra.utils.RobotoBoldTextView;

public class ItemHeaderCertificateBindingImpl extends ItemHeaderCertificateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * The parent class has no field for the root ConstraintLayout, so this subclass holds it itself.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1, because slot 0 holds the root.
    sViewsWithIds.put(in.calnoria.R.id.textTitleHeader, 1);
  }

  public ItemHeaderCertificateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 slots: the root plus textTitleHeader.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemHeaderCertificateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RobotoBoldTextView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag; setRootTag then attaches this binding to the root under its own
    // key.
    this.mboundView0.setTag(null);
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
      // Stays true from construction until the first executeBindings, because invalidateAll sets
      // the flag to 1.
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
    // Returns true for every id and stores nothing; this binding has no variables to hold a value.
    boolean variableSet = true;
    return variableSet;
  }
}
