/*
 * Binds the views of the superwalletotp layout and feeds one Status value into an included
 * loading_state binding. The constructor fills 23 view slots through mapBindings using the static
 * include and ID tables, passes most views to the parent constructor, keeps the root and the
 * included binding, and then calls invalidateAll. setMStatus and invalidateAll set bits in
 * mDirtyFlags while holding this object's lock, then request a rebind. executeBindings takes and
 * clears those bits, pushes the current status into the included binding's setResource when either
 * bit is set, and then runs the included binding's own pending work.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

public class SuperwalletotpActivityBindingImpl extends SuperwalletotpActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 23 slots are: index 0 for the root RelativeLayout, index 1 for the included
        // loading_state binding, and indices 2 to 22 for the views with IDs listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The include sits inside the view at slot 0, and its binding lands in slot 1, matching
        // the bindings[1] cast in the constructor.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Each put fixes a view ID to its slot in the bindings array, and the casts in the
        // constructor read those exact indices, so any change here must be matched there.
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
        sViewsWithIds.put(R.id.desc, 19);
        sViewsWithIds.put(R.id.download, 20);
        sViewsWithIds.put(R.id.note, 21);
        sViewsWithIds.put(R.id.notedesc, 22);
    }
    /**
     * Comes from slot 1 and is registered as a contained binding, so invalidation, pending checks
     * and the lifecycle owner are passed on to it.
     */
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;

    // 0x1: status changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public SuperwalletotpActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the array of 23 slots that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SuperwalletotpActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange never has
        // anything to handle; the slots are reordered to match the parent constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (spice.mudra.utils.NewDotProgressBar) bindings[14]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[21]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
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
        this.mboundView0 = (in.calnoria.databinding.LoadingStateBinding) bindings[1];
        // Linking the included binding here lets its rebinds run through this binding's
        // executeBindings pass.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // The first bind runs with mStatus still unset, so the included binding first receives
        // setResource(null).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the full-rebind bit; the included binding is
                // invalidated separately because these flags do not cover its own state.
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
        // Work left in the included binding counts as pending even when this binding's own flags
        // are 0.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so anything lifecycle-aware inside it follows
        // this screen.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the ID for the status variable, the same one used in notifyPropertyChanged below;
        // any other ID returns false and changes nothing, and a non-Status value throws
        // ClassCastException on the cast.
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
        // The field is stored before the dirty bit is set, so a rebind started after the bit is
        // seen reads the new value.
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying the flags and clearing them under the lock means a setMStatus call made during
        // this pass sets fresh bits for the next pass instead of being lost.
        long mDirtyFlags = 0;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Status status = this.mStatus;
        Status dataStatus = null;

        // 0x3 covers both the status bit and the full-rebind bit; for example, after setMStatus
        // the flags are 0x1, and 0x1 & 0x3 = 1, so the status is forwarded.
        if ((mDirtyFlags & 0x3L) != 0) {
                dataStatus = status;
        }
        if ((mDirtyFlags & 0x3L) != 0) {
                this.mboundView0.setResource(dataStatus);
        }
        // Runs whether or not any bit was set, so changes inside the included binding are applied
        // on every pass.
        executeBindingsOn(mboundView0);
    }
}
