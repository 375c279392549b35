/*
 * Concrete binding for the non-PAN applicant screen: a static table maps each view id to a slot,
 * the base class walks the inflated tree to fill a 50-slot array, and the constructor casts those
 * slots into the parent's fields. Binding state is a bitmask of dirty flags that setMStatus,
 * invalidateAll and toolbar changes set under a lock. executeBindings takes a snapshot of the
 * flags, pushes the status into the included loading-state layout when needed, and then runs the
 * toolbar and loading-state child bindings. Lifecycle owner, invalidation and pending-binding
 * checks are passed on to both included bindings.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

import spice.mudra.network.Status;

public class ActivityAxisNonpanApplicantBindingImpl extends ActivityAxisNonpanApplicantBinding  {

  /**
   * Declares the two included layouts, the toolbar and the loading state, with the slots their
   * child bindings will occupy in the slot array.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // 50 is the total slot count: slot 0 is the root, slots 1 and 2 are the two includes, and
    // slots 3 to 49 are the id'd views below; it must match the size passed to mapBindings.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(50);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_axis_bank_account", "loading_state"},
        new int[] {1, 2},
        new int[] {R.layout.toolbar_axis_bank_account,
            R.layout.loading_state});
    // Each id gets a fixed slot that the private constructor reads back by index, so changing a
    // number here without changing the matching bindings[n] cast would feed the wrong view to a
    // field.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.scrollMain, 3);
    sViewsWithIds.put(R.id.constraintMain, 4);
    sViewsWithIds.put(R.id.textGetStarted, 5);
    sViewsWithIds.put(R.id.constraintApplicant, 6);
    sViewsWithIds.put(R.id.imgApplicant, 7);
    sViewsWithIds.put(R.id.numberApplicant, 8);
    sViewsWithIds.put(R.id.ediTextnumberApplicantET, 9);
    sViewsWithIds.put(R.id.constraintDOB, 10);
    sViewsWithIds.put(R.id.imgDob, 11);
    sViewsWithIds.put(R.id.dobInput, 12);
    sViewsWithIds.put(R.id.editTextDobET, 13);
    sViewsWithIds.put(R.id.imgDobBirth, 14);
    sViewsWithIds.put(R.id.constraintFirstName, 15);
    sViewsWithIds.put(R.id.imgFirst, 16);
    sViewsWithIds.put(R.id.textInputFirstName, 17);
    sViewsWithIds.put(R.id.editTextFirstET, 18);
    sViewsWithIds.put(R.id.constraintMiddleName, 19);
    sViewsWithIds.put(R.id.imgMiddle, 20);
    sViewsWithIds.put(R.id.textInputMiddle, 21);
    sViewsWithIds.put(R.id.editTextMiddleET, 22);
    sViewsWithIds.put(R.id.panApply, 23);
    sViewsWithIds.put(R.id.textPan, 24);
    sViewsWithIds.put(R.id.radioGroup, 25);
    sViewsWithIds.put(R.id.rbPanYes, 26);
    sViewsWithIds.put(R.id.rbPanNo, 27);
    sViewsWithIds.put(R.id.constraintPanDate, 28);
    sViewsWithIds.put(R.id.imgPanDate, 29);
    sViewsWithIds.put(R.id.textInputPanDate, 30);
    sViewsWithIds.put(R.id.editTextPanDateET, 31);
    sViewsWithIds.put(R.id.constraintPanAcknowNumber, 32);
    sViewsWithIds.put(R.id.imgPanAcknowledge, 33);
    sViewsWithIds.put(R.id.textInputPanNumber, 34);
    sViewsWithIds.put(R.id.editTextPanNumberET, 35);
    sViewsWithIds.put(R.id.constraintDeclaration, 36);
    sViewsWithIds.put(R.id.textPanCardDeclaration, 37);
    sViewsWithIds.put(R.id.textUserAcceptance, 38);
    sViewsWithIds.put(R.id.textVerified, 39);
    sViewsWithIds.put(R.id.ediTextDate, 40);
    sViewsWithIds.put(R.id.textDay, 41);
    sViewsWithIds.put(R.id.ediTextMonth, 42);
    sViewsWithIds.put(R.id.textYear, 43);
    sViewsWithIds.put(R.id.ediTextYear, 44);
    sViewsWithIds.put(R.id.textDate, 45);
    sViewsWithIds.put(R.id.textPlace, 46);
    sViewsWithIds.put(R.id.viewShadow, 47);
    sViewsWithIds.put(R.id.constraintBottom, 48);
    sViewsWithIds.put(R.id.btnSubmit, 49);
  }
  // bit 0x1: toolbar, bit 0x2: mStatus, bit 0x4: invalidate all
  private long mDirtyFlags = -1L;
  /**
   * The root ConstraintLayout from slot 0; it has no public field, so it is kept here only to
   * clear its tag.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Loading-state child binding from slot 2; it has no public field and is the only consumer of
   * mStatus.
   */
  @Nullable
  private final in.calnoria.databinding.LoadingStateBinding mboundView01;

  /**
   * mapBindings walks the root view once and returns the filled slot array that the private
   * constructor then unpacks.
   */
  public ActivityAxisNonpanApplicantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
  }
  /**
   * Passing 1 as the local field count reserves observer slot 0, which is the toolbar in
   * onFieldChange; slot indices here must agree with sViewsWithIds and sIncludes.
   */
  private ActivityAxisNonpanApplicantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (androidx.appcompat.widget.AppCompatButton) bindings[49]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
      , (com.google.android.material.textfield.TextInputLayout) bindings[12]
      , (android.widget.EditText) bindings[40]
      , (android.widget.EditText) bindings[42]
      , (android.widget.EditText) bindings[44]
      , (com.google.android.material.textfield.TextInputEditText) bindings[9]
      , (com.google.android.material.textfield.TextInputEditText) bindings[13]
      , (com.google.android.material.textfield.TextInputEditText) bindings[18]
      , (com.google.android.material.textfield.TextInputEditText) bindings[22]
      , (com.google.android.material.textfield.TextInputEditText) bindings[31]
      , (com.google.android.material.textfield.TextInputEditText) bindings[35]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[20]
      , (android.widget.ImageView) bindings[33]
      , (android.widget.ImageView) bindings[29]
      , (com.google.android.material.textfield.TextInputLayout) bindings[8]
      , (android.widget.ImageView) bindings[23]
      , (android.widget.RadioGroup) bindings[25]
      , (android.widget.RadioButton) bindings[27]
      , (android.widget.RadioButton) bindings[26]
      , (android.widget.ScrollView) bindings[3]
      , (spice.mudra.utils.RobotoRegularTextView) bindings[45]
      , (spice.mudra.utils.RobotoRegularTextView) bindings[41]
      , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
      , (com.google.android.material.textfield.TextInputLayout) bindings[17]
      , (com.google.android.material.textfield.TextInputLayout) bindings[21]
      , (com.google.android.material.textfield.TextInputLayout) bindings[30]
      , (com.google.android.material.textfield.TextInputLayout) bindings[34]
      , (spice.mudra.utils.RobotoMediumTextView) bindings[24]
      , (spice.mudra.utils.RobotoBoldTextView) bindings[37]
      , (spice.mudra.utils.RobotoRegularTextView) bindings[46]
      , (spice.mudra.utils.RobotoRegularTextView) bindings[38]
      , (spice.mudra.utils.RobotoRegularTextView) bindings[39]
      , (spice.mudra.utils.RobotoRegularTextView) bindings[43]
      , (in.calnoria.databinding.ToolbarAxisBankAccountBinding) bindings[1]
      , (android.view.View) bindings[47]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag now that mapping is done, so the tag setRootTag writes below is the
    // one kept.
    this.mboundView0.setTag(null);
    this.mboundView01 = (in.calnoria.databinding.LoadingStateBinding) bindings[2];
    // Registering both included bindings as contained makes them children of this binding.
    setContainedBinding(this.mboundView01);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Starts with every flag set, so the first executeBindings pass pushes the initial status even
    // if setMStatus was never called.
    invalidateAll();
  }

  /**
   * Reports pending work when this binding has any dirty bit or either child binding has its own;
   * the lock only covers this object's flags, not the child calls.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with the invalidate-all bit (4) rather than OR-ing, which is enough
        // because mask 0x6 in executeBindings covers it.
        mDirtyFlags = 4L;
    }
    toolbar.invalidateAll();
    mboundView01.invalidateAll();
    requestRebind();
  }

  /**
   * Only local field 0, the toolbar, is observed; changes from any other id return false, meaning
   * no rebind is needed.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int bindingComponent) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((in.calnoria.databinding.ToolbarAxisBankAccountBinding) variable, bindingComponent);
    }
    return false;
  }
  /**
   * Marks bit 0x1 for the toolbar's own field 0; executeBindings never tests that bit, so the
   * effect is just a rebind pass that re-executes the child bindings.
   */
  private boolean onChangeToolbar(in.calnoria.databinding.ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Passes the owner on to both included bindings so their observers follow the same lifecycle as
   * this screen.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Id 36 is the one setMStatus also reports through notifyPropertyChanged; any other id returns
   * false so callers can tell the variable belongs elsewhere.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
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
    // The field is assigned before the dirty bit is set, so a rebind that sees bit 0x2 always
    // reads the new value.
    this.mStatus = MStatus;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  /**
   * Flags are copied and cleared under the lock, so a setMStatus that arrives during the pass sets
   * fresh bits for the next pass instead of being lost.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Status mStatus = this.mStatus;

    // 0x6 covers the mStatus bit and the invalidate-all bit: after construction the flags are 4,
    // and 4 & 6 = 4, so the status is pushed; after setMStatus they are 2, so it is pushed again;
    // after a toolbar-only change they are 1, and 1 & 6 = 0, so this step is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView01.setResource(mStatus);
    }
    // The child bindings run after the status is handed over, so the loading-state binding
    // executes with the value it was just given.
    executeBindingsOn(toolbar);
    executeBindingsOn(mboundView01);
  }
}
