/*
 * Exposes typed references to the views of activity_viewaxis_view. Two of them, toolbar and
 * loadingView, are nested bindings for included toolbar and loading layouts rather than plain
 * views. Instances come from the inflate overloads or from bind, which pass
 * R.layout.activity_viewaxis_view to ViewDataBinding helpers. The fields are final and set once in
 * the constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityViewaxisViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnSubmit;
    /**
     * Nested binding, not a View: its own views are reached through its fields, and the subclass
     * forwards invalidation and lifecycle calls to it.
     */
    @NonNull
    public final LoadingStateBinding loadingView;
    @NonNull
    public final RecyclerView recyclerTds;
    @NonNull
    public final RobotoBoldTextView textGetStarted;
    @NonNull
    public final RobotoRegularTextView textHelp;
    /**
     * Nested binding for the included toolbar layout, handled the same way as loadingView.
     */
    @NonNull
    public final CicoToolbarBinding toolbar;

    /**
     * _localFieldCount is the number of observable slots; the subclass passes 2, one for each
     * nested binding.
     */
    public ActivityViewaxisViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnSubmit, LoadingStateBinding loadingView, RecyclerView recyclerTds,
        RobotoBoldTextView textGetStarted, RobotoRegularTextView textHelp,
        CicoToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.loadingView = loadingView;
        this.recyclerTds = recyclerTds;
        this.textGetStarted = textGetStarted;
        this.textHelp = textHelp;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityViewaxisViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViewaxisViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityViewaxisViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Always uses a null parent and attachToRoot false, so the caller places the returned
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_viewaxis_view, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityViewaxisViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_viewaxis_view, root, attachToRoot, component);
    }

    public static ActivityViewaxisViewBinding bind(@NonNull View view) {
        // Wraps an already inflated view, passing activity_viewaxis_view as the layout id and
        // casting the result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityViewaxisViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityViewaxisViewBinding)bind(component, view, R.layout.activity_viewaxis_view);
    }
}
