/*
 * Holds references to the views of the activity_plans layout (a tab strip, a pager, a shadow view
 * and two included layout bindings) plus one bindable Status named resource. The static factories
 * inflate or bind R.layout.activity_plans through ViewDataBinding. setResource is left abstract
 * for a subclass to implement.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

import spice.mudra.network.Status;

public abstract class ActivityPlansBinding extends ViewDataBinding {
    /**
     * Null until setResource stores a value. getResource returns it as stored.
     */
    @Bindable
    public Status resource;
    @NonNull
    public final LoadingStateBinding loadingView;
    @NonNull
    public final TabLayout planTabs;
    @NonNull
    public final ViewPager planViewPager;
    @NonNull
    public final View shadow1;
    @NonNull
    public final ToolbarWhiteBinding toolbarWhite;

    /**
     * Stores the views found in the inflated tree. _localFieldCount goes to ViewDataBinding to
     * size its observed-field table.
     */
    public ActivityPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LoadingStateBinding loadingView, TabLayout planTabs, ViewPager planViewPager, View shadow1,
            ToolbarWhiteBinding toolbarWhite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.planTabs = planTabs;
        this.planViewPager = planViewPager;
        this.shadow1 = shadow1;
        this.toolbarWhite = toolbarWhite;
    }

    public abstract void setResource(@Nullable Status resource);

    @Nullable
    public Status getResource() {
        return resource;
    }

    @NonNull
    public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, 
            boolean attachToRoot) {
        // The factories without a component use DataBindingUtil's default one and delegate to the
        // deprecated variants below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlansBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, 
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_plans, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_plans, null, false, component);
    }

    @Deprecated
    public static ActivityPlansBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_plans.
        return (ActivityPlansBinding)ViewDataBinding.bind(component, view, R.layout.activity_plans);
    }
}
