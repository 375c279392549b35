/*
 * Declares the binding type for the item_slab_header layout and its static entry points, which
 * either inflate that layout or wrap a view already inflated from it. The short overloads take
 * DataBindingUtil's default component and delegate to the deprecated overloads that accept one
 * explicitly. Each path ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.item_slab_header, which returns a ViewDataBinding that is cast here.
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

public abstract class ItemSlabHeaderBinding extends ViewDataBinding {

    /**
     * Hands the binding component, root view and count of observed fields to ViewDataBinding; the
     * subclass supplies all three.
     */
    public ItemSlabHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Wraps a view inflated from item_slab_header, using the default component, which is null
     * unless one was set through DataBindingUtil.setDefaultComponent.
     */
    public static ItemSlabHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSlabHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false a non-null root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSlabHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemSlabHeaderBinding)ViewDataBinding.bind(component, view, R.layout.item_slab_header);
    }

    @Deprecated
    @NonNull
    public static ItemSlabHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemSlabHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_slab_header, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSlabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and has no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemSlabHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemSlabHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_slab_header, null, false, component);
    }
}
