/*
 * Concrete binding for the email verification screen: it maps 21 id-bearing views and one included
 * loading_state layout into a 23-slot array, passes the views to the base class by position and
 * keeps the included binding as a child. The only bound data is mStatus. setMStatus stores it,
 * sets dirty bit 0x1 under the lock, notifies property 36 and requests a rebind. executeBindings
 * snapshots and clears mDirtyFlags, forwards mStatus to the loading_state binding's setResource
 * when bit 0x1 or 0x2 is set, and then flushes that child.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;

public class ActivityEmailVerificationBindingImpl extends ActivityEmailVerificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 slots: the root at 0, the loading_state include at 1 and the id-bearing views at 2
        // through 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relUpper, 2);
        sViewsWithIds.put(R.id.ivCloseB, 3);
        sViewsWithIds.put(R.id.parent, 4);
        sViewsWithIds.put(R.id.loader_view_otp, 5);
        sViewsWithIds.put(R.id.statusTxt, 6);
        sViewsWithIds.put(R.id.otpText, 7);
        sViewsWithIds.put(R.id.manual_otp_lay, 8);
        sViewsWithIds.put(R.id.impin, 9);
        sViewsWithIds.put(R.id.tilemail, 10);
        sViewsWithIds.put(R.id.emailet, 11);
        sViewsWithIds.put(R.id.sendcodeTv, 12);
        sViewsWithIds.put(R.id.mpin, 13);
        sViewsWithIds.put(R.id.otpLL, 14);
        sViewsWithIds.put(R.id.entercode, 15);
        sViewsWithIds.put(R.id.otp_view, 16);
        sViewsWithIds.put(R.id.resend_layout, 17);
        sViewsWithIds.put(R.id.text, 18);
        sViewsWithIds.put(R.id.resendOTP, 19);
        sViewsWithIds.put(R.id.countDownTimer, 20);
        sViewsWithIds.put(R.id.newuser_login_layout, 21);
        sViewsWithIds.put(R.id.proceedtv, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    /**
     * Binding of the included loading_state layout from slot 1; it is the only child binding and
     * the only place the status is pushed.
     */
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView0;

    public ActivityEmailVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityEmailVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed for field changes, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.pinview.OtpView) bindings[16]
            , (android.widget.ScrollView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[17]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[19]
            , (android.widget.FrameLayout) bindings[12]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        // The root RelativeLayout from slot 0, untagged after mapping; setRootTag below then tags
        // the root with this binding.
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView0 = (in.calnoria.databinding.LoadingStateBinding) bindings[1];
        // Registered as contained so the loading_state binding follows this binding's rebind
        // passes.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings pass forwards the current status to the
        // include even if it is still null.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 and invalidates the include too, so both rebind together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 36 is accepted and routed through setMStatus so it gets the same dirty bit,
     * notification and rebind; any other id returns false and stores nothing.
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

    /**
     * Stores the field before setting the bit and requesting a rebind, so the pass that follows
     * reads the new value.
     */
    @Override
    public void setMStatus(@Nullable Status mStatus) {
        this.mStatus = mStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observed fields are registered, so every notification returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and resets the flags under one lock, so bits set by a later setMStatus are kept
        // for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status mStatus = this.mStatus;

        // Mask 0x3 joins the status bit and the invalidate-all bit: after setMStatus the flags are
        // 0x1 and after invalidateAll 0x2, both nonzero once masked, so setResource runs; with
        // flags 0x0 it is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                mboundView0.setResource(mStatus);
        }
        // Runs the include's own pending bindings right away, so the new resource reaches its
        // views in the same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mStatus
        flag 1 (0x2L): null
    flag mapping end*/
}
