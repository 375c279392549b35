/*
 * Declares the typed handle for the activity_aobsucess layout: a success image, a title text view,
 * the included loading_state binding and a bindable Status resource. inflate and bind pass this
 * layout resource to the data binding library, which builds the concrete subclass; that subclass
 * fills the fields through the constructor and implements setResource.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityAobsucessBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView ivSuccess;
    @NonNull
    public final in.calnoria.databinding.LoadingStateBinding loadingView;
    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView tvTitle;
    // variables
    @Bindable
    public spice.mudra.network.Status resource;

    /**
     * Only assigns the fields; the local field count passed by the subclass goes straight to the
     * base class.
     */
    public ActivityAobsucessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivSuccess
        , in.calnoria.databinding.LoadingStateBinding loadingView
        , spice.mudra.utils.RobotoRegularTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSuccess = ivSuccess;
        this.loadingView = loadingView;
        this.tvTitle = tvTitle;
    }
    /**
     * Implementations must also set their dirty bit and request a rebind, because getResource only
     * returns the stored field.
     */
    public abstract void setResource(@Nullable spice.mudra.network.Status Resource);

    @Nullable
    public spice.mudra.network.Status getResource() {
        return resource;
    }

    @NonNull
    public static ActivityAobsucessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAobsucessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent view, using the default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAobsucessBinding bind(@NonNull android.view.View view) {
        // Wraps an existing view from this layout instead of inflating one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAobsucessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // The cast holds because the library returns the binding registered for
        // activity_aobsucess.
        return (ActivityAobsucessBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_aobsucess, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityAobsucessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        return (ActivityAobsucessBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_aobsucess, null, false, bindingComponent);
    }
    @Deprecated
    public static ActivityAobsucessBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The cast assumes view was inflated from activity_aobsucess.
        return (ActivityAobsucessBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, in.calnoria.R.layout.activity_aobsucess);
    }
}
