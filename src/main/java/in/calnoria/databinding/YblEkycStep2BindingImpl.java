/*
 * Concrete binding for ybl_ekyc_step2, a layout that declares no variables, so it only locates
 * views and keeps a trivial dirty flag. A static table gives each view id a slot, from 1 to 14.
 * mapBindings fills a 15-slot array from the root, with slot 0 being the root LinearLayout, and
 * the private constructor casts the slots into the parent's fields. mDirtyFlags, read and written
 * under synchronized(this), is set by invalidateAll and cleared by executeBindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class YblEkycStep2BindingImpl extends YblEkycStep2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots here must line up with the constructor's bindings[] reads. Snake_case ids such as
        // phone_otp still land in the camelCase field, because slot 6 is passed as bindings[6] to
        // the phoneOtp parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvStep2, 1);
        sViewsWithIds.put(R.id.relOTPVerify, 2);
        sViewsWithIds.put(R.id.llTextOtp, 3);
        sViewsWithIds.put(R.id.tvOtpText, 4);
        sViewsWithIds.put(R.id.llOtpView, 5);
        sViewsWithIds.put(R.id.phone_otp, 6);
        sViewsWithIds.put(R.id.phone_layout, 7);
        sViewsWithIds.put(R.id.phone, 8);
        sViewsWithIds.put(R.id.image_scan, 9);
        sViewsWithIds.put(R.id.otpView, 10);
        sViewsWithIds.put(R.id.resend_layout, 11);
        sViewsWithIds.put(R.id.text, 12);
        sViewsWithIds.put(R.id.resend_txt, 13);
        sViewsWithIds.put(R.id.btnVerifyOtp, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public YblEkycStep2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the 14 ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private YblEkycStep2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so btnVerifyOtp reads bindings[14],
        // imageScan reads bindings[9] and tvStep2 reads bindings[1]. Zero local fields, since
        // nothing observable is bound.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (spice.mudra.utils.pinview.OtpView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so that looking up a binding for that root returns
        // this object.
        setRootTag(root);
        // initiate
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing to apply to the views, so executeBindings only clears the pending state.
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit this binding uses, then asks ViewDataBinding to schedule a
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always declines a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without keeping the value, including ids the layout never
        // declared.
        boolean variableSet = true;
        return variableSet;
    }
}
