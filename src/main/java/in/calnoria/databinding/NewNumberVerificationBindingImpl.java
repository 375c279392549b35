/*
 * Implements the verification binding. The public constructor maps the inflated tree into a
 * 43-slot array using sViewsWithIds, and the private constructor passes each slot to the base
 * class and keeps the root as mboundView0. Rebinding state is one dirty-flag word guarded by
 * synchronizing on this: invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reads it. setVariable routes a single variable id to
 * setOtpVerificationModel, which stores the model in track2Data.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.loginmodule.LoginOtpVerViewModel;

public class NewNumberVerificationBindingImpl extends NewNumberVerificationBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Assigns slots 1 to 42; slot 0 is reserved for the root, which is why mapBindings is asked
    // for 43 entries.
    sViewsWithIds.put(R.id.parent, 1);
    sViewsWithIds.put(R.id.animateLayoutView, 2);
    sViewsWithIds.put(R.id.loader_view_otp, 3);
    sViewsWithIds.put(R.id.statusTxt, 4);
    sViewsWithIds.put(R.id.mobileTxt, 5);
    sViewsWithIds.put(R.id.city, 6);
    sViewsWithIds.put(R.id.phone_otp, 7);
    sViewsWithIds.put(R.id.phone_layout, 8);
    sViewsWithIds.put(R.id.phone, 9);
    sViewsWithIds.put(R.id.image_scan, 10);
    sViewsWithIds.put(R.id.shadow, 11);
    sViewsWithIds.put(R.id.message_icon, 12);
    sViewsWithIds.put(R.id.seekBar11, 13);
    sViewsWithIds.put(R.id.timeTxt, 14);
    sViewsWithIds.put(R.id.timerText, 15);
    sViewsWithIds.put(R.id.orLayout, 16);
    sViewsWithIds.put(R.id.manual_otp_lay, 17);
    sViewsWithIds.put(R.id.animateLayout, 18);
    sViewsWithIds.put(R.id.otpTextAnimate, 19);
    sViewsWithIds.put(R.id.otpText, 20);
    sViewsWithIds.put(R.id.otpLayout, 21);
    sViewsWithIds.put(R.id.otp_edit_text, 22);
    sViewsWithIds.put(R.id.passwordeye, 23);
    sViewsWithIds.put(R.id.lineView, 24);
    sViewsWithIds.put(R.id.resend_layout, 25);
    sViewsWithIds.put(R.id.text, 26);
    sViewsWithIds.put(R.id.resend_txt, 27);
    sViewsWithIds.put(R.id.dotProgressbar, 28);
    sViewsWithIds.put(R.id.next_frame, 29);
    sViewsWithIds.put(R.id.txtExit, 30);
    sViewsWithIds.put(R.id.makeAcallLayout, 31);
    sViewsWithIds.put(R.id.imgOTP, 32);
    sViewsWithIds.put(R.id.textLayoutCall, 33);
    sViewsWithIds.put(R.id.resend_txt_call, 34);
    sViewsWithIds.put(R.id.textCall, 35);
    sViewsWithIds.put(R.id.btnCall, 36);
    sViewsWithIds.put(R.id.confirm_layout, 37);
    sViewsWithIds.put(R.id.success_frame, 38);
    sViewsWithIds.put(R.id.mask_right, 39);
    sViewsWithIds.put(R.id.mask_left, 40);
    sViewsWithIds.put(R.id.image_phone, 41);
    sViewsWithIds.put(R.id.vefiryTxt, 42);
  }

  /**
   * The root RelativeLayout from slot 0, kept privately because the base class exposes no field
   * for it.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * All bits are set at the start, so pending bindings are reported even before invalidateAll
   * runs; zero means none are pending.
   */
  private long mDirtyFlags = -1L;

  public NewNumberVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
  }

  private NewNumberVerificationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot indices must agree with sViewsWithIds and the parameter order: animateLayout was mapped
    // to 18, so bindings[18] is the first view argument, and parent at 1 gives bindings[1] for the
    // ScrollView.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[2]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[36]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.RelativeLayout) bindings[37]
        , (spice.mudra.utils.NewDotProgressBar) bindings[28]
        , (spice.mudra.utils.SuccessTickView) bindings[41]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[32]
        , (android.view.View) bindings[24]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[31]
        , (android.widget.LinearLayout) bindings[17]
        , (android.view.View) bindings[40]
        , (android.view.View) bindings[39]
        , (android.widget.LinearLayout) bindings[12]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatButton) bindings[29]
        , (android.widget.FrameLayout) bindings[16]
        , (android.widget.EditText) bindings[22]
        , (android.widget.RelativeLayout) bindings[21]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[19]
        , (android.widget.ScrollView) bindings[1]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[25]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[27]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[34]
        , (spice.mudra.utils.ArcProgress) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
        , (android.widget.FrameLayout) bindings[38]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[26]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[35]
        , (android.widget.LinearLayout) bindings[33]
        , (android.widget.TextView) bindings[14]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[15]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[30]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[42]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag, then setRootTag records this binding on the root so later lookups of
    // that view return this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Example: after this call mDirtyFlags is 0x2 and hasPendingBindings returns true; after
        // executeBindings it is 0 and returns false.
        mDirtyFlags = 0x2L;
    }
    // Runs outside the synchronized block, so the lock is not held while the rebind is being
    // requested.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields passed to the base constructor, this reports no change for any field
    // id.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 42 is accepted; any other id returns false and leaves track2Data unchanged.
    // The cast throws ClassCastException if the value is not a LoginOtpVerViewModel, while null
    // passes through.
    if (42 == variableId) {
      setOtpVerificationModel((spice.mudra.loginmodule.LoginOtpVerViewModel) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOtpVerificationModel(@Nullable LoginOtpVerViewModel OtpVerificationModel) {
    // Stores the reference, which getOtpVerificationModel then returns.
    this.track2Data = OtpVerificationModel;
  }

}
