/*
 * Builds the concrete binding for axis_nominee_details. The static tables tell
 * ViewDataBinding.mapBindings which slot of a 52-entry array each view and included layout lands
 * in, and the private constructor hands those slots to the abstract parent. The layout has no
 * binding expressions, so the only remaining work is keeping the two included bindings, toolbar
 * and loadingView, in step with this one. A dirty mask records what needs rebinding: invalidateAll
 * and the onChange handlers set bits, hasPendingBindings reads them together with the children's
 * state, and executeBindings clears them and flushes both children. Each method that touches the
 * mask does so while holding the object's lock.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AxisNomineeDetailsBindingImpl extends AxisNomineeDetailsBinding {

  /**
   * Describes the included layouts: which parent slot holds them, their layout names, the slots
   * their bindings occupy and the layout resources to inflate them from.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the resource ids of plain views to array slots so mapBindings can place each view by its
   * id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // Sized 52 to match the count passed to mapBindings: slot 0 is the root, slots 1 and 2 are the
    // included layouts, and slots 3 to 51 are the views mapped by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(52);
    // Slot 0, the root, contains both includes; the toolbar binding goes to slot 1 and the
    // loading_state binding to slot 2, which matches the casts of bindings[1] and bindings[2] in
    // the constructor.
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_axis_bank_account", "loading_state"},
        new int[] {1, 2},
        new int[] {in.calnoria.R.layout.toolbar_axis_bank_account, in.calnoria.R.layout.loading_state});
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must agree with the bindings[] indexes in the constructor; for example,
    // btnSubmit is put at 51 and read back from bindings[51].
    sViewsWithIds.put(in.calnoria.R.id.scrollMain, 3);
    sViewsWithIds.put(in.calnoria.R.id.constraintMain, 4);
    sViewsWithIds.put(in.calnoria.R.id.textGetStarted, 5);
    sViewsWithIds.put(in.calnoria.R.id.constraintNomineeName, 6);
    sViewsWithIds.put(in.calnoria.R.id.imgPerson, 7);
    sViewsWithIds.put(in.calnoria.R.id.numberFatherFirst, 8);
    sViewsWithIds.put(in.calnoria.R.id.ediTextFatherFirstNameET, 9);
    sViewsWithIds.put(in.calnoria.R.id.numberFatherLast, 10);
    sViewsWithIds.put(in.calnoria.R.id.ediTextFatherLastNameET, 11);
    sViewsWithIds.put(in.calnoria.R.id.maritalGender, 12);
    sViewsWithIds.put(in.calnoria.R.id.textGender, 13);
    sViewsWithIds.put(in.calnoria.R.id.radioGroupGender, 14);
    sViewsWithIds.put(in.calnoria.R.id.rbMale, 15);
    sViewsWithIds.put(in.calnoria.R.id.rbFemale, 16);
    sViewsWithIds.put(in.calnoria.R.id.constraintRelation, 17);
    sViewsWithIds.put(in.calnoria.R.id.imgRelation, 18);
    sViewsWithIds.put(in.calnoria.R.id.relativeOccupation, 19);
    sViewsWithIds.put(in.calnoria.R.id.spnRelation, 20);
    sViewsWithIds.put(in.calnoria.R.id.occupationTittle, 21);
    sViewsWithIds.put(in.calnoria.R.id.constraintDOB, 22);
    sViewsWithIds.put(in.calnoria.R.id.imgDob, 23);
    sViewsWithIds.put(in.calnoria.R.id.dobInput, 24);
    sViewsWithIds.put(in.calnoria.R.id.editTextDobET, 25);
    sViewsWithIds.put(in.calnoria.R.id.imgDobBirth, 26);
    sViewsWithIds.put(in.calnoria.R.id.imgSameAddress, 27);
    sViewsWithIds.put(in.calnoria.R.id.textSameAddress, 28);
    sViewsWithIds.put(in.calnoria.R.id.communicationAddress, 29);
    sViewsWithIds.put(in.calnoria.R.id.textSame, 30);
    sViewsWithIds.put(in.calnoria.R.id.textChangeAddress, 31);
    sViewsWithIds.put(in.calnoria.R.id.constraintGuardianName, 32);
    sViewsWithIds.put(in.calnoria.R.id.imgGuardianPerson, 33);
    sViewsWithIds.put(in.calnoria.R.id.inputGuardianFirst, 34);
    sViewsWithIds.put(in.calnoria.R.id.ediTextGaurdianFirstName, 35);
    sViewsWithIds.put(in.calnoria.R.id.inputGuardianLastLast, 36);
    sViewsWithIds.put(in.calnoria.R.id.ediTextGaurdianLastName, 37);
    sViewsWithIds.put(in.calnoria.R.id.constraintGaurdianRelation, 38);
    sViewsWithIds.put(in.calnoria.R.id.imgRelationGaurdian, 39);
    sViewsWithIds.put(in.calnoria.R.id.relativeGaurdian, 40);
    sViewsWithIds.put(in.calnoria.R.id.spnRelationGaurdian, 41);
    sViewsWithIds.put(in.calnoria.R.id.textRelationGaurdian, 42);
    sViewsWithIds.put(in.calnoria.R.id.constarintGaurdianAddress, 43);
    sViewsWithIds.put(in.calnoria.R.id.imgSameAddressGaurdian, 44);
    sViewsWithIds.put(in.calnoria.R.id.textSameAddressGaurdian, 45);
    sViewsWithIds.put(in.calnoria.R.id.communicationAddressGaurdian, 46);
    sViewsWithIds.put(in.calnoria.R.id.textSameGaurdian, 47);
    sViewsWithIds.put(in.calnoria.R.id.textChangeAddressGaurdian, 48);
    sViewsWithIds.put(in.calnoria.R.id.viewShadow, 49);
    sViewsWithIds.put(in.calnoria.R.id.constraintBottom, 50);
    sViewsWithIds.put(in.calnoria.R.id.btnSubmit, 51);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Public entry point: walks the tree under root once, collects the 52 entries into an array,
   * then delegates to the private constructor.
   */
  public AxisNomineeDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
  }
  private AxisNomineeDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observable local fields, one per included binding, and onFieldChange uses
    // ids 0 and 1 for them. Each argument is taken from the slot given by sViewsWithIds or
    // sIncludes and cast to the parent's field type, in parameter order rather than slot order.
    super(bindingComponent, root, 2
      , (androidx.appcompat.widget.AppCompatButton) bindings[51]
      , (spice.mudra.utils.RobotoRegularTextView) bindings[29]
      , (spice.mudra.utils.RobotoRegularTextView) bindings[46]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
      , (com.google.android.material.textfield.TextInputLayout) bindings[24]
      , (com.google.android.material.textfield.TextInputEditText) bindings[9]
      , (com.google.android.material.textfield.TextInputEditText) bindings[11]
      , (com.google.android.material.textfield.TextInputEditText) bindings[35]
      , (com.google.android.material.textfield.TextInputEditText) bindings[37]
      , (com.google.android.material.textfield.TextInputEditText) bindings[25]
      , (android.widget.ImageView) bindings[23]
      , (android.widget.ImageView) bindings[26]
      , (android.widget.ImageView) bindings[33]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[18]
      , (android.widget.ImageView) bindings[39]
      , (android.widget.ImageView) bindings[27]
      , (android.widget.ImageView) bindings[44]
      , (com.google.android.material.textfield.TextInputLayout) bindings[34]
      , (com.google.android.material.textfield.TextInputLayout) bindings[36]
      , (in.calnoria.databinding.LoadingStateBinding) bindings[2]
      , (android.widget.ImageView) bindings[12]
      , (com.google.android.material.textfield.TextInputLayout) bindings[8]
      , (com.google.android.material.textfield.TextInputLayout) bindings[10]
      , (spice.mudra.utils.RobotoRegularTextView) bindings[21]
      , (android.widget.RadioGroup) bindings[14]
      , (android.widget.RadioButton) bindings[16]
      , (android.widget.RadioButton) bindings[15]
      , (android.widget.RelativeLayout) bindings[40]
      , (android.widget.RelativeLayout) bindings[19]
      , (android.widget.ScrollView) bindings[3]
      , (android.widget.Spinner) bindings[20]
      , (android.widget.Spinner) bindings[41]
      , (spice.mudra.utils.RobotoBoldTextView) bindings[31]
      , (spice.mudra.utils.RobotoBoldTextView) bindings[48]
      , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
      , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
      , (spice.mudra.utils.RobotoRegularTextView) bindings[42]
      , (spice.mudra.utils.RobotoItalicTextView) bindings[30]
      , (spice.mudra.utils.RobotoMediumTextView) bindings[28]
      , (spice.mudra.utils.RobotoMediumTextView) bindings[45]
      , (spice.mudra.utils.RobotoItalicTextView) bindings[47]
      , (in.calnoria.databinding.ToolbarAxisBankAccountBinding) bindings[1]
      , (android.view.View) bindings[49]
      );
    // Links the child binding to this one so that a rebind requested by the child is routed
    // through this binding.
    this.setContainedBinding(loadingView);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on the root view now that mapBindings has used it.
    this.mboundView0.setTag(null);
    this.setContainedBinding(toolbar);
    // Stores this binding on the root view so later lookups from that view find this object.
    this.setRootTag(root);
    // Leaves only the 0x4 bit set, replacing the all-ones starting mask, and schedules the first
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigning exactly 0x4 drops any pending 0x1 or 0x2 bits, because the children are fully
    // invalidated just below.
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Each child resets its own mask; requestRebind then schedules one pass that executes this
    // binding and both children.
    toolbar.invalidateAll();
    loadingView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own bits are checked first; for example, after onChangeToolbar the mask is 0x1 and this
        // returns true without asking the children.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // With a clear mask, a child that has its own pending work still counts, because
    // executeBindings on this object flushes both children.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (loadingView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId follows the slot count of 2 passed in the constructor: 0 is toolbar and 1 is
    // loadingView. Any other id returns false, so no rebind is triggered.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((in.calnoria.databinding.ToolbarAxisBankAccountBinding) object, fieldId);
      case 1 :
        return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(in.calnoria.databinding.ToolbarAxisBankAccountBinding ToolbarObj, int fieldId) {
    // Only field id 0 marks the child dirty; any other field id of the child is reported as not
    // handled.
    if (fieldId == 0) {
      synchronized(this) {
              // OR keeps bits that are already set; for example, 0x2 | 0x1 gives 0x3 when both
              // children have changed.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingViewObj, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The mask is cleared before the children run, so a change reported during their execution
      // sets a fresh bit instead of being wiped out.
      mDirtyFlags = 0L;
    }
    // There are no expressions of its own to evaluate, so the whole pass consists of flushing
    // toolbar and then loadingView.
    ViewDataBinding.executeBindingsOn(toolbar);
    ViewDataBinding.executeBindingsOn(loadingView);
  }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // After the base class stores the owner, it is forwarded to toolbar and loadingView as
        // well.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Any variable id and value are accepted; nothing is stored and true is returned.
      boolean variableSet = true;
    return variableSet;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): loadingView
      flag 2 (0x4L): invalidateAll
  flag mapping end*/
}
