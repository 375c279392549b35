/*
 * Concrete binding for the OTP refund layout that forwards one nullable Status to an included
 * loading_state binding. setMStatus sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * clears both bits and, if either was set, passes the Status on before letting the included
 * binding run its own pending work. The included binding is also invalidated, checked for pending
 * work and given the lifecycle owner alongside this one.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;

public class ActivityNewrefundOtpBindingImpl extends ActivityNewrefundOtpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root RelativeLayout, hosts the include, and loading_state's binding lands in
        // slot 1, which is why that entry is cast to LoadingStateBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // The other id-tagged views take slots 2 through 22, the indices the private constructor
        // reads; for example R.id.otp_view maps to 12 and becomes the otpView argument.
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
    @Nullable
    private final LoadingStateBinding mboundView0;
    @NonNull
    private final RelativeLayout mboundView01;

    public ActivityNewrefundOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityNewrefundOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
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
        // Assigned before invalidateAll below, which dereferences it.
        this.mboundView0 = (in.calnoria.databinding.LoadingStateBinding) bindings[1];
        setContainedBinding(mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 set, so the first pass pushes the initial, null Status to the
        // included binding.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing; 0x2 lies inside the 0x3 mask, so a full
                // invalidation always re-sends the Status.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36 is accepted, and any other id returns false; a value that is not a Status
        // throws on the cast.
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
            // Bit 0x1 lies inside the 0x3 mask, so the next pass forwards this value even when it
            // is null.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock, so a bit set by a concurrent setter is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status mStatusData = null;
        Status mStatus = this.mStatus;

        // Example: flags 0x1 or 0x2 give a nonzero mask, so the current Status, null or not, is
        // passed on; with flags 0 the included binding keeps its last value.
        if (((dirtyFlags & 0x3L) != 0) && (mStatus != null)) {
            mStatusData = mStatus;
        }
        // hand the status on to the included loading_state layout
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setResource(mStatusData);
        }
        ViewDataBinding.executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
