/*
 * Typed view holder for the activity_notification_revamp layout. It exposes each named view or
 * nested binding in that layout, holds one observable Status value, and offers static factories.
 * The factories either inflate the layout or attach to a view hierarchy that already exists. In
 * each case the data binding runtime creates the binding, and the factory casts it to this type.
 * The concrete subclass supplies setResource and the rebinding steps.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;

public abstract class ActivityNotificationRevampBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    /**
     * A nested binding for the included loading layout, not a plain view. The subclass pushes the
     * Status held here into it.
     */
    @NonNull
    public final LoadingStateBinding loadingView;

    @NonNull
    public final RelativeLayout mainRL;

    @NonNull
    public final RobotoBoldTextView norecTV;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Backing field for the bindable resource property. The subclass setter writes it and marks it
     * dirty, so the next binding pass forwards it to loadingView.
     */
    @Bindable
    public Status mResource;

    /**
     * Only stores references the caller has already located. localFieldCount is passed straight to
     * ViewDataBinding as the number of observed fields the subclass tracks.
     */
    public ActivityNotificationRevampBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBar, LoadingStateBinding loadingView,
        RelativeLayout mainRL, RobotoBoldTextView norecTV, TabLayout tabLayout, ToolbarBinding toolbar,
        ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.loadingView = loadingView;
        this.mainRL = mainRL;
        this.norecTV = norecTV;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Nullable
    public Status getResource() {
        return mResource;
    }

    /**
     * Left abstract so that storing the value can also schedule a rebind.
     */
    public abstract void setResource(@Nullable Status resource);

    /**
     * Fills in the default DataBindingComponent. When attachToRoot is true, the inflated tree is
     * added to root.
     */
    @NonNull
    public static ActivityNotificationRevampBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotificationRevampBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNotificationRevampBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityNotificationRevampBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification_revamp, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityNotificationRevampBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityNotificationRevampBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification_revamp, null, false, component);
    }

    /**
     * Wraps a hierarchy already inflated from activity_notification_revamp instead of inflating a
     * new one.
     */
    public static ActivityNotificationRevampBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNotificationRevampBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNotificationRevampBinding)ViewDataBinding.bind(component, view, R.layout.activity_notification_revamp);
    }
}
