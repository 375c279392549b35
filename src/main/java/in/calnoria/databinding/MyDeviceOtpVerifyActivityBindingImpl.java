/*
 * Connects the views of a RelativeLayout-rooted screen to a binding object and passes one Status
 * value on to an included loading_state binding. The constructor maps the inflated tree into 19
 * slots, hands most of them to the superclass, and keeps the root and the included binding.
 * Setting the status marks a dirty bit and asks for a rebind. executeBindings later takes and
 * clears the bits under a lock and pushes the status into the included binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each act on the included binding as well as on this
 * one.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

public class MyDeviceOtpVerifyActivityBindingImpl extends MyDeviceOtpVerifyActivityBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, holds one include: the loading_state layout, which mapBindings places
        // in slot 1 as its own binding object. The 19 is the total slot count that the constructor
        // also passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Slots 2 to 18 are views found by id. Together with slots 0 and 1 they fill all 19 slots
        // the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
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
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Bit 0x1 marks a changed status and bit 0x2 marks a full invalidation. Starting at -1 sets
     * every bit, so the first executeBindings applies everything.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final LoadingStateBinding loadingState;

    public MyDeviceOtpVerifyActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MyDeviceOtpVerifyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.NewDotProgressBar) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.pinview.OtpView) bindings[12]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[18]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            );
        this.loadingState = (LoadingStateBinding) bindings[1];
        setContainedBinding(this.loadingState);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once the root has been mapped into its slot.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass pushes whatever status is held into the
        // loading layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2. The 0x3
                // mask in executeBindings still treats that as dirty, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        this.loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this binding's own flags are
        // zero.
        if (this.loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0, so a field
        // change never triggers a rebind here.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this binding.
        this.loadingState.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 36 is accepted. Any other id returns false, so the caller learns the
        // variable does not belong to this layout.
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
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding about the change. requestRebind
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared inside one lock. A setter that runs after this point
            // therefore sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status MStatus = this.mStatus;
        // Example: after setMStatus on clean flags, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the
        // status is forwarded. After invalidateAll it is 0x2 & 0x3 = 2, which is also forwarded.
        long dirtyFlagsMapped = (dirtyFlags & 0x3L);
        Status boundStatus = null;
        if (dirtyFlagsMapped != 0) {
            boundStatus = MStatus;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.loadingState.setResource(boundStatus);
        }
        // Runs the included binding's pending work now, in the same pass, rather than waiting for
        // its own scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.loadingState);
    }
}
