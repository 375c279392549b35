/*
 * Binds the OTP dialog layout to a single status value that drives the progress bar. The
 * constructor fills 18 view slots from the inflated tree, passes them to the parent binding and
 * schedules a first bind. setVariable or setMStatus stores the status, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the lock, then hands the progress bar and the result of "status is LOADING" to
 * BindingAdapters.showHide. The other views are passed to the parent by reference only and are
 * never updated here.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

public class DialogOtpLayoutBindingImpl extends DialogOtpLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 (root) and slot 1 (progress
     * bar) have no entry; they are the two views whose tags the constructor clears after mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTop, 2);
        sViewsWithIds.put(R.id.statusTxt, 3);
        sViewsWithIds.put(R.id.imgBack, 4);
        sViewsWithIds.put(R.id.loader_view_otp, 5);
        sViewsWithIds.put(R.id.otpText, 6);
        sViewsWithIds.put(R.id.countDownTimer, 7);
        sViewsWithIds.put(R.id.manual_otp_lay, 8);
        sViewsWithIds.put(R.id.statusTxt2, 9);
        sViewsWithIds.put(R.id.otpLayout, 10);
        sViewsWithIds.put(R.id.otp_view, 11);
        sViewsWithIds.put(R.id.passwordeye, 12);
        sViewsWithIds.put(R.id.dotProgressbar, 13);
        sViewsWithIds.put(R.id.proceed, 14);
        sViewsWithIds.put(R.id.resend_layout, 15);
        sViewsWithIds.put(R.id.text, 16);
        sViewsWithIds.put(R.id.resendOTP, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogOtpLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array, slots 0 to 17. It must be at least the highest
        // slot in sViewsWithIds plus one, or mapping a view would go past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogOtpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Each cast must match
        // the view type in the layout at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0, (spice.mudra.utils.RobotoMediumTextView) bindings[7],
            (spice.mudra.utils.NewDotProgressBar) bindings[13],
            (android.widget.ImageView) bindings[4],
            (android.widget.RelativeLayout) bindings[2],
            (android.widget.LinearLayout) bindings[5],
            (android.widget.LinearLayout) bindings[8],
            (android.widget.RelativeLayout) bindings[10],
            (spice.mudra.utils.RobotoRegularTextView) bindings[6],
            (spice.mudra.utils.pinview.OtpView) bindings[11],
            (android.widget.ImageView) bindings[12],
            (androidx.appcompat.widget.AppCompatButton) bindings[14],
            (android.widget.ProgressBar) bindings[1],
            (android.widget.RelativeLayout) bindings[15],
            (spice.mudra.utils.RobotoBoldTextView) bindings[17],
            (spice.mudra.utils.RobotoMediumTextView) bindings[3],
            (spice.mudra.utils.RobotoBoldTextView) bindings[9],
            (spice.mudra.utils.RobotoRegularTextView) bindings[16]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once the views have been found, so the tag values used for lookup are
        // not left on the views.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings runs the showHide call even if no status has
        // been set. In that case it passes false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of OR-ing into them, so a pending 0x1 is
                // dropped. Bit 0x2 is caught by the same 0x3 mask, so the progress bar is still
                // refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included child bindings, so pending work means only that this binding's
            // own flags are non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count is 0), so no field change ever asks
        // for a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36 is accepted. Any other id leaves the binding unchanged and returns false, so
        // the caller can tell the variable does not belong to this layout.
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
            // The flag is set under the same lock executeBindings uses, so a bind running at the
            // same time either sees it or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id 36 that setVariable matches on.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together means a status set during this pass raises
            // new flags and a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingAdaptersConvertersConvertBooleanToInt = false;
        Status mStatusLoading = null;
        Status mStatus = this.mStatus;

        if ((dirtyFlags & 0x3L) != 0) {
            mStatusLoading = Status.LOADING;
        }
        // If the status is null the value stays false. If the status is LOADING the value is true,
        // and for any other status it is false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mStatus != null) {
                // read mStatus == Status.LOADING
                androidxDatabindingAdaptersConvertersConvertBooleanToInt = (mStatus) == (mStatusLoading);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whenever bit 0x1 or 0x2 was set. For example, flags 0x2 from invalidateAll give
            // 0x2 & 0x3 = 2, which is non-zero, so the call is made.
            spice.mudra.loginmodule.BindingAdapters.showHide(this.progressBar, androidxDatabindingAdaptersConvertersConvertBooleanToInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mStatus
        flag 1 (0x2L): null
        flag 2 (0x3L): mStatus == Status.LOADING safe
    flag mapping end*/
}
