/*
 * Abstract binding for the device info layout, holding typed references to its included app bar
 * binding, its heading and description texts, the device image, and the help rows for the user
 * manual, email and phone. A subclass resolves each view and passes them to the constructor, which
 * stores them in final fields. The static inflate and bind methods build a binding from the
 * activity_device_info resource, either by inflating a new tree or by wrapping an existing view.
 * The short forms fill in the default binding component.
 */
package com.normevik.umangwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.umangwebview.R;

public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
    /**
     * Not a view but the binding of the included app bar layout, so the app bar's own views are
     * reached through it.
     */
    @NonNull
    public final AppbarDigilockerViewBinding actionbar;

    @NonNull
    public final AppCompatTextView appDescTxt;

    @NonNull
    public final AppCompatTextView appHeadingTxt;

    @NonNull
    public final LinearLayoutCompat appLayout;

    @NonNull
    public final AppCompatImageView bioDeviceImg;

    @NonNull
    public final AppCompatTextView bioDeviceTxt;

    @NonNull
    public final AppCompatTextView callTxt;

    @NonNull
    public final LinearLayoutCompat emailLay;

    @NonNull
    public final AppCompatTextView emailTxt;

    @NonNull
    public final AppCompatTextView helpDescTxt;

    @NonNull
    public final AppCompatTextView helpHeadingTxt;

    @NonNull
    public final AppCompatTextView nextTxt;

    @NonNull
    public final AppCompatTextView noteTxt;

    @NonNull
    public final LinearLayoutCompat phoneLay;

    @NonNull
    public final AppCompatTextView regDevDescTxt;

    @NonNull
    public final AppCompatTextView regDevHeadingTxt;

    @NonNull
    public final LinearLayoutCompat userManualLay;

    @NonNull
    public final AppCompatTextView userManualTxt;

    /**
     * Receives every view in a fixed parameter order that a subclass must follow; mixing up two
     * views of the same type would still compile but would wire the wrong widget. _localFieldCount
     * is the number of observed fields, and the subclass passes 1 for the app bar.
     */
    public ActivityDeviceInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppbarDigilockerViewBinding actionbar, @NonNull
            AppCompatTextView appDescTxt, @NonNull AppCompatTextView appHeadingTxt,
            @NonNull LinearLayoutCompat appLayout, @NonNull AppCompatImageView bioDeviceImg,
            @NonNull AppCompatTextView bioDeviceTxt, @NonNull AppCompatTextView callTxt,
            @NonNull LinearLayoutCompat emailLay, @NonNull AppCompatTextView emailTxt,
            @NonNull AppCompatTextView helpDescTxt, @NonNull AppCompatTextView helpHeadingTxt,
            @NonNull AppCompatTextView nextTxt, @NonNull AppCompatTextView noteTxt,
            @NonNull LinearLayoutCompat phoneLay, @NonNull AppCompatTextView regDevDescTxt,
            @NonNull AppCompatTextView regDevHeadingTxt, @NonNull LinearLayoutCompat userManualLay,
            @NonNull AppCompatTextView userManualTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbar = actionbar;
        this.appDescTxt = appDescTxt;
        this.appHeadingTxt = appHeadingTxt;
        this.appLayout = appLayout;
        this.bioDeviceImg = bioDeviceImg;
        this.bioDeviceTxt = bioDeviceTxt;
        this.callTxt = callTxt;
        this.emailLay = emailLay;
        this.emailTxt = emailTxt;
        this.helpDescTxt = helpDescTxt;
        this.helpHeadingTxt = helpHeadingTxt;
        this.nextTxt = nextTxt;
        this.noteTxt = noteTxt;
        this.phoneLay = phoneLay;
        this.regDevDescTxt = regDevDescTxt;
        this.regDevHeadingTxt = regDevHeadingTxt;
        this.userManualLay = userManualLay;
        this.userManualTxt = userManualTxt;
    }

    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is never attached and the caller must place
        // getRoot() itself, for example through setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_device_info and returns the binding attached to it,
        // cast to this type.
        return (ActivityDeviceInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityDeviceInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_info, null, false, component);
    }

    public static ActivityDeviceInfoBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_device_info instead of inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDeviceInfoBinding)ViewDataBinding.bind(component, view, R.layout.activity_device_info);
    }
}
