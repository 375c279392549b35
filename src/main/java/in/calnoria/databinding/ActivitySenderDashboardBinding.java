/*
 * Declares the typed view holder for the activity_sender_dashboard layout. Its views (app bar,
 * tabs, view pager, sender name and wallet amount text) are final fields, and it has two bindable
 * variables: a DMTSenderDashboardActivity reference and a network Status. The included loading
 * layout is exposed as its own LoadingStateBinding, so callers can reach it directly. The static
 * bind and inflate methods produce an instance from a view tree that already exists or by
 * inflating the layout, and ViewDataBinding builds the concrete subclass. The variable setters are
 * left abstract for that subclass.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

import spice.mudra.dmt2_0.DMTSenderDashboardActivity;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivitySenderDashboardBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView backArrow;
    @NonNull
    public final ImageView imgStar;
    @NonNull
    public final ImageView ivUser;
    /**
     * This is the child binding of the included layout, not a View. Its own variables are set on
     * it, and its root view is reached through getRoot().
     */
    @NonNull
    public final LoadingStateBinding loadingView;
    @NonNull
    public final ConstraintLayout mainRL;
    @NonNull
    public final RelativeLayout rlHsbh;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RobotoMediumTextView tvSenderName;
    @NonNull
    public final RobotoBoldTextView tvWalletAmt;
    @NonNull
    public final RobotoRegularTextView tvsubheading;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Writing these public fields directly bypasses the abstract setters, so any refresh a setter
     * would trigger is skipped.
     */
    @Bindable
    public DMTSenderDashboardActivity mCurRef;
    @Bindable
    public Status mResource;

    /**
     * Each argument is stored in the field of the same name. The views arrive already found and
     * cast by the subclass, and _localFieldCount goes to ViewDataBinding.
     */
    public ActivitySenderDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ImageView backArrow, ImageView imgStar, ImageView ivUser, LoadingStateBinding loadingView, ConstraintLayout mainRL, RelativeLayout rlHsbh, TabLayout tabLayout, RobotoMediumTextView tvSenderName, RobotoBoldTextView tvWalletAmt, RobotoRegularTextView tvsubheading, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backArrow = backArrow;
        this.imgStar = imgStar;
        this.ivUser = ivUser;
        this.loadingView = loadingView;
        this.mainRL = mainRL;
        this.rlHsbh = rlHsbh;
        this.tabLayout = tabLayout;
        this.tvSenderName = tvSenderName;
        this.tvWalletAmt = tvWalletAmt;
        this.tvsubheading = tvsubheading;
        this.viewPager = viewPager;
    }

    /**
     * Abstract. The subclass stores curRef and decides how, and whether, the views are refreshed.
     */
    public abstract void setCurRef(@Nullable DMTSenderDashboardActivity curRef);

    /**
     * Returns the last value stored, which is null until a value is set.
     */
    @Nullable
    public DMTSenderDashboardActivity getCurRef() {
        return mCurRef;
    }

    /**
     * Abstract. The subclass stores the Status and decides how it reaches the views.
     */
    public abstract void setResource(@Nullable Status resource);

    @Nullable
    public Status getResource() {
        return mResource;
    }

    /**
     * Binds a view tree already inflated from activity_sender_dashboard, using the default
     * component held by DataBindingUtil.
     */
    public static ActivitySenderDashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySenderDashboardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view came from this layout, because ViewDataBinding.bind
        // picks the binding type from the layout id.
        return (ActivitySenderDashboardBinding)bind(bindingComponent, view, R.layout.activity_sender_dashboard);
    }

    @NonNull
    public static ActivitySenderDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySenderDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySenderDashboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sender_dashboard, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySenderDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySenderDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The same as the four-argument form with a null root and attachToRoot false.
        return (ActivitySenderDashboardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sender_dashboard, null, false, bindingComponent);
    }
}
