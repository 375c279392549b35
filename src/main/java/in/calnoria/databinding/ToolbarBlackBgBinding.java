/*
 * Declares the typed view fields for the black-background toolbar layout and the static ways to
 * obtain a binding for it. Callers either inflate the layout, with or without a parent, or bind a
 * view that is already inflated. Every overload funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the toolbar_black_bg layout id. The result is then cast to this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

/**
 * Subclasses supply the four views through the constructor, after which the fields never change.
 */
public abstract class ToolbarBlackBgBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backArrow;
    @NonNull
    public final ImageView imgVoiceFeature;
    @NonNull
    public final RobotoRegularTextView titleText;
    @NonNull
    public final Toolbar toolbar;

    public ToolbarBlackBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backArrow, ImageView imgVoiceFeature,
            RobotoRegularTextView titleText, Toolbar toolbar) {
        // The local field count goes to ViewDataBinding as given; the caller passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.imgVoiceFeature = imgVoiceFeature;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarBlackBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Substitutes the default component so that callers never handle the deprecated component
        // parameter.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarBlackBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated toolbar is added to root. The cast fails if the
        // returned binding is not of this type.
        return (ToolbarBlackBgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_black_bg, root, attachToRoot, component);
    }

    @NonNull
    public static ToolbarBlackBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarBlackBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the inflated toolbar is returned unattached.
        return (ToolbarBlackBgBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_black_bg, null, false, component);
    }

    public static ToolbarBlackBgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarBlackBgBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was inflated without this class, under the same layout id as inflate.
        return (ToolbarBlackBgBinding)ViewDataBinding.bind(component, view, R.layout.toolbar_black_bg);
    }
}
