/*
 * Binds one layout's views and a single Status variable. The constructor maps the inflated tree
 * into a 19-slot array, hands the views with ids to the superclass and keeps the root plus an
 * included loading-state binding. Setting the status or invalidating sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and pushes
 * the status into the included binding, which shares this binding's invalidation, pending checks
 * and lifecycle owner.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOtpFdPrintBindingImpl extends ActivityOtpFdPrintBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and its loading_state include fills slot 1. The ids below take slots
        // 2 to 18, so a size of 19 covers every index.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {in.calnoria.R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.relUpper, 2);
        sViewsWithIds.put(in.calnoria.R.id.ivCloseB, 3);
        sViewsWithIds.put(in.calnoria.R.id.parent, 4);
        sViewsWithIds.put(in.calnoria.R.id.loader_view_otp, 5);
        sViewsWithIds.put(in.calnoria.R.id.statusTxt, 6);
        sViewsWithIds.put(in.calnoria.R.id.otpText, 7);
        sViewsWithIds.put(in.calnoria.R.id.countDownTimer, 8);
        sViewsWithIds.put(in.calnoria.R.id.manual_otp_lay, 9);
        sViewsWithIds.put(in.calnoria.R.id.statusTxt2, 10);
        sViewsWithIds.put(in.calnoria.R.id.otpLayout, 11);
        sViewsWithIds.put(in.calnoria.R.id.otp_view, 12);
        sViewsWithIds.put(in.calnoria.R.id.passwordeye, 13);
        sViewsWithIds.put(in.calnoria.R.id.dotProgressbar, 14);
        sViewsWithIds.put(in.calnoria.R.id.proceed, 15);
        sViewsWithIds.put(in.calnoria.R.id.resend_layout, 16);
        sViewsWithIds.put(in.calnoria.R.id.text, 17);
        sViewsWithIds.put(in.calnoria.R.id.resendOTP, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView0;

    public ActivityOtpFdPrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the array from sIncludes and sViewsWithIds. For
        // example, the view with id otpText ends up at bindings[7].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityOtpFdPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange has nothing to handle.
        // The casts follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoBoldTextView) bindings[8]
            , (spice.mudra.utils.NewDotProgressBar) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.pinview.OtpView) bindings[12]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[18]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (in.calnoria.databinding.LoadingStateBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then records this binding
        // on the root view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // The field initializer set every flag bit, and this call replaces it with 0x2. That value
        // still passes the 0x3 mask, so the first pass pushes the status even while it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, which does no harm because 0x2 alone
                // passes the 0x3 test in executeBindings.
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
        // A change pending only in the included binding still counts as pending.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36, the id setMStatus reports, is accepted and other ids return false. A
        // non-null value that is not a Status throws ClassCastException.
        if (36 == variableId) {
            setMStatus((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMStatus(@Nullable spice.mudra.network.Status MStatus) {
        this.mStatus = MStatus;
        synchronized(this) {
            // For example, flags 0 become 0x1, and 0x1 & 0x3 = 0x1 is non-zero, so the next pass
            // pushes the new status.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs mid-pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status mStatus = this.mStatus;
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView0.setResource(mStatus);
        }
        // Runs the included binding's pending work on every pass, even when the status did not
        // change.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mStatus
        flag 1 (0x2L): null
    flag mapping end*/
}
