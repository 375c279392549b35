/*
 * Holds the two image views of the activity_preview layout and declares no bindable variables.
 * Instances come from the static inflate overloads, which inflate that layout through
 * ViewDataBinding with the default or a given component, or from bind, which attaches to a view
 * already inflated from it.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPreviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageCross;

    @NonNull
    public final ImageView imageMain;

    /**
     * Only stores the views a subclass has located; the local field count is passed through
     * unchanged.
     */
    public ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageCross, ImageView imageMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCross = imageCross;
        this.imageMain = imageMain;
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_preview under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, in.calnoria.R.layout.activity_preview, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPreviewBinding)bind(component, view, in.calnoria.R.layout.activity_preview);
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with DataBindingUtil's default component, so the
        // layout is inflated with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The parent is null and attachment is off, so the caller must add the returned root view.
        return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, in.calnoria.R.layout.activity_preview, null, false, component);
    }

    public static ActivityPreviewBinding bind(@NonNull View view) {
        // The view must come from activity_preview for the cast in the component overload to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
