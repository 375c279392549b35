/*
 * Provides the typed handle for the activity_axis_cash_deposit layout: an app bar, a tab layout, a
 * view pager and the included toolbar binding. It declares no bindable variables, so callers only
 * read these view fields after getting an instance through inflate or bind. Those methods pass the
 * layout resource to the data binding library, which builds the concrete subclass and fills the
 * fields through the constructor.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityAxisCashDepositBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.google.android.material.tabs.TabLayout cashDepositTabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager cashDepositViewPager;
    /**
     * The included toolbar layout is exposed as its own binding rather than as a view, so its
     * views are reached through this field.
     */
    @NonNull
    public final in.calnoria.databinding.ToolbarAxisBankAccountBinding toolbar;

    /**
     * Fields are assigned once here from what the subclass passes in; the local field count goes
     * to the base class unchanged.
     */
    public ActivityAxisCashDepositBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.google.android.material.tabs.TabLayout cashDepositTabLayout
        , androidx.viewpager.widget.ViewPager cashDepositViewPager
        , in.calnoria.databinding.ToolbarAxisBankAccountBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.cashDepositTabLayout = cashDepositTabLayout;
        this.cashDepositViewPager = cashDepositViewPager;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityAxisCashDepositBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root and attachToRoot behave as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAxisCashDepositBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result anywhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAxisCashDepositBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAxisCashDepositBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // The cast holds because the library returns the binding mapped to
        // activity_axis_cash_deposit.
        return (ActivityAxisCashDepositBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_axis_cash_deposit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityAxisCashDepositBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        return (ActivityAxisCashDepositBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_axis_cash_deposit, null, false, bindingComponent);
    }
    @Deprecated
    public static ActivityAxisCashDepositBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The cast assumes view was inflated from activity_axis_cash_deposit.
        return (ActivityAxisCashDepositBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, in.calnoria.R.layout.activity_axis_cash_deposit);
    }
}
