/*
 * Concrete binding for the fragment_aeps_auth_validation_dialog layout: it locates 27 views, one
 * of them an included loading_state layout, and pushes the bound Status into that included
 * binding. Construction maps the views into a 27-slot array, hands the slots to the base
 * constructor and marks everything dirty. setMStatus and invalidateAll record dirty bits and
 * request a rebind; executeBindings later consumes those bits under the instance lock. The
 * included binding is kept in step for invalidation, pending checks, lifecycle owner and
 * execution.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class FragmentAepsAuthValidationDialogBindingImpl extends FragmentAepsAuthValidationDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, contains one include of the loading_state layout, whose binding lands in
    // slot 1. Slots 2 to 26 come from the id table below.
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    sIncludes.setIncludes(0, 
        new String[] {"loading_state"},
        new int[] {1},
        new int[] {R.layout.loading_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrMainView, 2);
    sViewsWithIds.put(R.id.relMainView, 3);
    sViewsWithIds.put(R.id.imgBack, 4);
    sViewsWithIds.put(R.id.txtEkycTitle, 5);
    sViewsWithIds.put(R.id.imgScan, 6);
    sViewsWithIds.put(R.id.relAdharView, 7);
    sViewsWithIds.put(R.id.imgAadhar, 8);
    sViewsWithIds.put(R.id.txtAadhikariName, 9);
    sViewsWithIds.put(R.id.edAadhaarNumber, 10);
    sViewsWithIds.put(R.id.llTerms, 11);
    sViewsWithIds.put(R.id.checkBox, 12);
    sViewsWithIds.put(R.id.tvTermsCond, 13);
    sViewsWithIds.put(R.id.txtAdvisory, 14);
    sViewsWithIds.put(R.id.llCaptureView, 15);
    sViewsWithIds.put(R.id.imgBankLogo, 16);
    sViewsWithIds.put(R.id.relNote, 17);
    sViewsWithIds.put(R.id.tvNote, 18);
    sViewsWithIds.put(R.id.view, 19);
    sViewsWithIds.put(R.id.relBioDevice, 20);
    sViewsWithIds.put(R.id.img_view_device, 21);
    sViewsWithIds.put(R.id.tvDeviceName, 22);
    sViewsWithIds.put(R.id.tvChange, 23);
    sViewsWithIds.put(R.id.spinnerAtm, 24);
    sViewsWithIds.put(R.id.relStartCapture, 25);
    sViewsWithIds.put(R.id.btnStartCapture, 26);
  }
  // dirty flags: 0x1 = status changed, 0x2 = full rebind
  private long mDirtyFlags = -1L;
  @Nullable
  private final LoadingStateBinding loadingState;

  public FragmentAepsAuthValidationDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private FragmentAepsAuthValidationDialogBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. relView receives slot 0, the
    // root, and zero observable fields are tracked.
    super(bindingComponent, root, 0
        , (RobotoMediumTextView) bindings[26]
        , (CheckBox) bindings[12]
        , (EditText) bindings[10]
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[4]
        , (ImageView) bindings[16]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[21]
        , (LinearLayout) bindings[15]
        , (RelativeLayout) bindings[11]
        , (ConstraintLayout) bindings[7]
        , (RelativeLayout) bindings[20]
        , (LinearLayout) bindings[3]
        , (RelativeLayout) bindings[17]
        , (RelativeLayout) bindings[25]
        , (RelativeLayout) bindings[0]
        , (NestedScrollView) bindings[2]
        , (Spinner) bindings[24]
        , (RobotoRegularTextView) bindings[23]
        , (RobotoRegularTextView) bindings[22]
        , (RobotoRegularTextView) bindings[18]
        , (RobotoRegularTextView) bindings[13]
        , (RobotoRegularTextView) bindings[9]
        , (RobotoRegularTextView) bindings[14]
        , (RobotoBoldTextView) bindings[5]
        , (View) bindings[19]
        );
    this.loadingState = (LoadingStateBinding) bindings[1];
    // Registers the included binding as contained in this one, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.loadingState);
    this.relView.setTag(null);
    setRootTag(root);
    // Starts fully dirty, so the first executeBindings hands the Status to the loading state even
    // while it is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, since the full-rebind bit already covers a pending status
      // change.
      mDirtyFlags = 2L;
    }
    loadingState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending while this binding has unconsumed bits or the included binding reports its
      // own.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (loadingState.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: the binding tracks zero observable fields, so there is no field id to react
    // to.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding observes with the same owner as this one.
    loadingState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 36 is the id setMStatus passes to notifyPropertyChanged. A value that is not a Status throws
    // ClassCastException. Any other id returns false and changes nothing.
    if (36 == variableId) {
      setMStatus((Status) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMStatus(@Nullable Status Status) {
    this.mStatus = Status;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are copied and cleared under the lock, so a setMStatus arriving during this pass sets
      // a fresh bit and triggers another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Status mStatus = this.mStatus;
    // Mask 0x3 covers both bits. After construction the flags are 2, and 2 & 3 = 2. After
    // setMStatus on a clean binding they are 1, and 1 & 3 = 1. Either way mStatus reaches the
    // loading state; with flags 0 the call is skipped.
    if ((dirtyFlags & 0x3L) != 0) {
      this.loadingState.setResource(mStatus);
    }
    // Runs every pass, so the included binding applies whatever it has pending, including a Status
    // just handed to it.
    ViewDataBinding.executeBindingsOn(loadingState);
  }
}
