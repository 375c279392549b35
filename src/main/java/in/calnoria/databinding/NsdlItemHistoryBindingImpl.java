/*
 * Fills the item-history binding for a layout with no includes and no bound expressions. The
 * constructor collects 15 views by id, hands them to the superclass and schedules one bind pass.
 * The single dirty flag only tracks whether that pass has run. executeBindings clears it without
 * touching any view, after which hasPendingBindings reports false until invalidateAll sets it
 * again.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class NsdlItemHistoryBindingImpl extends NsdlItemHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 14. mapBindings fills slot 0 with the root, which is why the array has 15
    // entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.relTopTrans, 1);
    sViewsWithIds.put(R.id.tvTransID, 2);
    sViewsWithIds.put(R.id.tvDateTime, 3);
    sViewsWithIds.put(R.id.llAmount, 4);
    sViewsWithIds.put(R.id.tvAmount, 5);
    sViewsWithIds.put(R.id.relView1, 6);
    sViewsWithIds.put(R.id.ivCategoryImage, 7);
    sViewsWithIds.put(R.id.llView1, 8);
    sViewsWithIds.put(R.id.tvCategoryName, 9);
    sViewsWithIds.put(R.id.tvAccNum, 10);
    sViewsWithIds.put(R.id.imgDownload, 11);
    sViewsWithIds.put(R.id.tvMobileNo, 12);
    sViewsWithIds.put(R.id.tvStatus, 13);
    sViewsWithIds.put(R.id.space1, 14);
  }

  // variables
  private long mDirtyFlags = -1;

  public NsdlItemHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private NsdlItemHistoryBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Order follows the superclass parameters. Slot 0, the root, goes in as relItemClick and slot
    // 11 comes first as imgDownload.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[11]
        , (AppCompatImageView) bindings[7]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[0]
        , (RelativeLayout) bindings[1]
        , (RelativeLayout) bindings[6]
        , (View) bindings[14]
        , (RobotoRegularTextView) bindings[10]
        , (RobotoBoldTextView) bindings[5]
        , (RobotoBoldTextView) bindings[9]
        , (RobotoRegularTextView) bindings[3]
        , (RobotoMediumTextView) bindings[12]
        , (RobotoMediumTextView) bindings[13]
        , (RobotoBoldTextView) bindings[2]
    );
    // Clears the root's tag once the views have been mapped.
    this.relItemClick.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 so the first scheduled pass runs executeBindings once.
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
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero tracked fields, no field can report a change.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // There are no expressions to apply. Clearing under the same lock that hasPendingBindings
    // reads from keeps the two consistent.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
