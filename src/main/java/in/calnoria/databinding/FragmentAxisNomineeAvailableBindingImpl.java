/*
 * Builds the concrete binding for fragment_axis_nominee_available. It maps nine views with ids
 * into slots 1 to 9 of the array that mapBindings fills, with the root ConstraintLayout in slot 0,
 * and casts those slots into the parent's constructor in its parameter order. With no variables,
 * the dirty flag only records whether a pass is pending: invalidateAll sets it, hasPendingBindings
 * reports it and executeBindings clears it.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public class FragmentAxisNomineeAvailableBindingImpl extends FragmentAxisNomineeAvailableBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots must agree with the indexes in the private constructor; for example, btnSubmit is slot 9
   * and is passed first, while llApplicantInfo is slot 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.llApplicantInfo, 1);
    sViewsWithIds.put(R.id.nomineeNameValue, 2);
    sViewsWithIds.put(R.id.relationNomineeValue, 3);
    sViewsWithIds.put(R.id.nomineeDob, 4);
    sViewsWithIds.put(R.id.nomineeState, 5);
    sViewsWithIds.put(R.id.nomineeCity, 6);
    sViewsWithIds.put(R.id.nomineeAddressValue, 7);
    sViewsWithIds.put(R.id.constraintBottom, 8);
    sViewsWithIds.put(R.id.btnSubmit, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentAxisNomineeAvailableBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten is the array length: the root plus the nine mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentAxisNomineeAvailableBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[9]
        , (ConstraintLayout) bindings[8]
        , (LinearLayout) bindings[1]
        , (RobotoMediumTextView) bindings[7]
        , (RobotoMediumTextView) bindings[6]
        , (RobotoMediumTextView) bindings[4]
        , (RobotoMediumTextView) bindings[2]
        , (RobotoMediumTextView) bindings[5]
        , (RobotoMediumTextView) bindings[3]
        );
    // The root's tag is cleared after mapping, and setRootTag then records this binding on the
    // root view.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, so the all-ones starting flag becomes 0x1 and a rebind is
    // requested.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so nothing is stored and every id is reported as set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so executing only clears the pending flag.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
