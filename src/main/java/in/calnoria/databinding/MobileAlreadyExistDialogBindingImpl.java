/*
 * Concrete binding for the dialog. It maps the three id-tagged views and the LinearLayout root
 * into a four-slot array, passes the views to its parent, and runs an empty bind cycle.
 * invalidateAll sets one flag and schedules executeBindings, which only clears that flag because
 * the layout has no expressions.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class MobileAlreadyExistDialogBindingImpl extends MobileAlreadyExistDialogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, and title_text, descText and ok_btn take slots 1 to 3. The snake_case
    // ids reach the fields titleText and okBtn through the slot order passed to super.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.descText, 2);
    sViewsWithIds.put(R.id.ok_btn, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public MobileAlreadyExistDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MobileAlreadyExistDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameters follow field order, not slot order: descText reads slot 2, okBtn reads 3, and
    // titleText reads 1.
    super(bindingComponent, root, 0
        , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Storing the binding on the root lets a later bind on the same view reuse this instance.
    setRootTag(root);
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
        // True from construction until the first executeBindings clears the 0x1 flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

  // This layout declares no variables.
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
}
