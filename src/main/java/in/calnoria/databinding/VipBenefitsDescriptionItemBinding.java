/*
 * Abstract binding for a benefit description row holding one text view, txtYourClaim, and one
 * String variable, key. Callers get an instance through the bind or inflate overloads, which fall
 * through to the deprecated variants with the default component. They then call setKey, which the
 * subclass implements to store the value and schedule a rebind. getKey returns whatever setKey
 * last stored, or null before the first call.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public abstract class VipBenefitsDescriptionItemBinding extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView txtYourClaim;

    @Bindable
    public String mKey;

    public VipBenefitsDescriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RobotoRegularTextView txtYourClaim) {
        super(_bindingComponent, _root, _localFieldCount);
        // _localFieldCount is passed through unchanged; the implementation uses 0 because key is a
        // plain String, not an observable.
        this.txtYourClaim = txtYourClaim;
    }
    public static VipBenefitsDescriptionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipBenefitsDescriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipBenefitsDescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VipBenefitsDescriptionItemBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
        // The instance returned is whatever binding the library maps to
        // R.layout.vip_benefits_description_item, cast to this abstract type.
        return (VipBenefitsDescriptionItemBinding)ViewDataBinding.bind(component, view, R.layout.vip_benefits_description_item);
    }
    @Deprecated
    @NonNull
    public static VipBenefitsDescriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                            boolean attachToRoot, @Nullable Object component) {
        return (VipBenefitsDescriptionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vip_benefits_description_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VipBenefitsDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        return (VipBenefitsDescriptionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.vip_benefits_description_item, null, false, component);
    }
    @Nullable
    public String getKey() {
        return mKey;
    }
    /**
     * Null is accepted and handed on as is to the code that fills the text view.
     */
    public abstract void setKey(
        @Nullable String key);
}
