/*
 * Concrete binding for item_leadership_child. It finds the row's views once, hands them to the
 * abstract parent, and keeps a dirty flag that the ViewDataBinding rebind cycle reads. No variable
 * or observed field is handled, so a rebind only clears the flag and writes nothing into any view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ItemLeadershipChildBindingImpl extends ItemLeadershipChildBinding {
  /**
   * Starts with every bit set, so hasPendingBindings reports true from construction until the
   * first executeBindings; invalidateAll later narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  @Nullable
  
  private static final IncludedLayouts sIncludes;
  @Nullable
  
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Maps each child view id to its index in the array that mapBindings returns. Index 0 is
    // reserved for the root, so the four ids take 1 through 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageUser, 1);
    sViewsWithIds.put(R.id.textName, 2);
    sViewsWithIds.put(R.id.textLocation, 3);
    sViewsWithIds.put(R.id.textPrice, 4);
  }

  public ItemLeadershipChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {

    // Length 5 is the root plus the four ids above; a view not found in the tree leaves its slot
    // null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemLeadershipChildBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are reordered to fit the parent's parameter order: textLocation is slot 3 and textName
    // is slot 2, so swapping those two casts would give each field the other view.
    super(bindingComponent, root, 0
, (ConstraintLayout) bindings[0]
, (CircleImageView) bindings[1]
, (RobotoRegularTextView) bindings[3]
, (RobotoMediumTextView) bindings[2]
, (RobotoMediumTextView) bindings[4]
);

    // Clears the root's plain tag, then setRootTag records this binding on the root so a later
    // lookup for the same view returns it. invalidateAll queues the first rebind.
    this.constaintListPhoto.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Written under the same instance lock that hasPendingBindings and executeBindings take;
        // requestRebind runs after the lock is released.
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
    // With a local field count of 0, nothing is observed, so no change is ever reported.
    return false;
  }

  @Override
  
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      
      // Accepts any id and stores nothing.
      return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flag, so hasPendingBindings stays false until invalidateAll sets it again.
      mDirtyFlags = 0;
    }
  }
}
