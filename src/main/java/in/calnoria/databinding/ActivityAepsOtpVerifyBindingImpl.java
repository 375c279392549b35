/*
 * Concrete binding for activity_aeps_otp_verify. It maps the inflated tree into a 20-slot array,
 * passes the views with ids up to the parent constructor, and feeds the one Status variable to an
 * included loading_state layout. mDirtyFlags records what needs refreshing: 0x1 after setMStatus
 * and 0x2 after invalidateAll. executeBindings takes and clears those flags under the lock and, if
 * either bit was set, hands the current Status to the included binding. The included binding
 * shares the lifecycle owner and runs its own pending bindings at the end of each pass.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.NewDotProgressBar;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.pinview.OtpView;

public class ActivityAepsOtpVerifyBindingImpl extends ActivityAepsOtpVerifyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Binding for the included loading_state layout, found in slot 1. It is the only target of this
   * binding's data.
   */
  @Nullable
  private final LoadingStateBinding mboundView0;

  @NonNull
  private final RelativeLayout mboundView01;

  /**
   * Bit 0x1 records a new mStatus and bit 0x2 a full refresh. The constructor's final
   * invalidateAll overwrites the starting -1.
   */
  private long mDirtyFlags = -1L;

  static {
    // Slot 0 is the RelativeLayout root, slot 1 the include, and slots 2 to 19 the views with ids,
    // so the size is 20.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    // Declares that the view in slot 0 contains the loading_state include, whose binding goes into
    // slot 1.
    sIncludes.setIncludes(0, new String[] {"loading_state"}, new int[] {1}, new int[] {R.layout.loading_state});
    // Each view id maps to its slot. Every slot here must match the index the private constructor
    // casts for that view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.relUpper, 2);
    sViewsWithIds.put(R.id.ivCloseB, 3);
    sViewsWithIds.put(R.id.parent, 4);
    sViewsWithIds.put(R.id.loader_view_otp, 5);
    sViewsWithIds.put(R.id.statusTxt, 6);
    sViewsWithIds.put(R.id.otpText, 7);
    sViewsWithIds.put(R.id.countDownTimer, 8);
    sViewsWithIds.put(R.id.manual_otp_lay, 9);
    sViewsWithIds.put(R.id.statusTxt2, 10);
    sViewsWithIds.put(R.id.otpLayout, 11);
    sViewsWithIds.put(R.id.otp_view, 12);
    sViewsWithIds.put(R.id.passwordeye, 13);
    sViewsWithIds.put(R.id.dotProgressbar, 14);
    sViewsWithIds.put(R.id.proceed, 15);
    sViewsWithIds.put(R.id.resend_layout, 16);
    sViewsWithIds.put(R.id.text, 17);
    sViewsWithIds.put(R.id.resendOTP, 18);
    sViewsWithIds.put(R.id.imgBankLogo, 19);
  }

  public ActivityAepsOtpVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings scans root and fills the array from sIncludes and sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private ActivityAepsOtpVerifyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order. For example, countDownTimer is
    // first and comes from slot 8, and imgBankLogo comes from slot 19. Passing 0 fields agrees
    // with onFieldChange handling nothing.
    super(bindingComponent, root, 0, (RobotoRegularTextView) bindings[8], (NewDotProgressBar) bindings[14], (ImageView) bindings[19], (ImageView) bindings[3], (LinearLayout) bindings[5], (LinearLayout) bindings[9], (RelativeLayout) bindings[11], (RobotoRegularTextView) bindings[7], (OtpView) bindings[12], (ScrollView) bindings[4], (ImageView) bindings[13], (AppCompatButton) bindings[15], (RelativeLayout) bindings[2], (RelativeLayout) bindings[16], (RobotoBoldTextView) bindings[18], (RobotoBoldTextView) bindings[6], (RobotoBoldTextView) bindings[10], (RobotoRegularTextView) bindings[17]);
    this.mDirtyFlags = -1L;
    this.mboundView0 = (LoadingStateBinding) bindings[1];
    // Makes this binding the container of the included one.
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (RelativeLayout) bindings[0];
    this.mboundView01.setTag(null);
    // Stores this binding on the root view so a later bind call on it can find it.
    setRootTag(root);
    // Sets the refresh bit, so the first pass pushes mStatus, still null here, into the included
    // layout.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    } 
    // The included layout's pending work also makes this return true.
    if (this.mboundView0.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    Status mbindingStatus;
    long mbindingDirtyFlags;
    synchronized (this) {
      // The flags are snapshotted and zeroed together under the lock. A setMStatus arriving during
      // a pass is then either included or kept for the next pass.
      mbindingDirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    Status mStatus = this.mStatus;
    // Example: after setMStatus only, the flags are 1, and 1 & 0x3 = 1, so setResource receives
    // mStatus. If the flags are 0, the call below is skipped.
    if ((mbindingDirtyFlags & 0x3L) != 0L && mStatus != null) {
      mbindingStatus = mStatus;
    } else {
      mbindingStatus = null;
    } 
    if ((mbindingDirtyFlags & 0x3L) != 0L)
      this.mboundView0.setResource(mbindingStatus); 
    // Called unconditionally, so changes pending inside the included binding still apply when this
    // binding had nothing dirty.
    ViewDataBinding.executeBindingsOn(this.mboundView0);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, so a pending 0x1 is dropped; 0x2 still satisfies the 0x3
      // check.
      this.mDirtyFlags = 2L;
    } 
    this.mboundView0.invalidateAll();
    // Schedules the pass that will push mStatus and refresh the included layout.
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding is given the same lifecycle owner.
    this.mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, since the local field count is 0, so this always reports
    // no change.
    return false;
  }

  @Override
  public void setMStatus(@Nullable Status MStatus) {
    this.mStatus = MStatus;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    // Uses id 36, the one setVariable maps to setMStatus.
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Other ids return false without changing anything. A non-Status value with id 36 throws
    // ClassCastException at the cast.
    if (36 == variableId) {
      setMStatus((Status)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
}
