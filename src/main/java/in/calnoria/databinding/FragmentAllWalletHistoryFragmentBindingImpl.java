/*
 * Concrete binding for the wallet history layout that finds eight views: slot 0 is the root
 * LinearLayout, and slots 1 to 7 come from the id table. With no variables and no included
 * layouts, its dirty flags only record whether a binding pass is still owed. invalidateAll sets
 * them, and executeBindings clears them and does nothing else.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

public class FragmentAllWalletHistoryFragmentBindingImpl extends FragmentAllWalletHistoryFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts are mapped, so every slot other than the root comes from sViewsWithIds.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recylerviewFilter, 1);
    sViewsWithIds.put(R.id.Data, 2);
    sViewsWithIds.put(R.id.credit, 3);
    sViewsWithIds.put(R.id.debit, 4);
    sViewsWithIds.put(R.id.empty, 5);
    sViewsWithIds.put(R.id.no_record, 6);
    sViewsWithIds.put(R.id.recylerView, 7);
  }
  private long mDirtyFlags = -1L;
  /**
   * Kept here because the base class has no field for the root. Its tag is cleared in the
   * constructor before setRootTag stores this binding on the root view.
   */
  @NonNull
  private final LinearLayout rootLayout;

  public FragmentAllWalletHistoryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentAllWalletHistoryFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[2]
        , (RobotoBoldTextView) bindings[3]
        , (RobotoBoldTextView) bindings[4]
        , (RelativeLayout) bindings[5]
        , (ImageView) bindings[6]
        , (RecyclerView) bindings[7]
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves bit 0x1 set, so hasPendingBindings reports true until the first executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * There are no values to push to the views, so clearing the flags under the lock is the whole
   * pass. Afterwards hasPendingBindings returns false.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
