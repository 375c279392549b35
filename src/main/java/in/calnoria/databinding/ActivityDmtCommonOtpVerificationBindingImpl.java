/*
 * Connects the activity_dmt_common_otp_verification layout to a single Status variable, which is
 * forwarded to an included loading_state binding. setMStatus stores the value, sets a dirty bit
 * and schedules a rebind. executeBindings then takes and clears the bits under the lock and gives
 * the Status to the included binding as its resource. The included binding is held privately and
 * observes no local fields, so changes made inside it never mark this binding dirty.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

import spice.mudra.network.Status;

public class ActivityDmtCommonOtpVerificationBindingImpl extends ActivityDmtCommonOtpVerificationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Uses 20 slots: the root at 0, the included loading_state at 1, and views with ids at 2
        // through 19.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {in.calnoria.R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relUpper, 2);
        sViewsWithIds.put(R.id.ivCloseB, 3);
        sViewsWithIds.put(R.id.parent, 4);
        sViewsWithIds.put(R.id.ekyc_otp_step, 5);
        sViewsWithIds.put(R.id.loader_view_otp, 6);
        sViewsWithIds.put(R.id.statusTxt, 7);
        sViewsWithIds.put(R.id.otpText, 8);
        sViewsWithIds.put(R.id.countDownTimer, 9);
        sViewsWithIds.put(R.id.manual_otp_lay, 10);
        sViewsWithIds.put(R.id.statusTxt2, 11);
        sViewsWithIds.put(R.id.otpLayout, 12);
        sViewsWithIds.put(R.id.otp_view, 13);
        sViewsWithIds.put(R.id.passwordeye, 14);
        sViewsWithIds.put(R.id.dotProgressbar, 15);
        sViewsWithIds.put(R.id.proceed, 16);
        sViewsWithIds.put(R.id.resend_layout, 17);
        sViewsWithIds.put(R.id.text, 18);
        sViewsWithIds.put(R.id.resendOTP, 19);
    }
    /**
     * Bit 0x1 marks a new Status from setMStatus and 0x2 a full invalidation. Starting at -1 sets
     * every bit until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    /**
     * The included loading_state binding. It is kept private instead of being exposed as a field,
     * and executeBindings feeds it the Status.
     */
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView0;

    public ActivityDmtCommonOtpVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 20-slot array using sIncludes and sViewsWithIds, and the private
        // constructor casts each slot into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityDmtCommonOtpVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoMediumTextView) bindings[9]
            , (spice.mudra.utils.NewDotProgressBar) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.pinview.OtpView) bindings[13]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[19]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[7]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[18]
            );
        // Slot 1 holds the included binding. Registering it as a child ties its rebinds to this
        // binding.
        this.mboundView0 = (in.calnoria.databinding.LoadingStateBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass pushes mStatus, which is null until setMStatus is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes its own bindings rerun, not just receive the
        // Status.
        mboundView0.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts even when this binding's own flags are zero.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No local fields are registered, so no field change ever requests a rebind here.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout's lifecycle-aware data tied to the same owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 36 maps to mStatus. Other ids return false.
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
        // The value is stored before the bit is set, so the next executeBindings reads it.
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 36, then schedules a rebind instead of binding
        // immediately.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a concurrent setMStatus sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status mStatusJavaLangObjectNull = null;
        // The 0x3 mask covers both bits, so either a new Status or a full invalidation pushes
        // mStatus. For example, flags of 0x2 give 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // read mStatus
            mStatusJavaLangObjectNull = mStatus;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The outer Status is handed to the included layout through its setResource.
            mboundView0.setResource(mStatusJavaLangObjectNull);
        }
        // Runs the child's pending bindings right away so it reflects the new resource in this
        // same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView0);
    }

}
