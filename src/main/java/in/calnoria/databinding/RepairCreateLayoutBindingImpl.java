/*
 * Fills and updates the binding for repair_create_layout. Static tables give every view a slot in
 * a 48-entry array that ViewDataBinding.mapBindings fills by walking the inflated tree: slot 0 is
 * the root RelativeLayout, slot 1 is the included loading_state binding, and slots 2 to 47 hold
 * the views with ids. The private constructor casts those slots into the parent's fields,
 * registers the included binding and calls invalidateAll. A long of dirty flags, guarded by
 * synchronized(this), records what changed. setResource and changes reported by loadingView set
 * bits, and executeBindings takes and clears them, then passes the Status into loadingView and
 * runs its pending bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;

public class RepairCreateLayoutBindingImpl extends RepairCreateLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 48 counts every slot, including the root and the include; it must equal the 48 passed to
    // mapBindings in the public constructor, or slot lookups would fall outside the array.
    sIncludes = new ViewDataBinding.IncludedLayouts(48);
    // The include sits under slot 0, the root. Its binding goes to slot 1 and is inflated from
    // R.layout.loading_state.
    sIncludes.setIncludes(0, 
        new String[] {"loading_state"},
        new int[] {1},
        new int[] {R.layout.loading_state});
    // Gives each view with an id a fixed slot. For example, R.id.backIV maps to 13, so the private
    // constructor passes bindings[13] as backIV. An id missing from this table would not be
    // captured in the array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nestedScroll, 2);
    sViewsWithIds.put(R.id.spnDevices, 3);
    sViewsWithIds.put(R.id.tvnote_dorvafen, 4);
    sViewsWithIds.put(R.id.frontLL, 5);
    sViewsWithIds.put(R.id.frontbg, 6);
    sViewsWithIds.put(R.id.frontIV, 7);
    sViewsWithIds.put(R.id.upload_f, 8);
    sViewsWithIds.put(R.id.dvfrontbg, 9);
    sViewsWithIds.put(R.id.frontcam, 10);
    sViewsWithIds.put(R.id.backLL, 11);
    sViewsWithIds.put(R.id.backbg, 12);
    sViewsWithIds.put(R.id.backIV, 13);
    sViewsWithIds.put(R.id.upload_back, 14);
    sViewsWithIds.put(R.id.dvbackbg, 15);
    sViewsWithIds.put(R.id.backcam, 16);
    sViewsWithIds.put(R.id.relSerialNumber, 17);
    sViewsWithIds.put(R.id.tvDevice, 18);
    sViewsWithIds.put(R.id.llRadioBtn, 19);
    sViewsWithIds.put(R.id.rgSerialNumber, 20);
    sViewsWithIds.put(R.id.rbYes, 21);
    sViewsWithIds.put(R.id.rbNo, 22);
    sViewsWithIds.put(R.id.tvAmountNo, 23);
    sViewsWithIds.put(R.id.relSerNo, 24);
    sViewsWithIds.put(R.id.tilSerialNumber, 25);
    sViewsWithIds.put(R.id.edSerialNumber, 26);
    sViewsWithIds.put(R.id.ivQuestion, 27);
    sViewsWithIds.put(R.id.constraintToolTip, 28);
    sViewsWithIds.put(R.id.relView, 29);
    sViewsWithIds.put(R.id.whatsup, 30);
    sViewsWithIds.put(R.id.tvTips, 31);
    sViewsWithIds.put(R.id.imageTriangle, 32);
    sViewsWithIds.put(R.id.tilInvoiceDate, 33);
    sViewsWithIds.put(R.id.edInvoiceDate, 34);
    sViewsWithIds.put(R.id.tilInvoiceNumber, 35);
    sViewsWithIds.put(R.id.edInvoiceNumber, 36);
    sViewsWithIds.put(R.id.spnIssues, 37);
    sViewsWithIds.put(R.id.tilRemarks, 38);
    sViewsWithIds.put(R.id.edRemarks, 39);
    sViewsWithIds.put(R.id.termsLayout, 40);
    sViewsWithIds.put(R.id.check_box, 41);
    sViewsWithIds.put(R.id.terms_and_cond, 42);
    sViewsWithIds.put(R.id.tvNoteDesc, 43);
    sViewsWithIds.put(R.id.bottomLLParent, 44);
    sViewsWithIds.put(R.id.buttonLL, 45);
    sViewsWithIds.put(R.id.submitBT, 46);
    sViewsWithIds.put(R.id.loginbutton, 47);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Walks the inflated tree once through mapBindings and hands the resulting slot array to the
   * private constructor.
   */
  public RepairCreateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
  }
  private RepairCreateLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 covers the single observed object, loadingView, which
    // onFieldChange knows as localFieldId 0.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[13]
      , (android.widget.RelativeLayout) bindings[11]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.LinearLayout) bindings[44]
      , (android.widget.FrameLayout) bindings[45]
      , (android.widget.ImageView) bindings[41]
      , (android.widget.RelativeLayout) bindings[28]
      , (android.widget.LinearLayout) bindings[15]
      , (android.widget.LinearLayout) bindings[9]
      , (com.google.android.material.textfield.TextInputEditText) bindings[34]
      , (com.google.android.material.textfield.TextInputEditText) bindings[36]
      , (com.google.android.material.textfield.TextInputEditText) bindings[39]
      , (com.google.android.material.textfield.TextInputEditText) bindings[26]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.RelativeLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.ImageView) bindings[10]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
      , (android.widget.ImageView) bindings[27]
      , (android.widget.LinearLayout) bindings[19]
      , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
      , (spice.mudra.utils.RobotoMediumTextView) bindings[47]
      , (androidx.core.widget.NestedScrollView) bindings[2]
      , (android.widget.RadioButton) bindings[22]
      , (android.widget.RadioButton) bindings[21]
      , (android.widget.RelativeLayout) bindings[24]
      , (android.widget.RelativeLayout) bindings[17]
      , (android.widget.RelativeLayout) bindings[29]
      , (android.widget.RadioGroup) bindings[20]
      , (android.widget.Spinner) bindings[3]
      , (androidx.appcompat.widget.AppCompatSpinner) bindings[37]
      , (android.widget.RelativeLayout) bindings[46]
      , (spice.mudra.utils.RobotoRegularTextView) bindings[42]
      , (android.widget.LinearLayout) bindings[40]
      , (com.google.android.material.textfield.TextInputLayout) bindings[33]
      , (com.google.android.material.textfield.TextInputLayout) bindings[35]
      , (com.google.android.material.textfield.TextInputLayout) bindings[38]
      , (com.google.android.material.textfield.TextInputLayout) bindings[25]
      , (spice.mudra.utils.RobotoRegularTextView) bindings[23]
      , (spice.mudra.utils.RobotoMediumTextView) bindings[18]
      , (spice.mudra.utils.RobotoRegularTextView) bindings[43]
      , (spice.mudra.utils.RobotoRegularTextView) bindings[31]
      , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
      , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
      , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
      );
    // Links the included binding to this binding so it is treated as part of this one;
    // executeBindings later drives its updates.
    this.setContainedBinding(this.loadingView);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root view's tag after mapBindings has read it; setRootTag then records this
    // binding on the root view.
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    // Sets the flags to 0x4 so the first executeBindings pushes the initial, still null, Status
    // into loadingView.
    this.invalidateAll();
  }

  /**
   * Only fieldId 0 marks bit 0x1; any other property id returns false and leaves the flags
   * unchanged.
   */
  private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With one observed field, localFieldId 0 can only be loadingView; any other id is not handled
    // here.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeLoadingView((LoadingStateBinding) object, fieldId);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than OR-ing into them. Bit 0x4 lies inside the 0x6 mask in
        // executeBindings, so Status is pushed again on the next pass.
        mDirtyFlags = 0x4L;
    }
    // The nested binding is invalidated too, so its own views rebuild along with this layout.
    loadingView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work counts if this binding has any dirty bit, or if loadingView still has
        // pending bindings of its own.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (loadingView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on so the included layout follows the same lifecycle as this binding.
    loadingView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 58 is the variable id for the Status value. Any other id returns false, which tells the
    // caller the variable does not belong to this layout.
    if (58 == variableId) {
      setResource((Status) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setResource(@Nullable Status Resource) {
    this.mResource = Resource;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Observers of this binding see property 58 change now; requestRebind schedules
    // executeBindings for later instead of running it here.
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so changes made while binding runs set fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Status Resource = null;

    Resource = mResource;
    // 0x6 is 0x2 for setResource plus 0x4 for invalidateAll. After setResource the flags are 0x2
    // and the Status is pushed; after only a loadingView change they are 0x1 and the push is
    // skipped.
    if ((dirtyFlags & 0x6L) != 0) {
        this.loadingView.setResource(Resource);
    }
    // Runs loadingView's pending bindings on every pass, whether or not the Status was pushed to
    // it above.
    ViewDataBinding.executeBindingsOn(loadingView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loadingView
      flag 1 (0x2L): Resource
      flag 2 (0x4L): null
    flag mapping end*/
}
