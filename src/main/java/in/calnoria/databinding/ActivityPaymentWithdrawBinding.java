/*
 * Gives typed access to the thirteen id-bearing views of the activity_payment_withdraw layout and
 * holds one bindable Status value, with the same field names and types as the QR success binding.
 * The inflate and bind factories all funnel into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout resource and cast the result, so the mapper decides the
 * concrete class. Callers obtain a binding, then set a Status through the abstract setResource and
 * read it with getResource.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityPaymentWithdrawBinding extends ViewDataBinding {

    /**
     * Read by getResource and assigned by implementations in setResource. It is public and
     * mutable, and null until set.
     */
    @Bindable
    public Status mResource;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgBhim;
    @NonNull
    public final ImageView imgNote;
    @NonNull
    public final ImageView imgQrCode;
    @NonNull
    public final LinearLayout llTimer;
    @NonNull
    public final RelativeLayout relNotes;
    @NonNull
    public final RobotoBoldTextView textAmount;
    @NonNull
    public final RobotoBoldTextView textName;
    @NonNull
    public final RobotoBoldTextView textReferenceNo;
    @NonNull
    public final RobotoRegularTextView textScan;
    @NonNull
    public final RobotoRegularTextView tvFooterNote;
    @NonNull
    public final RobotoRegularTextView tvTimer;
    @NonNull
    public final RobotoRegularTextView txtNote;

    /**
     * Fields are filled strictly by argument position. Because several parameters share a type, a
     * mis-ordered call from an implementation compiles yet swaps two views.
     */
    public ActivityPaymentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, ImageView imgBhim, ImageView imgNote, ImageView imgQrCode, LinearLayout llTimer, RelativeLayout relNotes, RobotoBoldTextView textAmount, RobotoBoldTextView textName, RobotoBoldTextView textReferenceNo, RobotoRegularTextView textScan, RobotoRegularTextView tvFooterNote, RobotoRegularTextView tvTimer, RobotoRegularTextView txtNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgBhim = imgBhim;
        this.imgNote = imgNote;
        this.imgQrCode = imgQrCode;
        this.llTimer = llTimer;
        this.relNotes = relNotes;
        this.textAmount = textAmount;
        this.textName = textName;
        this.textReferenceNo = textReferenceNo;
        this.textScan = textScan;
        this.tvFooterNote = tvFooterNote;
        this.tvTimer = tvTimer;
        this.txtNote = txtNote;
    }

    /**
     * Implementations decide whether storing also schedules a rebind.
     */
    public abstract void setResource(@Nullable Status resource);

    /**
     * Returns the last stored Status, or null before the first setResource.
     */
    @Nullable
    public Status getResource() {
        return mResource;
    }

    /**
     * Uses the default component. When attachToRoot is false, root only provides layout parameters
     * and the inflated view stays unattached.
     */
    @NonNull
    public static ActivityPaymentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and attachToRoot false, so no parent layout parameters are applied.
     */
    @NonNull
    public static ActivityPaymentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPaymentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPaymentWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_withdraw, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPaymentWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPaymentWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_withdraw, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_payment_withdraw, using the default component.
     */
    public static ActivityPaymentWithdrawBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPaymentWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPaymentWithdrawBinding) ViewDataBinding.bind(component, view, R.layout.activity_payment_withdraw);
    }
}
