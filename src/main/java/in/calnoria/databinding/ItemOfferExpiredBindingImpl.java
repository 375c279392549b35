/*
 * Concrete binding for item_offer_expired with no layout variables and no observed fields. Its
 * constructor locates every view once with ViewDataBinding.mapBindings and hands them to the
 * abstract parent. It then clears the root's tag, registers itself on the root and marks itself
 * dirty, which schedules a rebind. A single dirty bit in mDirtyFlags is the only state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ItemOfferExpiredBindingImpl extends ItemOfferExpiredBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to a slot in the bindings array. Slot 0 is the root card, which is not listed,
    // so slots 1 to 5 plus the root give the count of 6 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_offer_logo, 1);
    sViewsWithIds.put(R.id.offer_tittle, 2);
    sViewsWithIds.put(R.id.txt_offer_desc, 3);
    sViewsWithIds.put(R.id.offer_status, 4);
    sViewsWithIds.put(R.id.txt_scratch_won, 5);
  }

  @NonNull
  private final MaterialCardView mboundView0;

  /**
   * Starts at -1, with all bits set, so the binding counts as pending even before the
   * constructor's invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1;

  public ItemOfferExpiredBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemOfferExpiredBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slots in sViewsWithIds, not the parameter order: offerStatus is slot 4
    // and offerTittle is slot 2. If the map changes, these indices must change with it. The 0 is
    // the count of observed local fields.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RobotoRegularTextView) bindings[4]
        , (RobotoMediumTextView) bindings[2]
        , (RobotoRegularTextView) bindings[3]
        , (RobotoBoldTextView) bindings[5]
        );
    this.mboundView0 = (MaterialCardView) bindings[0];
    // Clears the tag the layout carries on its root; setRootTag then stores this binding on the
    // root view so DataBindingUtil can find it from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after the views and tags are in place, so the rebind it schedules sees a fully
    // built binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is set under the lock before requestRebind, so a pass running on another thread
        // cannot clear it halfway through the update.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // For example, right after construction the flag is 1 and this returns true; after
        // executeBindings it is 0 and the method returns false.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables, so every variableId is reported as accepted without being stored.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // With no expressions to evaluate, a pass only clears the dirty bit and leaves every view
        // as callers set it.
        mDirtyFlags = 0x0L;
    }
  }

}
