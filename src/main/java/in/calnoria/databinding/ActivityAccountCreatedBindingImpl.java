/*
 * Binds the account-created screen, whose root RelativeLayout includes a loading-state layout, and
 * forwards one Status variable into that include. The included binding is the superclass's
 * loadingView and is also observed as local field 0. Property changes inside it therefore reach
 * onFieldChange and set a dirty bit here. Setters and change callbacks OR bits into mDirtyFlags
 * under a lock and request a rebind. executeBindings snapshots and clears those bits, pushes the
 * status and then runs the include's bindings.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAccountCreatedBindingImpl extends ActivityAccountCreatedBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // 26 slots: slot 0 is the root, and its include of loading_state fills slot 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
    sIncludes.setIncludes(0, 
        new String[] {"loading_state"},
        new int[] {1},
        new int[] {in.calnoria.R.layout.loading_state});
    // View ids take slots 2 through 25, the same indexes the constructor casts.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(in.calnoria.R.id.llAccountCreated, 2);
    sViewsWithIds.put(in.calnoria.R.id.applicationId, 3);
    sViewsWithIds.put(in.calnoria.R.id.applicationDate, 4);
    sViewsWithIds.put(in.calnoria.R.id.llCardView, 5);
    sViewsWithIds.put(in.calnoria.R.id.cardUserName, 6);
    sViewsWithIds.put(in.calnoria.R.id.tvPhysicalCardNote, 7);
    sViewsWithIds.put(in.calnoria.R.id.llApplicantInfo, 8);
    sViewsWithIds.put(in.calnoria.R.id.accountHolderNameValue, 9);
    sViewsWithIds.put(in.calnoria.R.id.accountNumberValue, 10);
    sViewsWithIds.put(in.calnoria.R.id.accountTypeValue, 11);
    sViewsWithIds.put(in.calnoria.R.id.customerIdValue, 12);
    sViewsWithIds.put(in.calnoria.R.id.branchNameValue, 13);
    sViewsWithIds.put(in.calnoria.R.id.branchCodeValue, 14);
    sViewsWithIds.put(in.calnoria.R.id.divider, 15);
    sViewsWithIds.put(in.calnoria.R.id.layoutPrintReceipt, 16);
    sViewsWithIds.put(in.calnoria.R.id.imgBackground, 17);
    sViewsWithIds.put(in.calnoria.R.id.textUserLoan, 18);
    sViewsWithIds.put(in.calnoria.R.id.imgDiscoverPlan, 19);
    sViewsWithIds.put(in.calnoria.R.id.constaintApply, 20);
    sViewsWithIds.put(in.calnoria.R.id.textViewApply, 21);
    sViewsWithIds.put(in.calnoria.R.id.knowMore, 22);
    sViewsWithIds.put(in.calnoria.R.id.llBackHome, 23);
    sViewsWithIds.put(in.calnoria.R.id.viewShadow, 24);
    sViewsWithIds.put(in.calnoria.R.id.btnDone, 25);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityAccountCreatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings scans the inflated tree once and returns the 26 objects that the private
    // constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private ActivityAccountCreatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Local field count 1 reserves field 0 for loadingView, which is why onFieldChange handles
    // case 0. Cast order must match the superclass parameter order.
    super(bindingComponent, root, 1
        , (spice.mudra.utils.RobotoMediumTextView) bindings[9]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatButton) bindings[25]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
        , (android.view.View) bindings[15]
        , (android.widget.ImageView) bindings[17]
        , (com.airbnb.lottie.LottieAnimationView) bindings[19]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[23]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[18]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[21]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
        , (android.view.View) bindings[24]
        );
    // Registers the include as part of this binding's hierarchy.
    setContainedBinding(this.loadingView);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag that mapBindings read on the root before setRootTag tags it with this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces the first full bind, so views reflect the initial state without waiting for a setter.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit, and it overwrites pending bits rather than adding to them.
        mDirtyFlags = 0x4L;
    }
    loadingView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include also counts.
    if (loadingView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is loadingView, and any other id is ignored.
        return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
    switch (fieldId) {
      // The data binding library uses field id 0 for all properties, so any change notification
      // from the include sets 0x1.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Id 36 is the only variable accepted, and any other id returns false.
      if (36 == variableId) {
        setMStatus((spice.mudra.network.Status) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setMStatus(@Nullable spice.mudra.network.Status Status) {
    this.mStatus = Status;
    synchronized(this) {
      // OR-ing keeps bits already pending, such as 0x4 from invalidateAll.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshotting and zeroing under the lock lets a concurrent setter's bits survive for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    spice.mudra.network.Status Status = mStatus;


    // Mask 0x6 covers status (0x2) and full rebind (0x4) but not 0x1. With flags 0x1 only, 0x1 &
    // 0x6 is 0, so a change inside loadingView reruns only its own bindings below and does not
    // push the status again.
    if ((dirtyFlags & 0x6L) != 0) {
      this.loadingView.setResource(Status);
    }
    // Runs the include's pending bindings on every pass, whatever bits matched.
    executeBindingsOn(loadingView);
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same lifecycle owner as this binding.
    loadingView.setLifecycleOwner(lifecycleOwner);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loadingView
      flag 1 (0x2L): status
      flag 2 (0x4L): null
  flag mapping end*/
}
