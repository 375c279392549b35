/*
 * Maps the inflated verification layout into the typed view fields and forwards the Status value
 * into an included loading_state layout. The constructor asks ViewDataBinding.mapBindings for 19
 * slots. It then wires slot 0 as the root, slot 1 as the included LoadingStateBinding, and slots 2
 * to 18 as the view fields. mDirtyFlags records what must be rebound: setMStatus sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings clears the flags and, when either bit was set, hands
 * mStatus to the included binding. The lifecycle owner, invalidation and pending-binding checks
 * are passed to the included binding too.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.NewDotProgressBar;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.pinview.OtpView;

public class ActivityAobEmpMobileVerificationBindingImpl extends ActivityAobEmpMobileVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 2
     * before any rebind runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView01;

    /**
     * Binding of the included loading_state layout; it receives mStatus through setResource and is
     * rebound along with this binding.
     */
    @Nullable
    private final LoadingStateBinding mboundView0;


    static {
        // 19 is the slot count of the bindings array: the root, one include and seventeen views
        // with ids. The include sits inside slot 0 (the root) and its binding lands in slot 1.
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(0,new String[] {"loading_state"}, new int[] {1}, new int[] {R.layout.loading_state});
        // Maps each view id to its bindings slot; the constructor's casts read these same slot
        // numbers, so both must change together.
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
    }
    public ActivityAobEmpMobileVerificationBindingImpl (@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes,sViewsWithIds));
    }
    private ActivityAobEmpMobileVerificationBindingImpl (DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (RobotoRegularTextView) bindings[8]
        , (NewDotProgressBar) bindings[14]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[9]
        , (RelativeLayout) bindings[11]
        , (RobotoRegularTextView) bindings[7]
        , (OtpView) bindings[12]
        , (ScrollView) bindings[4]
        , (ImageView) bindings[13]
        , (AppCompatButton) bindings[15]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[16]
        , (RobotoBoldTextView) bindings[18]
        , (RobotoBoldTextView) bindings[6]
        , (RobotoBoldTextView) bindings[10]
        , (RobotoRegularTextView) bindings[17]
        );
        this.mboundView0 = (LoadingStateBinding) bindings[1];
        // Registers the included binding as part of this one so ViewDataBinding handles it with
        // this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);

        // Stores this binding on the root view so a later bind call on the same view returns it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes the current status, null at
        // this point, into the included layout.
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable fields are tracked and a field
        // change never causes a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is kept apart from the 0x1 set by setMStatus so both can be recorded at
            // once; for example, setMStatus after invalidateAll leaves the flags at 3.
            mDirtyFlags = 2;
        }
        // The included binding is invalidated as well so its views are refreshed on the next pass.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setMStatus call made during
            // the rebind sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status mStatus = this.mStatus;
        long microatmbean = dirtyFlags & 0x3;
        if (microatmbean != 0) {
            if(mStatus == null){
                mStatus = null;
            }
        }
        // Example: flags of 2 after invalidateAll give 2 & 0x3 = 2, so the status is pushed; flags
        // of 0 skip the push.
        if ((dirtyFlags & 0x3) != 0) {
            this.mboundView0.setResource(mStatus);
        }
        // Runs the included binding's pending work now instead of waiting for its own scheduled
        // pass.
        ViewDataBinding.executeBindingsOn(mboundView0);
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so anything it observes follows the same
        // lifecycle.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the variable id this binding maps to mStatus, the same id passed to
        // notifyPropertyChanged in setMStatus; any other id yields false, telling the caller it
        // was not accepted.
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
            mDirtyFlags  |= 0x1L;
        }
        // Observers of property 36 are notified first; the rebind is then requested, not run here.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
}
