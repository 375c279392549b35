/*
 * Implements the income-detail binding. It maps the inflated view tree into numbered slots and
 * wires the toolbar and a loading-state layout as child bindings. Changes are kept as bits in
 * mDirtyFlags under this object's lock: setMStatus, a toolbar change and invalidateAll each set a
 * bit and request a rebind. executeBindings later takes and clears the bits, pushes the status
 * into the loading-state binding when the status or full-refresh bit is set, then runs both
 * children. The lifecycle owner and invalidation are passed down to both children so the whole
 * tree refreshes together.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ActivityIncomeDetailBindingImpl extends ActivityIncomeDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 22 slots: 0 is the root, 1 and 2 are the included layouts, and 3 to 21 are the views with
    // ids. The count must match the one passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    // Both includes sit under slot 0. The three arrays line up by position, so the toolbar fills
    // slot 1 and loading_state fills slot 2.
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_axis_bank_account", "loading_state"},
        new int[] {1, 2},
        new int[] {R.layout.toolbar_axis_bank_account, R.layout.loading_state});
    // Maps each view id to its slot. The constructor casts by these same slot numbers, so changing
    // one side without the other gives a wrong cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.radioAnnualIncome, 3);
    sViewsWithIds.put(R.id.rbIncomeBelow, 4);
    sViewsWithIds.put(R.id.rbIncomeAbove, 5);
    sViewsWithIds.put(R.id.constraintApplicant, 6);
    sViewsWithIds.put(R.id.imgApplicant, 7);
    sViewsWithIds.put(R.id.numberApplicant, 8);
    sViewsWithIds.put(R.id.ediTextnumberApplicantET, 9);
    sViewsWithIds.put(R.id.tvApplicantPlanDetails, 10);
    sViewsWithIds.put(R.id.radioPanAvailability, 11);
    sViewsWithIds.put(R.id.rbPanYes, 12);
    sViewsWithIds.put(R.id.rbPanNo, 13);
    sViewsWithIds.put(R.id.constraintPanAvailability, 14);
    sViewsWithIds.put(R.id.imgPanCard, 15);
    sViewsWithIds.put(R.id.applicantPanNumber, 16);
    sViewsWithIds.put(R.id.ediTextPanNumber, 17);
    sViewsWithIds.put(R.id.viewShadow, 18);
    sViewsWithIds.put(R.id.llContinue, 19);
    sViewsWithIds.put(R.id.terms_and_cond, 20);
    sViewsWithIds.put(R.id.btnSubmit, 21);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Has no public field, so the status reaches this child only through executeBindings.
   */
  @Nullable
  private final LoadingStateBinding mboundView01;

  /**
   * Bits: 0x1 toolbar changed, 0x2 status changed, 0x4 full refresh. The field starts with all
   * bits set, and the constructor's invalidateAll then replaces that with 0x4.
   */
  private long mDirtyFlags = -1L;

  public ActivityIncomeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private ActivityIncomeDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 means only the toolbar is observed, as local field id 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (TextInputLayout) bindings[16]
        , (AppCompatButton) bindings[21]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[14]
        , (TextInputEditText) bindings[17]
        , (TextInputEditText) bindings[9]
        , (ImageView) bindings[7]
        , (ImageView) bindings[15]
        , (LinearLayoutCompat) bindings[19]
        , (TextInputLayout) bindings[8]
        , (RadioGroup) bindings[3]
        , (RadioGroup) bindings[11]
        , (RadioButton) bindings[5]
        , (RadioButton) bindings[4]
        , (RadioButton) bindings[13]
        , (RadioButton) bindings[12]
        , (RobotoRegularTextView) bindings[20]
        , (ToolbarAxisBankAccountBinding) bindings[1]
        , (RobotoBoldTextView) bindings[10]
        , (View) bindings[18]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (LoadingStateBinding) bindings[2];
    // Registering the children routes their rebind requests through this binding.
    setContainedBinding(this.mboundView01);
    setContainedBinding(this.toolbar);
    // Ties this binding to the root view, after the root's own tag was cleared above.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value is assigned rather than ORed in. 0x4 alone is enough, because executeBindings
        // tests 0x6.
        mDirtyFlags = 4L;
    }
    this.toolbar.invalidateAll();
    this.mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checks its own flags under the lock, then asks each child outside it. Any pending work
        // returns true.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.toolbar.hasPendingBindings()) {
        return true;
    }
    if (this.mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 36, the id setMStatus notifies, is accepted. Any other id returns false, telling the
    // caller the variable is not part of this layout.
    if (36 == variableId) {
      setMStatus((Status) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMStatus(@Nullable Status MStatus) {
    this.mStatus = MStatus;
    // The bit is set before notifying and requesting the rebind, so the scheduled pass sees it.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner to both children so the whole tree uses one lifecycle owner.
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbar.setLifecycleOwner(lifecycleOwner);
    this.mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((ToolbarAxisBankAccountBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
    // Field id 0 is a change to the whole toolbar binding. Only that case marks 0x1 and returns
    // true; any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setMStatus call made during this pass sets fresh
    // bits for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Status mStatusLoading = null;
    Status mStatus = this.mStatus;

    // After setMStatus the flags are 0x2, and 0x2 & 0x6 = 2, so the status is pushed. After only a
    // toolbar change, 0x1 & 0x6 = 0, so the loading binding is skipped, though both children still
    // run below.
    if ((dirtyFlags & 0x6L) != 0) {
      mStatusLoading = mStatus;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.mboundView01.setResource(mStatusLoading);
    }
    // Runs after the status push, so the loading-state binding applies its new resource in this
    // same pass.
    ViewDataBinding.executeBindingsOn(this.toolbar);
    ViewDataBinding.executeBindingsOn(this.mboundView01);
  }
}
