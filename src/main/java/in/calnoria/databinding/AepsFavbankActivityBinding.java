/*
 * Abstract binding for the favourite-bank activity layout: a tab strip and ViewPager inside a
 * container, plus a nested CicoToolbarBinding for the toolbar. It declares one bindable variable,
 * mStatus, whose setter each subclass supplies. The static inflate and bind overloads all target
 * layout aeps_favbank_activity, and those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

import spice.mudra.network.Status;

public abstract class AepsFavbankActivityBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout pagerView;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * This is a binding object, not a view, so the toolbar's own views are reached through its
     * fields.
     */
    @NonNull
    public final CicoToolbarBinding toolbar;
    @NonNull
    public final ViewPager viewPager;
    // variables
    @Bindable
    public Status mStatus;

    /**
     * The nested toolbar binding is built before this constructor runs and handed in already
     * bound.
     */
    public AepsFavbankActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout pagerView
        , TabLayout tabLayout
        , CicoToolbarBinding toolbar
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagerView = pagerView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static AepsFavbankActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AepsFavbankActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.aeps_favbank_activity, root, attachToRoot, component);
    }
    @NonNull
    public static AepsFavbankActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AepsFavbankActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent to supply layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.aeps_favbank_activity, null, false, component);
    }
    public static AepsFavbankActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AepsFavbankActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated aeps_favbank_activity root. The result is cast to this
        // abstract type.
        return (AepsFavbankActivityBinding)ViewDataBinding.bind(component, view, R.layout.aeps_favbank_activity);
    }

    /**
     * Each subclass decides how a new status value is stored and how the views are refreshed from
     * it.
     */
    public abstract void setMStatus(@Nullable Status mStatus);

    @androidx.annotation.Nullable
    public Status getMStatus() {
        return mStatus;
    }
}
