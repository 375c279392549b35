/*
 * Abstract binding for the bar code scanner layout, exposing its root LinearLayoutCompat as main.
 * The static inflate and bind methods all end in ViewDataBinding calls made with that layout's
 * resource id. The short forms supply the default binding component and delegate to the deprecated
 * forms that take one.
 */
package com.normevik.umangwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.umangwebview.R;

public abstract class ActivityBarCodeScannerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat main;

    /**
     * Hands the component, the root view and the count of observed local fields to
     * ViewDataBinding, then keeps the root layout.
     */
    public ActivityBarCodeScannerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayoutCompat main) {
        super(_bindingComponent, _root, _localFieldCount);
        this.main = main;
    }

    @NonNull
    public static ActivityBarCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBarCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBarCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_bar_code_scanner, attaches it to root only when attachToRoot is true,
        // and casts the result to this binding type.
        return (ActivityBarCodeScannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bar_code_scanner, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityBarCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root element's layout parameters are
        // not resolved against any parent.
        return (ActivityBarCodeScannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bar_code_scanner, null, false, component);
    }

    public static ActivityBarCodeScannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBarCodeScannerBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding around a view that was already inflated from
        // activity_bar_code_scanner instead of inflating a new one.
        return (ActivityBarCodeScannerBinding)ViewDataBinding.bind(component, view, R.layout.activity_bar_code_scanner);
    }
}
