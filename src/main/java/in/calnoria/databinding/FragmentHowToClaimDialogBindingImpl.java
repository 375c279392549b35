/*
 * Resolves the fragment_how_to_claim_dialog tree into its parent's typed view fields and
 * implements the two plan variables. sViewsWithIds gives each id a slot in the array that
 * mapBindings fills, and the private constructor casts each slot into the parent constructor.
 * Setting a variable, directly or through setVariable, stores the reference in the parent's field.
 * executeBindings only clears the dirty flag and writes nothing into the views.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import spice.mudra.prefferedplan.model.PlanBannerDetails;
import spice.mudra.prefferedplan.model.PlanDate;

public class FragmentHowToClaimDialogBindingImpl extends FragmentHowToClaimDialogBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {

    // Slots run from 1 to 12 after the root at 0. For example, R.id.btnOkay maps to 12, and
    // bindings[12] becomes the parent's btnOkay.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(in.calnoria.R.id.imgClose, 1);
    sViewsWithIds.put(in.calnoria.R.id.txtTitle, 2);
    sViewsWithIds.put(in.calnoria.R.id.txtPrivileges, 3);
    sViewsWithIds.put(in.calnoria.R.id.rdgPlans, 4);
    sViewsWithIds.put(in.calnoria.R.id.rdEnglish, 5);
    sViewsWithIds.put(in.calnoria.R.id.rdHindi, 6);
    sViewsWithIds.put(in.calnoria.R.id.txtHeader, 7);
    sViewsWithIds.put(in.calnoria.R.id.recyclerClaims, 8);
    sViewsWithIds.put(in.calnoria.R.id.txtFooter, 9);
    sViewsWithIds.put(in.calnoria.R.id.llBtm, 10);
    sViewsWithIds.put(in.calnoria.R.id.btnHowToClaim, 11);
    sViewsWithIds.put(in.calnoria.R.id.btnOkay, 12);
  }

  @NonNull

  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentHowToClaimDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 13 is the root plus the twelve views listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentHowToClaimDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        ,(spice.mudra.utils.RobotoMediumTextView) bindings[11]
        ,(spice.mudra.utils.RobotoMediumTextView) bindings[12]
        ,(androidx.appcompat.widget.AppCompatImageView) bindings[1]
        ,(android.widget.LinearLayout) bindings[10]
        ,(android.widget.RadioButton) bindings[5]
        ,(android.widget.RadioButton) bindings[6]
        ,(android.widget.RadioGroup) bindings[4]
        ,(androidx.recyclerview.widget.RecyclerView) bindings[8]
        ,(spice.mudra.utils.RobotoMediumTextView) bindings[9]
        ,(spice.mudra.utils.RobotoMediumTextView) bindings[7]
        ,(spice.mudra.utils.RobotoRegularTextView) bindings[3]
        ,(spice.mudra.utils.RobotoMediumTextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses the value 4 rather than 1. Any nonzero value makes hasPendingBindings return true
        // until executeBindings resets the flag to 0.
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no fields are observed: the parent was built with a local field count
    // of 0.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 47 goes to setPlanDate and id 46 to setPlanBannerDetails, and any other id returns false.
    // A value of the wrong type throws ClassCastException at the cast, while null passes through.
    if (47 == variableId) {
      setPlanDate((PlanDate) variable);
    }
    else if (46 == variableId) {
      setPlanBannerDetails((PlanBannerDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPlanBannerDetails(@Nullable PlanBannerDetails PlanBannerDetails) {

    // Only the field changes here: no dirty bit is set and no rebind is requested.
    this.mPlanBannerDetails = PlanBannerDetails;
  }

  @Override
  public void setPlanDate(@Nullable PlanDate PlanDate) {

    this.mPlanDate = PlanDate;
  }

}
