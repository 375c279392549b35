/*
 * Concrete binding for activity_axis_personal_details: it walks the inflated hierarchy once, fills
 * the base class's view fields, and then runs a minimal rebind cycle. The static id table tells
 * mapBindings which array slot each id-bearing view lands in. The constructor reads those slots
 * back in the order the base constructor expects. A single dirty-flag word, guarded by
 * synchronizing on the binding, records whether a rebind is pending. invalidateAll sets it and
 * executeBindings clears it, and no view values are written in between.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityAxisPersonalDetailsBindingImpl extends ActivityAxisPersonalDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because no other binding layouts are included into this one.
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because those
    // two views are found by the tags the constructor later clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutPanDetails, 2);
    sViewsWithIds.put(R.id.scrollMain, 3);
    sViewsWithIds.put(R.id.constraintMobileNumber, 4);
    sViewsWithIds.put(R.id.imgMobile, 5);
    // Keys use the layout's id names, so mobile_number lands in slot 6 and later feeds the
    // mobileNumber field.
    sViewsWithIds.put(R.id.mobile_number, 6);
    sViewsWithIds.put(R.id.mobileNumberET, 7);
    sViewsWithIds.put(R.id.constraintAccount, 8);
    sViewsWithIds.put(R.id.imgBank, 9);
    sViewsWithIds.put(R.id.account_type, 10);
    sViewsWithIds.put(R.id.accounttypeET, 11);
    sViewsWithIds.put(R.id.imgPanCard, 12);
    sViewsWithIds.put(R.id.textGetStarted, 13);
    sViewsWithIds.put(R.id.radioGroup, 14);
    sViewsWithIds.put(R.id.rbPanYes, 15);
    sViewsWithIds.put(R.id.rbPanNo, 16);
    sViewsWithIds.put(R.id.panType, 17);
    sViewsWithIds.put(R.id.panTypeET, 18);
    sViewsWithIds.put(R.id.bindingLL, 19);
    sViewsWithIds.put(R.id.bindingText, 20);
    sViewsWithIds.put(R.id.checkBox, 21);
    sViewsWithIds.put(R.id.textTerm, 22);
    sViewsWithIds.put(R.id.btnSendOtp, 23);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  /**
   * Starts as -1, with every bit set, so the binding already counts as dirty before the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1;

  public ActivityAxisPersonalDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 is the array size: root slot 0, slot 1, and the 22 id slots 2 to 23. It must stay one
    // above the largest slot in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds
    ));
  }

  private  ActivityAxisPersonalDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable local fields. Each cast reads the slot the table assigned; for example,
    // accountType comes from slot 10, which R.id.account_type maps to. rbPanNo reads slot 16
    // before rbPanYes reads 15 because the arguments follow the parameter order, not slot order.
    super(bindingComponent, root, 0
        , (com.google.android.material.textfield.TextInputLayout) bindings[10]
        , (com.google.android.material.textfield.TextInputEditText) bindings[11]
        , (android.widget.LinearLayout) bindings[19]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatButton) bindings[23]
        , (android.widget.CheckBox) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[12]
        , (android.view.View) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[17]
        , (com.google.android.material.textfield.TextInputEditText) bindings[18]
        , (android.widget.RadioGroup) bindings[14]
        , (android.widget.RadioButton) bindings[16]
        , (android.widget.RadioButton) bindings[15]
        , (android.widget.ScrollView) bindings[3]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that marked this view for mapBindings.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root, so a later lookup of the root's binding finds this
    // instance.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the -1 start value with one flag bit; any nonzero value means a rebind is
        // pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads under the same lock the writers use, so a concurrent executeBindings is seen
        // either fully or not at all.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and value without storing either, and returns true for every call.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never requests a rebind, since the constructor registered no local fields to observe.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind. No view values are set here, so afterwards
      // hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
