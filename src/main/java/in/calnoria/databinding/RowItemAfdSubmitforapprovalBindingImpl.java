/*
 * Concrete binding for the submit-for-approval row. It collects views by id into an array and
 * passes them to the parent. The layout declares no variables, so the single dirty flag only marks
 * that a bind pass is owed. executeBindings clears it and updates no view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class RowItemAfdSubmitforapprovalBindingImpl extends RowItemAfdSubmitforapprovalBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each id to its index in the mapBindings array. Index 0 stays reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topLayout, 1);
    sViewsWithIds.put(R.id.letterBackImage, 2);
    sViewsWithIds.put(R.id.llcenter, 3);
    sViewsWithIds.put(R.id.tv_h1, 4);
    sViewsWithIds.put(R.id.tv_sh1, 5);
    sViewsWithIds.put(R.id.tv_remark, 6);
    sViewsWithIds.put(R.id.tv_status, 7);
    sViewsWithIds.put(R.id.v1_seperator, 8);
  }

  /**
   * Starts with all bits set, so the binding reads as pending before the first invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public RowItemAfdSubmitforapprovalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for nine slots: the root plus eight id entries at indices 1 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private RowItemAfdSubmitforapprovalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices follow the id table, so the parameters are not read in ascending order. For example,
    // tvRemark comes from index 6 and the tvSh1 after it from index 5.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (CircleImageView) bindings[2]
        , (LinearLayout) bindings[3]
        , (RelativeLayout) bindings[1]
        , (RobotoRegularTextView) bindings[4]
        , (RobotoRegularTextView) bindings[6]
        , (RobotoRegularTextView) bindings[5]
        , (RobotoMediumTextView) bindings[7]
        , (View) bindings[8]
        );
    this.itemLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag; hasPendingBindings stays true while it is set.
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
    // With no variables declared, the id is ignored and true is returned for every call.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view expressions exist, so clearing the flags completes the bind pass.
      mDirtyFlags = 0x0L;
    }
  }

}
