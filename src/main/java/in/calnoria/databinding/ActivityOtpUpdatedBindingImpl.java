/*
 * Maps the OTP screen's inflated view tree into typed view references and keeps the dirty-flag
 * state that the data-binding runtime polls. The public constructor calls mapBindings to fill an
 * 18-slot array. The root goes in slot 0 and each view with an id goes in the slot given by
 * sViewsWithIds. The private constructor then casts those slots into the superclass fields. No
 * variables or expressions are bound, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear mDirtyFlags.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class ActivityOtpUpdatedBindingImpl extends ActivityOtpUpdatedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id from the layout with its slot in the bindings array. Slots 1
        // to 17 are used, so the array length passed to mapBindings must stay at 18: seventeen ids
        // plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relUpper, 1);
        sViewsWithIds.put(R.id.ivCloseB, 2);
        sViewsWithIds.put(R.id.parent, 3);
        sViewsWithIds.put(R.id.loader_view_otp, 4);
        sViewsWithIds.put(R.id.statusTxt, 5);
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
    private final android.widget.RelativeLayout rootLayout;

    public ActivityOtpUpdatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass constructor's parameter order, not slot order. For
     * example, the first view passed is slot 7, countDownTimer. A cast to the wrong type fails
     * with ClassCastException as soon as the screen is inflated. The 0 is the local field count,
     * because nothing is observed.
     */
    private ActivityOtpUpdatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.NewDotProgressBar) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.pinview.OtpView) bindings[11]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[15]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[17]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root layout so it is no longer treated as a view waiting to be
        // mapped. setRootTag then records this binding on the root view so the binding can be
        // found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. Setting it marks the binding dirty, and
                // requestRebind schedules a pass that reaches executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind pass here, because no view values are computed
            // from bound data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
