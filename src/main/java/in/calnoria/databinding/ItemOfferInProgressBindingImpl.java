/*
 * Concrete binding for item_offer_in_progress that has no variables and no observed fields. Its
 * constructor resolves all eight views with mapBindings and passes them to the parent. It then
 * clears the tag on the root card, registers itself on the root and calls invalidateAll to
 * schedule a pass. The dirty bit in mDirtyFlags, guarded by synchronizing on this, is the only
 * mutable state.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ItemOfferInProgressBindingImpl extends ItemOfferInProgressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The root is slot 0 and is not listed here. The seven ids fill slots 1 to 7, which gives the
    // count of 8 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_offer_logo, 1);
    sViewsWithIds.put(R.id.offer_tittle, 2);
    sViewsWithIds.put(R.id.txt_offer_desc, 3);
    sViewsWithIds.put(R.id.pb_offer_steps, 4);
    sViewsWithIds.put(R.id.txt_offer_info, 5);
    sViewsWithIds.put(R.id.rl_status_indicator, 6);
    sViewsWithIds.put(R.id.offer_status, 7);
  }

  private long mDirtyFlags = -1;

  public ItemOfferInProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The bindings array is sized by this count, so it must stay one more than the highest slot in
    // sViewsWithIds, which is 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemOfferInProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here the root card is exposed as cardContainer in slot 0, unlike in the expired layout.
    // offerStatus comes from slot 7 and offerTittle from slot 2, matching the map rather than the
    // parameter order.
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[0]
        , (ImageView) bindings[1]
        , (RobotoRegularTextView) bindings[7]
        , (RobotoBoldTextView) bindings[2]
        , (ProgressBar) bindings[4]
        , (RelativeLayout) bindings[6]
        , (RobotoRegularTextView) bindings[3]
        , (RobotoRegularTextView) bindings[5]
        );
    // cardContainer holds bindings[0], the layout root, so this clears the root's layout tag
    // before setRootTag stores this binding on it.
    this.cardContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the bit before requestRebind means the scheduled pass finds work pending; the
        // lock pairs with the one in executeBindings.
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
    // No observable fields are registered (the count passed up is 0), so no field change is ever
    // reported.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // A pass only clears the bit; the views keep whatever values callers set through the
        // public fields.
        mDirtyFlags = 0x0L;
    }
  }

}
