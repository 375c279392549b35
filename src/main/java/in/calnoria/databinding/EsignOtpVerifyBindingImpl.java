/*
 * Wires the inflated OTP-verification layout into typed view fields. The static table assigns
 * nineteen view ids to slots 1–19, and mapBindings fills a 20-slot array from the view tree. The
 * private constructor then hands those views to the parent in the parent's parameter order,
 * keeping slot 0 as the root RelativeLayout. A Status value can be set through setVariable or
 * setResource, but executeBindings writes nothing to any view; it only clears the dirty flags that
 * invalidateAll raises.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class EsignOtpVerifyBindingImpl extends EsignOtpVerifyBinding {

    /**
     * Null because the layout's included layouts are not mapped as nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a layout view id and each value the slot it gets in the bindings array;
        // numbering starts at 1 because slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scLayout, 1);
        sViewsWithIds.put(R.id.txtVerifyOtp, 2);
        sViewsWithIds.put(R.id.txtOtpVerifyNumber, 3);
        sViewsWithIds.put(R.id.phone_otp, 4);
        sViewsWithIds.put(R.id.phone_layout, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.image_scan, 7);
        sViewsWithIds.put(R.id.shadow, 8);
        sViewsWithIds.put(R.id.message_icon, 9);
        sViewsWithIds.put(R.id.txtEnterOtp, 10);
        sViewsWithIds.put(R.id.rlOtpView, 11);
        sViewsWithIds.put(R.id.otpView, 12);
        sViewsWithIds.put(R.id.passwordeye, 13);
        sViewsWithIds.put(R.id.llSendOTP, 14);
        sViewsWithIds.put(R.id.resend_layout, 15);
        sViewsWithIds.put(R.id.text, 16);
        sViewsWithIds.put(R.id.resend_txt, 17);
        sViewsWithIds.put(R.id.rlCross, 18);
        sViewsWithIds.put(R.id.imgCross, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public EsignOtpVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 covers the root at slot 0 plus the nineteen mapped views at slots 1–19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private EsignOtpVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false. Every cast must match the view's real class in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (spice.mudra.utils.pinview.OtpView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[15]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[16]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag removes the layout marker used while mapping; setRootTag then
        // records this binding on the root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, and narrows the flags to 0x2
        // while still scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags; any nonzero value is enough for hasPendingBindings to
        // report true until executeBindings resets it.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 58 is accepted, and its value is cast to Status, so passing another
        // type under that id throws ClassCastException. Any other id returns false, telling the
        // caller the variable is unknown here.
        if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        // Only stores the value for getResource; no rebind is requested, and executeBindings does
        // not read it.
        this.mResource = Resource;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no binding expressions, executing bindings amounts to clearing every dirty bit
            // under the same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
