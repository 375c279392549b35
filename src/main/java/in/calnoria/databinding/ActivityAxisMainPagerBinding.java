/*
 * Declares the binding for the activity_axis_main_pager layout, exposing a stepper, two text
 * views, a view pager and the included toolbar's binding as final fields. It has no bindable
 * variables. The static inflate and bind methods pass the layout id to ViewDataBinding, which
 * returns the concrete subclass.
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

import spice.mudra.axis.StepperIndicator;
import spice.mudra.custom_bar_chart.NoSwipeViewPager;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityAxisMainPagerBinding extends ViewDataBinding {

    @NonNull
    public final StepperIndicator stepper;

    @NonNull
    public final RobotoBoldTextView textGetStarted;

    @NonNull
    public final RobotoRegularTextView textHelp;

    /**
     * Binding of the included cico_toolbar layout, not a view; the toolbar's views are reached
     * through it.
     */
    @NonNull
    public final CicoToolbarBinding toolbar;

    @NonNull
    public final NoSwipeViewPager vp;

    /**
     * The arguments after the local field count are the views and the toolbar binding already
     * located by the subclass; they are stored unchanged.
     */
    public ActivityAxisMainPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, StepperIndicator stepper, RobotoBoldTextView textGetStarted, RobotoRegularTextView textHelp, CicoToolbarBinding toolbar, NoSwipeViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stepper = stepper;
        this.textGetStarted = textGetStarted;
        this.textHelp = textHelp;
        this.toolbar = toolbar;
        this.vp = vp;
    }

    /**
     * Uses the default component. root gives layout parameters, and with attachToRoot true the
     * view is also added to it.
     */
    @NonNull
    public static ActivityAxisMainPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAxisMainPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAxisMainPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAxisMainPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_axis_main_pager, null, false, component);
    }

    /**
     * Binds a view already inflated from activity_axis_main_pager, looked up by that layout id.
     */
    public static ActivityAxisMainPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAxisMainPagerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAxisMainPagerBinding)ViewDataBinding.bind(component, view, R.layout.activity_axis_main_pager);
    }

    /**
     * Every inflate overload ends either here or in the parentless form above, and both name this
     * layout.
     */
    @Deprecated
    @NonNull
    public static ActivityAxisMainPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAxisMainPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_axis_main_pager, root, attachToRoot, component);
    }
}
