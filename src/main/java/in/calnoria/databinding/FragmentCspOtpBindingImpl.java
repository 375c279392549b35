/*
 * Builds the concrete OTP screen binding. A static table assigns 23 view ids to slots 1 through
 * 23, the public constructor lets the library fill a 24-slot array from the inflated root, and the
 * private constructor casts each slot to its view type and passes it to FragmentCspOtpBinding in
 * that class's parameter order. The layout has no variables or observed fields, so binding work
 * reduces to a dirty flag. Construction ends with invalidateAll, which sets the flag and requests
 * a rebind, and executeBindings clears it.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCspOtpBindingImpl extends FragmentCspOtpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers, not id values, link each view to a constructor argument. For example,
        // parent goes to slot 1 and is passed as the ScrollView argument, while slot 0 stays for
        // the RelativeLayout root.
        sViewsWithIds.put(in.calnoria.R.id.parent, 1);
        sViewsWithIds.put(in.calnoria.R.id.relUpper, 2);
        sViewsWithIds.put(in.calnoria.R.id.ivCloseB, 3);
        sViewsWithIds.put(in.calnoria.R.id.loader_view_otp, 4);
        sViewsWithIds.put(in.calnoria.R.id.statusTxt, 5);
        sViewsWithIds.put(in.calnoria.R.id.otpText, 6);
        sViewsWithIds.put(in.calnoria.R.id.countDownTimer, 7);
        sViewsWithIds.put(in.calnoria.R.id.manual_otp_lay, 8);
        sViewsWithIds.put(in.calnoria.R.id.statusTxt2, 9);
        sViewsWithIds.put(in.calnoria.R.id.otpLayout, 10);
        sViewsWithIds.put(in.calnoria.R.id.otp_view, 11);
        sViewsWithIds.put(in.calnoria.R.id.passwordeye, 12);
        sViewsWithIds.put(in.calnoria.R.id.dotProgressbar, 13);
        sViewsWithIds.put(in.calnoria.R.id.proceed, 14);
        sViewsWithIds.put(in.calnoria.R.id.resend_layout, 15);
        sViewsWithIds.put(in.calnoria.R.id.text, 16);
        sViewsWithIds.put(in.calnoria.R.id.resendOTP, 17);
        sViewsWithIds.put(in.calnoria.R.id.confirm_layout, 18);
        sViewsWithIds.put(in.calnoria.R.id.success_frame, 19);
        sViewsWithIds.put(in.calnoria.R.id.mask_right, 20);
        sViewsWithIds.put(in.calnoria.R.id.mask_left, 21);
        sViewsWithIds.put(in.calnoria.R.id.image_phone, 22);
        sViewsWithIds.put(in.calnoria.R.id.vefiryTxt, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCspOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 covers the root at slot 0 plus the 23 ids above. Adding an id to the table also
        // requires updating this count and the superclass arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentCspOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[18]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.NewDotProgressBar) bindings[13]
            , (spice.mudra.utils.SuccessTickView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[20]
            , (android.widget.RelativeLayout) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.pinview.OtpView) bindings[11]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[17]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[23]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Setting the root tag lets the library find this binding from its root view.
        // invalidateAll then queues the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // flag set by one call is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as handled without storing the value, since this binding has no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
