/*
 * Holds the back image, logo image and a linear layout from the toolbar_spice_axis layout, and
 * offers static inflate and bind helpers. The overloads without a component fill in
 * DataBindingUtil's default and delegate. The deprecated ones call ViewDataBinding and cast the
 * result to this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class ToolbarSpiceAxisBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final LinearLayout llSpicePay;

    /**
     * The three views arrive already found and are stored as final fields.
     */
    public ToolbarSpiceAxisBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgBack, ImageView imgLogo,
            LinearLayout llSpicePay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgLogo = imgLogo;
        this.llSpicePay = llSpicePay;
    }

    @NonNull
    public static ToolbarSpiceAxisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers avoid the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarSpiceAxisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ToolbarSpiceAxisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_spice_axis, root, attachToRoot, component);
    }

    @NonNull
    public static ToolbarSpiceAxisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarSpiceAxisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The inflated layout is returned without a parent, because the root argument is null and
        // attach is false.
        return (ToolbarSpiceAxisBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_spice_axis, null, false, component);
    }

    public static ToolbarSpiceAxisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarSpiceAxisBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view of this layout; the cast needs that binding to be of this
        // type.
        return (ToolbarSpiceAxisBinding)ViewDataBinding.bind(component, view, R.layout.toolbar_spice_axis);
    }
}
