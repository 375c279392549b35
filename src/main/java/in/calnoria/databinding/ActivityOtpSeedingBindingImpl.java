/*
 * Connects a layout's views to one Status variable. Construction maps the view tree into 19 slots,
 * hands slots 2 to 18 to the superclass fields, and keeps slot 0 (the root) and slot 1 (the
 * included loading-state binding). setMStatus and invalidateAll record work in mDirtyFlags and
 * request a rebind. executeBindings then drains the flags under the lock and passes the status to
 * the included binding, whose invalidation, pending state and lifecycle owner follow this one.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOtpSeedingBindingImpl extends ActivityOtpSeedingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 is one more than the highest slot used, which is 18 for resendOTP. The include on
        // slot 0 puts the loading_state binding in slot 1.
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

    public ActivityOtpSeedingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // This is the public entry point: mapping happens first, and then the private constructor
        // distributes the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityOtpSeedingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Slot 1 holds the binding object for the include, not a view, so it is cast to
        // LoadingStateBinding.
        this.mboundView0 = (in.calnoria.databinding.LoadingStateBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Starts with 0x2 set, so the first pass sends the status to the include even though it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Keeps the included layout from skipping its own refresh when this one is fully
        // invalidated.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, 0x1 or 0x2, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with zero local fields nothing is observed here.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded because the included binding is a separate ViewDataBinding with its own owner.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A null variable is accepted and clears the status. An object of any other type makes the
        // cast throw.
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
            mDirtyFlags |= 0x1L;
        }
        // Fires property 36 for listeners on this binding, then schedules the rebind.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a concurrent
            // setMStatus cannot have its bit wiped between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status mStatus = this.mStatus;
        // The 0x3 mask covers both a new status and a full invalidation. For example, dirtyFlags
        // 0x2 gives 0x2, so setResource runs.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView0.setResource(mStatus);
        }
        // Runs after setResource, so the include binds the value just passed.
        executeBindingsOn(mboundView0);
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mStatus
        flag 1 (0x2L): null
    flag mapping end*/
}
