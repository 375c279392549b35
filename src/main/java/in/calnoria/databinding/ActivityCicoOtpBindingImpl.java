/*
 * Concrete binding for the activity_cico_otp layout: the view tree is mapped into nineteen slots,
 * the typed views are passed to the superclass, and a lock-guarded bit mask records pending work.
 * Only the status reaches the views. setMStatus marks it dirty and requests a rebind, and
 * executeBindings forwards it to the included loading-state binding before running that binding.
 * The model setter only stores its value, and with no observed local fields onFieldChange reports
 * nothing. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the single included
 * binding.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import spice.mudra.cico.viewmodel.CicoIntroViewModel;
import spice.mudra.network.Status;

public class ActivityCicoOtpBindingImpl extends ActivityCicoOtpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout, and its one include, loading_state, fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] { in.calnoria.R.layout.loading_state});
        // Views with an id only take slots 2 to 18, and each number must match the index cast in
        // the constructor.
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
    @Nullable
    private final LoadingStateBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;

    public ActivityCicoOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityCicoOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields, so no change callbacks arrive and
        // onFieldChange simply returns false.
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
        // mboundView0 holds the included loading-state binding from slot 1, and mboundView01 holds
        // the root from slot 0.
        this.mboundView0 = (LoadingStateBinding) bindings[1];
        // Makes the included binding contained by this one, so its rebinds run from this binding's
        // pass.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // The full-rebind bit set here makes the first pass push the status, even if it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the mask to 0x4 alone is enough, since that bit forces the status branch
                // in executeBindings.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variable ids are recognised: 1 for the model and 36 for the status. Any other id
        // returns false and stores nothing.
        if (1 == variableId) {
            setCicoModel((CicoIntroViewModel) variable);
        }
        else if (36 == variableId) {
            setMStatus((Status) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCicoModel(@Nullable CicoIntroViewModel CicoModel) {
        // Stores the model only. No dirty bit, property notification or rebind follows, and
        // executeBindings never reads the model.
        this.mCicoModel = CicoModel;
    }

    @Override
    public void setMStatus(@Nullable Status MStatus) {
        this.mStatus = MStatus;
        // Bit 0x2 marks the status dirty. The lock keeps this OR from racing with the
        // copy-and-clear in executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localfieldId, Object object, int fieldId) {
        // No local fields are observed, so there is never a change to handle.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on unchanged, null included, so the included binding observes under
        // the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask together means a setter running during this pass leaves its
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status status = mStatus;

        // For example, setMStatus alone leaves 0x2, and 0x2 & 0x6 is 0x2, so the status is
        // forwarded. The first pass after construction sees 0x4 and forwards it too.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setResource(status);
        }
        // Runs the included binding's pending work now, so its views show the status within this
        // pass.
        executeBindingsOn(mboundView0);
    }
    // bit 0x2: status changed, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
