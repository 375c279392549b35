/*
 * Declares the typed holder for the shared toolbar layout. It exposes a back arrow image, the
 * Toolbar, and two AppCompat text views as final public fields. Static bind and inflate factories
 * all end in ViewDataBinding with the layout_toolbar resource, so the library picks and builds the
 * concrete binding for that layout.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class LayoutToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    @NonNull
    public final AppCompatTextView videoWatch;

    /**
     * Stores the four views passed in by the subclass. _localFieldCount is the number of
     * observable fields the binding tracks.
     */
    public LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView backArrow, Toolbar toolbar, AppCompatTextView toolbarTitle,
                                   AppCompatTextView videoWatch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.videoWatch = videoWatch;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless one has been set with
     * setDefaultComponent.
     */
    public static LayoutToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated toolbar view. The view should be the root of layout_toolbar,
        // because the library selects the binding class by that layout id and the cast assumes
        // this type.
        return (LayoutToolbarBinding)ViewDataBinding.bind(component, view, R.layout.layout_toolbar);
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_toolbar and binds it in one call. root is attached to only when
        // attachToRoot is true; otherwise it just supplies layout parameters.
        return (LayoutToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent; it uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // A null parent with false leaves the XML layout parameters of the root unresolved, so the
        // caller must add the returned root to its own container.
        return (LayoutToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_toolbar, null, false, component);
    }
}
