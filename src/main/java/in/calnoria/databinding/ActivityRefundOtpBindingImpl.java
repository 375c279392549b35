/*
 * Concrete binding for the refund OTP layout. A static table maps 21 view ids to slots 2–22 of a
 * bindings array, mapBindings fills that array from the inflated tree, and the constructor passes
 * each slot to the parent's public fields. The included loading-state layout at slot 1 is kept
 * privately as mboundView0, and the root RelativeLayout at slot 0 is kept as mboundView01.
 * setMStatus records the Status and sets a dirty bit, and requestRebind later runs
 * executeBindings, which hands the Status to the loading view and runs that child's bindings.
 * mDirtyFlags is guarded by synchronized(this): bit 0x1 means a new Status and 0x2 a full
 * invalidation.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class ActivityRefundOtpBindingImpl extends ActivityRefundOtpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 slots: 0 for the root, 1 for the included layout and 2–22 for the ids below; it must
        // match the 23 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The included loading_state layout sits inside the root view (slot 0) and fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Each value is a slot index that the private constructor casts by number, so the two
        // lists must stay in step.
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
        sViewsWithIds.put(in.calnoria.R.id.desc, 19);
        sViewsWithIds.put(in.calnoria.R.id.download, 20);
        sViewsWithIds.put(in.calnoria.R.id.note, 21);
        sViewsWithIds.put(in.calnoria.R.id.notedesc, 22);
    }
    // views
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;

    /**
     * All bits start set so the binding counts as pending before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;


    public ActivityRefundOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityRefundOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange has no cases; the included layout is
        // refreshed through executeBindingsOn instead.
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
        // Registers the included binding as a child so it is rebound together with this one.
        setContainedBinding(this.mboundView0);

        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView01.setTag(null);

        setRootTag(root);
        // Marks everything dirty so the first pass pushes the current Status, even a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, replacing any pending bits; 0x2 falls inside the 0x3 mask, so the
                // next pass still calls setResource.
                mDirtyFlags = 0x2L;
        }
        // The child keeps its own dirty state and needs its own invalidation.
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
        // A clean parent still reports pending work while the included layout has unapplied
        // changes.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With no observed fields, no field change can request a rebind here.
        return false;
    }



	@Override
	public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits set by another thread after this copy are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass sees one Status value.
        spice.mudra.network.Status mStatus = this.mStatus;

        // Mask 0x3 covers a new Status (0x1) or a full invalidation (0x2). After invalidateAll,
        // 0x2 & 0x3 = 0x2, which is nonzero, so the call runs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setResource(mStatus);
        }
        // The child's bindings run on every pass, whether or not the Status changed.
        executeBindingsOn(mboundView0);
    }

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwards the owner so observed data in the included layout follows the same lifecycle.
		this.mboundView0.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 36 is the mStatus variable id; for any other id the method returns false, telling the
		// caller this layout lacks that variable.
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
        // Null is accepted and reaches the loading view unchanged.
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 36 are notified before requestRebind schedules the binding pass.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
}
