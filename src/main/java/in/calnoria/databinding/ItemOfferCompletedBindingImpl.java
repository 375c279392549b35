/*
 * Concrete binding for item_offer_completed. It finds the card and its five id-bearing children in
 * one pass over the view tree and passes them to ItemOfferCompletedBinding in that class's
 * parameter order. A single dirty flag tracks pending rebinds, and since nothing is bound,
 * executing a rebind only clears it.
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
import spice.mudra.utils.RobotoRegularTextView;

public class ItemOfferCompletedBindingImpl extends ItemOfferCompletedBinding {
  /**
   * Starts with all bits set, so the binding reports pending work until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  @Nullable
  
  private static final IncludedLayouts sIncludes;
  @Nullable
  
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Slot numbers for the child ids; slot 0 is the root card, so the children take 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_offer_logo, 1);
    sViewsWithIds.put(R.id.offer_tittle, 2);
    sViewsWithIds.put(R.id.txt_offer_desc, 3);
    sViewsWithIds.put(R.id.offer_status, 4);
    sViewsWithIds.put(R.id.txt_scratch_won, 5);
  }

  public ItemOfferCompletedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {

    // Length 6 is the card plus five ids; an id absent from the tree yields a null slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemOfferCompletedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parameter order: offerStatus is slot 4 but comes third, ahead of
    // offerTittle (slot 2) and txtOfferDesc (slot 3).
    super(bindingComponent, root, 0
, (MaterialCardView) bindings[0]
, (ImageView) bindings[1]
, (RobotoRegularTextView) bindings[4]
, (RobotoBoldTextView) bindings[2]
, (RobotoRegularTextView) bindings[3]
, (RobotoBoldTextView) bindings[5]
);

    // Clears the card's plain tag, records this binding on the root, and queues the first rebind.
    this.cardContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set while holding the instance lock that the other flag readers use; the rebind request
        // is made after release.
        mDirtyFlags = 0x1;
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
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No fields are observed (count 0), so this always returns false.
    return false;
  }

  @Override
  
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      
      // Returns true for any id without keeping the value.
      return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag, so hasPendingBindings is false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
