/*
 * Concrete binding for item_offer_unlock with no variables or observed fields. The constructor
 * finds the five views through mapBindings, passes them up, clears the root card's tag, registers
 * the binding on the root and calls invalidateAll. After that, only the mDirtyFlags bit changes:
 * it is set by invalidateAll and cleared by executeBindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ItemOfferUnlockBindingImpl extends ItemOfferUnlockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root card, and these four ids take slots 1 to 4, which gives the count of 5
    // passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 1);
    sViewsWithIds.put(R.id.img_offer_logo, 2);
    sViewsWithIds.put(R.id.txt_unlock_offer, 3);
    sViewsWithIds.put(R.id.txt_expiring, 4);
  }

  private long mDirtyFlags = -1;

  public ItemOfferUnlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The bindings array has 5 entries, one per slot, so adding an id to the map also requires
    // raising this count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemOfferUnlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the map: the Guideline is slot 1, the ImageButton slot 2, txtExpiring slot
    // 4 and txtUnlockOffer slot 3.
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[0]
        , (Guideline) bindings[1]
        , (ImageButton) bindings[2]
        , (RobotoRegularTextView) bindings[4]
        , (RobotoMediumTextView) bindings[3]
        );
    // cardContainer is bindings[0], the root, so this clears the root's layout tag before
    // setRootTag stores this binding on it.
    this.cardContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the only dirty bit under the lock, then requests a pass so hasPendingBindings
        // reports true until the pass runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no variables declared, every variableId is accepted and nothing is stored.
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // A pass only resets the flag to 0; no view is written, so the views keep whatever callers
        // set directly.
        mDirtyFlags = 0x0L;
    }
  }

}
