/*
 * Exposes typed references to the activity_viewform_axis views, two of which are nested bindings
 * for included toolbar and loading layouts, and holds one bindable Status value. Instances come
 * from the inflate overloads or from bind, which pass R.layout.activity_viewform_axis to
 * ViewDataBinding helpers. The Status is read through getMStatus and written through the abstract
 * setMStatus, which the subclass implements.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;

public abstract class ActivityViewformAxisBinding extends ViewDataBinding {
    @NonNull
    public final LoadingNewStateBinding loadingView;
    @NonNull
    public final RecyclerView recyclerTds;
    @NonNull
    public final RobotoBoldTextView textSaving;
    @NonNull
    public final ToolbarSpiceAxisBinding toolbar;

    /**
     * _localFieldCount is passed up as the number of observable slots; the subclass passes 2, one
     * for each nested binding.
     */
    public ActivityViewformAxisBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LoadingNewStateBinding loadingView, RecyclerView recyclerTds,
        RobotoBoldTextView textSaving, ToolbarSpiceAxisBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.recyclerTds = recyclerTds;
        this.textSaving = textSaving;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityViewformAxisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViewformAxisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityViewformAxisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Always inflates with a null parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_viewform_axis, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityViewformAxisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_viewform_axis, root, attachToRoot, component);
    }

    public static ActivityViewformAxisBinding bind(@NonNull View view) {
        // Wraps an existing view, passing activity_viewform_axis as the layout id and casting the
        // result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityViewformAxisBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityViewformAxisBinding)bind(component, view, R.layout.activity_viewform_axis);
    }

    @Nullable
    public Status getMStatus() {
        // Returns the field as last assigned; it is null until a Status has been set.
        return mStatus;
    }

    /**
     * Implemented by the subclass, whose setVariable routes variable id 36 here.
     */
    public abstract void setMStatus(@Nullable Status mStatus);

    @Bindable
    public Status mStatus;
}
