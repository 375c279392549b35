/*
 * Wires a screen layout of 77 slots to its binding: slot 0 is the root RelativeLayout, slot 1 an
 * included loading-state layout and slots 2 to 76 are views found by id. The static tables drive
 * mapBindings, which returns an array indexed by slot, and the private constructor casts each slot
 * into the superclass fields. The only bound data is a Status resource, which setResource stores
 * and marks dirty with bit 0x1. executeBindings passes it on to the included binding. The dirty
 * bits are one long, guarded by synchronized(this), that the setter, invalidateAll,
 * hasPendingBindings and executeBindings all share.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class InitiateVbdPolicyBindingImpl extends InitiateVbdPolicyBinding  {

    /**
     * Describes the one included layout, so mapBindings creates its binding rather than leaving a
     * plain view in that slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 77 is the total slot count and must match the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(77);
        // The include sits under parent slot 0 (the root) with tag "loading_state" and lands in
        // slot 1, which the constructor later casts to mboundView0.
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"loading_state"},
            new int[] {1},
            new int[] {in.calnoria.R.layout.loading_state});
        // Maps each view id to its slot. Slots 2 to 76 are contiguous and each appears once in the
        // constructor's cast list, so renumbering an entry here means changing the matching cast
        // too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.ivCross, 2);
        sViewsWithIds.put(in.calnoria.R.id.tvHelp, 3);
        sViewsWithIds.put(in.calnoria.R.id.llTitleHeading, 4);
        sViewsWithIds.put(in.calnoria.R.id.tvPolicyName, 5);
        sViewsWithIds.put(in.calnoria.R.id.tvPolicyDesc, 6);
        sViewsWithIds.put(in.calnoria.R.id.ivIssueLogo, 7);
        sViewsWithIds.put(in.calnoria.R.id.llPlanDetails, 8);
        sViewsWithIds.put(in.calnoria.R.id.llPolicyCovered, 9);
        sViewsWithIds.put(in.calnoria.R.id.tvPolicyHeading, 10);
        sViewsWithIds.put(in.calnoria.R.id.policySubHeading, 11);
        sViewsWithIds.put(in.calnoria.R.id.view11, 12);
        sViewsWithIds.put(in.calnoria.R.id.llSumAssured, 13);
        sViewsWithIds.put(in.calnoria.R.id.premiumHeading, 14);
        sViewsWithIds.put(in.calnoria.R.id.premiumSubHeading, 15);
        sViewsWithIds.put(in.calnoria.R.id.view, 16);
        sViewsWithIds.put(in.calnoria.R.id.llPrice, 17);
        sViewsWithIds.put(in.calnoria.R.id.validyHeading, 18);
        sViewsWithIds.put(in.calnoria.R.id.validitySubHeading, 19);
        sViewsWithIds.put(in.calnoria.R.id.llInstrustions, 20);
        sViewsWithIds.put(in.calnoria.R.id.relPolicyInformation, 21);
        sViewsWithIds.put(in.calnoria.R.id.tvHeadingPolicy, 22);
        sViewsWithIds.put(in.calnoria.R.id.relPolicyHolder, 23);
        sViewsWithIds.put(in.calnoria.R.id.tvPhoneImage, 24);
        sViewsWithIds.put(in.calnoria.R.id.tlPolicyHolder, 25);
        sViewsWithIds.put(in.calnoria.R.id.edPolicyHilder, 26);
        sViewsWithIds.put(in.calnoria.R.id.relDOB, 27);
        sViewsWithIds.put(in.calnoria.R.id.tvDOBImage, 28);
        sViewsWithIds.put(in.calnoria.R.id.tlDOB, 29);
        sViewsWithIds.put(in.calnoria.R.id.edDOB, 30);
        sViewsWithIds.put(in.calnoria.R.id.relMobile, 31);
        sViewsWithIds.put(in.calnoria.R.id.tvMobileImage, 32);
        sViewsWithIds.put(in.calnoria.R.id.tlMobile, 33);
        sViewsWithIds.put(in.calnoria.R.id.edMobile, 34);
        sViewsWithIds.put(in.calnoria.R.id.relAcceptTc, 35);
        sViewsWithIds.put(in.calnoria.R.id.checkAddahr, 36);
        sViewsWithIds.put(in.calnoria.R.id.tvTermsConditions, 37);
        sViewsWithIds.put(in.calnoria.R.id.btnStartCapture, 38);
        sViewsWithIds.put(in.calnoria.R.id.relPolicyConfirm, 39);
        sViewsWithIds.put(in.calnoria.R.id.tvPolicy, 40);
        sViewsWithIds.put(in.calnoria.R.id.tvEdit, 41);
        sViewsWithIds.put(in.calnoria.R.id.llName, 42);
        sViewsWithIds.put(in.calnoria.R.id.tvHolderName, 43);
        sViewsWithIds.put(in.calnoria.R.id.tvDOB, 44);
        sViewsWithIds.put(in.calnoria.R.id.llMobileNumber, 45);
        sViewsWithIds.put(in.calnoria.R.id.tvMobNum, 46);
        sViewsWithIds.put(in.calnoria.R.id.view1, 47);
        sViewsWithIds.put(in.calnoria.R.id.llPolicyPrem, 48);
        sViewsWithIds.put(in.calnoria.R.id.tvPolicyPrem, 49);
        sViewsWithIds.put(in.calnoria.R.id.tvCollectCustomer, 50);
        sViewsWithIds.put(in.calnoria.R.id.tvPremium, 51);
        sViewsWithIds.put(in.calnoria.R.id.tvAdhikariBenefits, 52);
        sViewsWithIds.put(in.calnoria.R.id.ivClickView, 53);
        sViewsWithIds.put(in.calnoria.R.id.tvCommisonPlan, 54);
        sViewsWithIds.put(in.calnoria.R.id.tvAdhikariBenefitAmount, 55);
        sViewsWithIds.put(in.calnoria.R.id.btnOtp, 56);
        sViewsWithIds.put(in.calnoria.R.id.relOTPVerify, 57);
        sViewsWithIds.put(in.calnoria.R.id.llTextOtp, 58);
        sViewsWithIds.put(in.calnoria.R.id.tvOtpText, 59);
        sViewsWithIds.put(in.calnoria.R.id.llOtpView, 60);
        sViewsWithIds.put(in.calnoria.R.id.phone_otp, 61);
        sViewsWithIds.put(in.calnoria.R.id.phone_layout, 62);
        sViewsWithIds.put(in.calnoria.R.id.phone, 63);
        sViewsWithIds.put(in.calnoria.R.id.image_scan, 64);
        sViewsWithIds.put(in.calnoria.R.id.countDownTimer, 65);
        sViewsWithIds.put(in.calnoria.R.id.otpView, 66);
        sViewsWithIds.put(in.calnoria.R.id.resend_layout, 67);
        sViewsWithIds.put(in.calnoria.R.id.text, 68);
        sViewsWithIds.put(in.calnoria.R.id.resend_txt, 69);
        sViewsWithIds.put(in.calnoria.R.id.makeAcallLayout, 70);
        sViewsWithIds.put(in.calnoria.R.id.imgOTP, 71);
        sViewsWithIds.put(in.calnoria.R.id.textLayoutCall, 72);
        sViewsWithIds.put(in.calnoria.R.id.resend_txt_call, 73);
        sViewsWithIds.put(in.calnoria.R.id.textCall, 74);
        sViewsWithIds.put(in.calnoria.R.id.btnCall, 75);
        sViewsWithIds.put(in.calnoria.R.id.btnVerifyOtp, 76);
    }
    // views
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView0;

    /**
     * Walks the inflated hierarchy once through mapBindings to fill the slot array, then hands it
     * to the private constructor.
     */
    public InitiateVbdPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable local fields to the superclass, then casts every slot by its index. A
     * cast that does not match the view type declared in the layout fails here with a
     * ClassCastException.
     */
    private InitiateVbdPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoBoldTextView) bindings[75]
            , (androidx.appcompat.widget.AppCompatButton) bindings[56]
            , (androidx.appcompat.widget.AppCompatButton) bindings[38]
            , (androidx.appcompat.widget.AppCompatButton) bindings[76]
            , (android.widget.CheckBox) bindings[36]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[65]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[70]
            , (spice.mudra.utils.pinview.OtpView) bindings[66]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[61]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[67]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[69]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[73]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[68]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[74]
            , (android.widget.LinearLayout) bindings[72]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[55]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[52]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[50]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[54]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[44]
            , (android.widget.ImageView) bindings[28]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[41]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[22]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[43]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[46]
            , (android.widget.ImageView) bindings[32]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[59]
            , (android.widget.ImageView) bindings[24]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[40]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[49]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[51]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[37]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[19]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[18]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[12]
            );
        // Clears the tag the root view carried once it has been mapped.
        this.llFullView.setTag(null);
        // Slot 1 holds the included binding built from the IncludedLayouts entry, not a raw view.
        this.mboundView0 = (in.calnoria.databinding.LoadingStateBinding) bindings[1];
        // Registers the include as a child binding so it is tied to this binding's rebind cycle.
        setContainedBinding(this.mboundView0);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first bind. Without this call, views would show nothing from resource
        // until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2, the full-refresh bit. The field starts
                // with every bit set, but this call replaces that value before any bind runs.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its own views refresh on the same pass.
        mboundView0.invalidateAll();
        // Queues executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock is released before the child is queried, so the two bindings' locks are
            // never held together.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here even when this binding's own flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered (count 0), so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to the include as well, so any lifecycle-aware data there uses the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 58 is accepted. Any other id returns false, so the caller can tell the
        // variable is not part of this layout. A null value is accepted, because casting null
        // succeeds.
        if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        // The field is written before the lock is taken. executeBindings reads it outside the lock
        // after taking the flags snapshot.
        this.mResource = Resource;
        synchronized(this) {
            // OR keeps any full-refresh bit already pending instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners using the same id 58 that setVariable accepts.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear happen under one lock. A setter that runs after the clear sets a
        // fresh bit and schedules another pass, so no change is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = this.mResource;
    
        // 0x3 tests either bit. After the constructor the flags are 0x2, so this passes. After
        // only setResource they are 0x1, which also passes. With flags of 0 the child keeps its
        // previous resource.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setResource(resource);
        }
        // Flushes the child's pending bindings immediately. This runs even when the mask test was
        // skipped, so the include's own invalidations are still applied.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resource
        flag 1 (0x2L): null
    flag mapping end*/
}
