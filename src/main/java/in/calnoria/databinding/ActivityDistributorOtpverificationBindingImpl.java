/*
 * Binds an OTP verification screen whose layout includes a loading_state layout, and passes one
 * Status value on to that included binding. setResource stores the Status, sets a dirty bit and
 * schedules a rebind. executeBindings later takes and clears the bits under the lock, then hands
 * the Status to the loading view before running that view's own bindings. The outer binding also
 * passes its lifecycle owner, invalidation and pending-work checks to the included binding, so
 * both are refreshed together.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

public class ActivityDistributorOtpverificationBindingImpl extends ActivityDistributorOtpverificationBinding {

    /**
     * Slot 0 (the root) includes the loading_state layout, whose binding lands in slot 1 of the
     * bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Views not listed here get no typed
     * field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count must match the 19 passed to mapBindings, because slots 0 through 18 are
        // filled.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {in.calnoria.R.layout.loading_state});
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
    /**
     * Bit 0x1 marks a change reported by the included loading view, 0x2 a new Status, and 0x4 a
     * full invalidation. Starting at -1 sets every bit until invalidateAll in the constructor
     * replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDistributorOtpverificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a 19-slot array from the two tables
        // above. The private constructor then casts each slot into a typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityDistributorOtpverificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The included loading view is local field
        // 0, which is what onFieldChange checks for.
        super(bindingComponent, root, 1
            , (spice.mudra.utils.RobotoBoldTextView) bindings[8]
            , (spice.mudra.utils.NewDotProgressBar) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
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
        // Registers the included binding as a child so that its rebinds follow this binding's.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup from that view finds it.
        setRootTag(root);
        // Sets 0x4, which falls inside the 0x6 mask, so the first executeBindings always pushes
        // the current Status, even if it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are replaced by the single
                // full-refresh bit.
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
        // Pending work in the included loading view also counts, even when this binding's own
        // flags are clear.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the included loading view, is observed. Any other id reports
                // no change.
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1. That bit is outside the 0x6 mask, so it does not
            // re-push the Status, but the included binding still runs its own pending work.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included layout observe lifecycle-aware data on the same
        // lifecycle.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 58 maps to resource. Any other id returns false so the caller knows nothing
        // was set here.
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        // The value is stored into the inherited mResource before the bit is set, so the next
        // executeBindings reads the new value.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property id 58, then schedules a rebind instead of binding
        // immediately.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setResource that races with
            // this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resourceJavaLangObjectNull = null;
        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so the Status is
        // read. Flags holding only 0x1 give 0 and skip the read.
        if ((dirtyFlags & 0x6L) != 0) {
            // read resource
            resourceJavaLangObjectNull = mResource;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            loadingView.setResource(resourceJavaLangObjectNull);
        }
        // Runs the included binding's pending work after its Status is set, so the loading view
        // shows the new value in the same pass.
        ViewDataBinding.executeBindingsOn(loadingView);
    }

}
