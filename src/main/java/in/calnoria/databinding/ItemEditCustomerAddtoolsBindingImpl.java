/*
 * Concrete binding for item_edit_customer_addtools. mapBindings fills five slots, the root
 * ConstraintLayout at 0 and the checkbox and three text views at 1 to 4, which the constructor
 * casts into the parent's argument order before tagging the root and calling invalidateAll. The
 * layout binds no variables, so the lock-guarded dirty flag is the only state and executeBindings
 * just sets it to 0.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ItemEditCustomerAddtoolsBindingImpl extends ItemEditCustomerAddtoolsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * textName is slot 2 and textTitle slot 3, both cast to the same text view type, so passing
   * bindings[2] before bindings[3] in the constructor is what keeps the name and title fields from
   * being swapped.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.checkBox, 1);
    sViewsWithIds.put(R.id.textName, 2);
    sViewsWithIds.put(R.id.textTitle, 3);
    sViewsWithIds.put(R.id.textDesc, 4);
  }

  private long mDirtyFlags = -1L;

  public ItemEditCustomerAddtoolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemEditCustomerAddtoolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckBox) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (RobotoRegularTextView) bindings[4]
        , (RobotoMediumTextView) bindings[2]
        , (RobotoMediumTextView) bindings[3]
    );
    this.constraintMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: no observable fields are registered, so no change can mark the binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

}
