/*
 * Declares the binding for the no_view layout, which exposes no view fields and no bindable
 * variables. Only the static inflate and bind entry points are provided, and they pass the layout
 * id to ViewDataBinding, which does the inflating and lookup.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class NoViewBinding extends ViewDataBinding {

    public NoViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Passes the local field count straight to the base class; the implementing subclass
        // supplies 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static NoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // attachToRoot decides whether the inflated no_view layout is added to root or root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.no_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static NoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the caller must attach the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.no_view, null, false, component);
    }

    public static NoViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NoViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from no_view and casts it to this type.
        return (NoViewBinding)ViewDataBinding.bind(component, view, R.layout.no_view);
    }
}
