/*
 * Binds layout_udid_base_auth by resolving its fifteen views once; after that it has no data to
 * bind. mapBindings walks the root and fills a fifteen-slot array: slot 0 with the root
 * ConstraintLayout and slots 1 to 14 by the id table. The private constructor casts those slots
 * into the base fields in the base constructor's parameter order. The dirty flag only records
 * whether a rebind is still due; invalidateAll sets it and executeBindings clears it.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.ekycsdk.utils.CircleImageView;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public class LayoutUdidBaseAuthBindingImpl extends LayoutUdidBaseAuthBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id's number is its slot in the bindings array. For example, R.id.guildLine maps to 4,
    // which the constructor casts to Guideline and passes as the first view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.roundedImageView, 1);
    sViewsWithIds.put(R.id.txtTopName, 2);
    sViewsWithIds.put(R.id.txtTopAdharNoValue, 3);
    sViewsWithIds.put(R.id.guildLine, 4);
    sViewsWithIds.put(R.id.txtAadhaarLabel, 5);
    sViewsWithIds.put(R.id.txtAadhaarValue, 6);
    sViewsWithIds.put(R.id.txtNameLabel, 7);
    sViewsWithIds.put(R.id.txtNameValue, 8);
    sViewsWithIds.put(R.id.txtDOBLabel, 9);
    sViewsWithIds.put(R.id.txtDOBValue, 10);
    sViewsWithIds.put(R.id.txtGenderLabel, 11);
    sViewsWithIds.put(R.id.txtGenderValue, 12);
    sViewsWithIds.put(R.id.txtPOALabel, 13);
    sViewsWithIds.put(R.id.txtPOAValue, 14);
  }

  private long mDirtyFlags = -1L;

  /**
   * Kept only so its tag can be cleared; no other member reads it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutUdidBaseAuthBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private LayoutUdidBaseAuthBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Guideline) bindings[4], (CircleImageView) bindings[1], (RobotoBoldTextView) bindings[5], (RobotoBoldTextView) bindings[6], (RobotoBoldTextView) bindings[9], (RobotoMediumTextView) bindings[10], (RobotoBoldTextView) bindings[11], (RobotoMediumTextView) bindings[12], (RobotoBoldTextView) bindings[7], (RobotoMediumTextView) bindings[8], (RobotoBoldTextView) bindings[13], (RobotoMediumTextView) bindings[14], (RobotoMediumTextView) bindings[3], (RobotoMediumTextView) bindings[2]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the tag drops the layout marker that mapBindings used to find slot 0. setRootTag
    // then tags the root with this binding so a later lookup on the view can return it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
    // Accepts any id and value without storing either, so every call returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
