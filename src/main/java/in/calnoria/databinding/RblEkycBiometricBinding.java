/*
 * Declares the view fields and the two bindable variables for the rbl_ekyc_biometric layout, along
 * with static helpers that inflate or bind it. A subclass supplies the views through the
 * constructor and implements the two abstract setters, which store mCallback or mStatus and
 * schedule a rebind. The getters only read those fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and casts the result
 * to this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.rblekyc.activity.RBLEkycBiometricActivity;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class RblEkycBiometricBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final AppCompatButton btnStartCapture;
    @NonNull
    public final CheckBox checkAddahr;
    @NonNull
    public final ImageView ivCloseB;
    @NonNull
    public final NestedScrollView parent;
    @NonNull
    public final RelativeLayout relUpper;
    @NonNull
    public final Spinner spinnerAtm;
    @NonNull
    public final RobotoRegularTextView tvTermsConditions;
    @NonNull
    public final RobotoRegularTextView txtEkycDesc;
    @NonNull
    public final RobotoBoldTextView txtEkycTitle;
    @NonNull
    public final View view;
    /**
     * Normally set through setCallback. Because the field is public, a direct write skips the
     * dirty bit and rebind that the setter performs.
     */
    @Bindable
    public RBLEkycBiometricActivity mCallback;
    /**
     * Like mCallback, a direct write here bypasses setMStatus and so schedules no rebind.
     */
    @Bindable
    public Status mStatus;

    /**
     * The views must arrive in exactly this parameter order, because the subclass passes slots
     * positionally. _localFieldCount goes straight to ViewDataBinding.
     */
    public RblEkycBiometricBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomLayout
        , AppCompatButton btnStartCapture
        , CheckBox checkAddahr
        , ImageView ivCloseB
        , NestedScrollView parent
        , RelativeLayout relUpper
        , Spinner spinnerAtm
        , RobotoRegularTextView tvTermsConditions
        , RobotoRegularTextView txtEkycDesc
        , RobotoBoldTextView txtEkycTitle
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.btnStartCapture = btnStartCapture;
        this.checkAddahr = checkAddahr;
        this.ivCloseB = ivCloseB;
        this.parent = parent;
        this.relUpper = relUpper;
        this.spinnerAtm = spinnerAtm;
        this.tvTermsConditions = tvTermsConditions;
        this.txtEkycDesc = txtEkycDesc;
        this.txtEkycTitle = txtEkycTitle;
        this.view = view;
    }
    /**
     * Implementations are expected to store the activity and request a rebind.
     */
    public abstract void setCallback(@Nullable RBLEkycBiometricActivity callback);
    @Nullable
    public RBLEkycBiometricActivity getCallback() {
        return mCallback;
    }
    /**
     * Implementations store the status and request a rebind so the loading state can update.
     */
    public abstract void setMStatus(@Nullable Status mStatus);
    @Nullable
    public Status getMStatus() {
        return mStatus;
    }
    @NonNull
    public static RblEkycBiometricBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, as do the other non-deprecated overloads.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RblEkycBiometricBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RblEkycBiometricBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
    , boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the inflated layout's binding is of this type.
        return (RblEkycBiometricBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rbl_ekyc_biometric, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static RblEkycBiometricBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching. The root's layout parameters are
        // therefore not resolved against any container.
        return (RblEkycBiometricBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rbl_ekyc_biometric, null, false, component);
    }
    public static RblEkycBiometricBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated from rbl_ekyc_biometric, rather than
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RblEkycBiometricBinding bind(@NonNull View view, @Nullable Object component) {
        return (RblEkycBiometricBinding) ViewDataBinding.bind(component, view, R.layout.rbl_ekyc_biometric);
    }
}
