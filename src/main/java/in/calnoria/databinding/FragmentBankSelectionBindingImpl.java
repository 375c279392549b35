/*
 * Concrete binding for fragment_bank_selection: it sorts the inflated tree's views into the parent
 * class's fields and runs the library's rebind cycle with one dirty-flag word. No variables or
 * observable fields exist here, so a rebind only clears pending state and never writes to a view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FragmentBankSelectionBindingImpl extends FragmentBankSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array mapBindings fills; slot 0 holds the tagged root, so
   * ids take slots 1 to 12 and the array needs 13 entries.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.scroll, 2);
    sViewsWithIds.put(R.id.llMain, 3);
    sViewsWithIds.put(R.id.heading, 4);
    sViewsWithIds.put(R.id.imgCross, 5);
    sViewsWithIds.put(R.id.btn_bank, 6);
    sViewsWithIds.put(R.id.btn_wallet, 7);
    sViewsWithIds.put(R.id.recylerview, 8);
    sViewsWithIds.put(R.id.laySettle, 9);
    sViewsWithIds.put(R.id.txt_desc, 10);
    sViewsWithIds.put(R.id.saveBT, 11);
    sViewsWithIds.put(R.id.btn, 12);
  }

  /**
   * mapBindings walks root's subtree once, putting each view whose id appears in sViewsWithIds at
   * its mapped index; the size 13 must exceed the highest index, 12.
   */
  public FragmentBankSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentBankSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match its slot: btn comes from bindings[12] because R.id.btn maps to 12, and
    // the root RelativeLayout at bindings[0] becomes bottomSheetaob.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.RelativeLayout) bindings[11]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
        , (android.view.View) bindings[1]
        );
    // Clears the layout tag the library used to find the root, then setRootTag stores this binding
    // on the root so it can be looked up from the view.
    this.bottomSheetaob.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets one flag bit under the lock, then schedules executeBindings; hasPendingBindings reports
   * true until that run clears the flag.
   */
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only resets the flags to 0; nothing is written to any view.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffff_ffffffffL;
}
