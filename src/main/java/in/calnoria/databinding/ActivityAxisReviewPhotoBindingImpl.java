/*
 * Concrete binding for activity_axis_review_photo that locates its views once and then tracks only
 * whether a rebind is pending. mapBindings fills a seven-slot array using the static id table. The
 * constructor hands slots 1 to 6 to the base fields and keeps slot 0 as the root. One dirty-flag
 * word, read and written under the binding's own lock, is set by invalidateAll and cleared by
 * executeBindings; no view content is ever written.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityAxisReviewPhotoBindingImpl extends ActivityAxisReviewPhotoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included binding layouts.
    sIncludes = null;
    // Ids map to slots 1 through 6; slot 0 is the root view, which is found without an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.constraintMainImage, 2);
    sViewsWithIds.put(R.id.textPhotoDesc, 3);
    sViewsWithIds.put(R.id.textRetake, 4);
    sViewsWithIds.put(R.id.constraintBottom, 5);
    sViewsWithIds.put(R.id.textTerm, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with all bits set, so the binding is dirty from creation.
   */
  private long mDirtyFlags = -1;

  public ActivityAxisReviewPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root at 0 plus the six id slots. This must stay one above the largest slot in
    // the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds
    ));
  }

  private  ActivityAxisReviewPhotoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No local fields to observe. The casts follow the parameter order, so constraintBottom is
    // read from slot 5 first and toolbar from slot 1 last.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to recognise the root.
    this.mboundView0.setTag(null);
    // Records this binding on the root, so later lookups on that view return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because nothing here is tracked separately.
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
    // Stores nothing and reports every id as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the pending state is the only work a rebind does.
      mDirtyFlags = 0;
    }
  }
}
