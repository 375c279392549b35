/*
 * Declares the typed handle for the layout R.layout.activity_dmtmain. Public final fields hold
 * each view it exposes, with the included loading_state layout held as a LoadingStateBinding.
 * Three bindable variables hold a DMTMainActivity, a Status and a DMTMainViewModel, and a subclass
 * implements their setters. The static inflate and bind methods build or attach a binding for that
 * layout and return it as this type. The constructor only stores views that a subclass has already
 * located.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import spice.mudra.dmt2_0.DMTMainActivity;
import spice.mudra.dmt2_0.viewmodels.DMTMainViewModel;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityDmtmainBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView backArrow;
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final ImageView downloadStatement;
    @NonNull
    public final FrameLayout flNotification;

    @NonNull
    public final FrameLayout flOverflow;

    @NonNull
    public final ImageView ivOverflow;

    @NonNull
    public final ImageView ivRedDot;

    @NonNull
    public final RobotoRegularTextView llWallet;

    @NonNull
    public final LoadingStateBinding loadingView;

    @NonNull
    public final RelativeLayout mainRL;

    @NonNull
    public final RobotoBoldTextView norecTV;

    @NonNull
    public final ImageView notification;

    @NonNull
    public final FrameLayout notificationLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RobotoMediumTextView titleText;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Changed through setCurRef, which the subclass implements so the change can be recorded; the
     * getter returns the field as it is, possibly null.
     */
    @Bindable
    public DMTMainActivity mCurRef;

    /**
     * Handed down to loadingView during binding passes in the subclass.
     */
    @Bindable
    public Status mResource;

    /**
     * Has a getter and an abstract setter like the other variables; what a change triggers depends
     * on the subclass.
     */
    @Bindable
    public DMTMainViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable objects the subclass tracks; every view
     * argument must already be located, since none is checked here.
     */
    public ActivityDmtmainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, ImageView backArrow, LinearLayout backLayout,
        ImageView downloadStatement, FrameLayout flNotification, FrameLayout flOverflow,
        ImageView ivOverflow, ImageView ivRedDot, RobotoRegularTextView llWallet,
        LoadingStateBinding loadingView, RelativeLayout mainRL, RobotoBoldTextView norecTV,
        ImageView notification, FrameLayout notificationLayout, TabLayout tabLayout,
        RobotoMediumTextView titleText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.backArrow = backArrow;
        this.backLayout = backLayout;
        this.downloadStatement = downloadStatement;
        this.flNotification = flNotification;
        this.flOverflow = flOverflow;
        this.ivOverflow = ivOverflow;
        this.ivRedDot = ivRedDot;
        this.llWallet = llWallet;
        this.loadingView = loadingView;
        this.mainRL = mainRL;
        this.norecTV = norecTV;
        this.notification = notification;
        this.notificationLayout = notificationLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /**
     * Abstract so the subclass can mark its dirty state and request a rebind when the reference
     * changes.
     */
    abstract public void setCurRef(@Nullable DMTMainActivity curRef);

    @Nullable
    public DMTMainActivity getCurRef() {
        return mCurRef;
    }

    public abstract void setResource(@Nullable Status resource);

    @Nullable
    public Status getResource() {
        return mResource;
    }

    public abstract void setViewModel(@Nullable DMTMainViewModel viewModel);

    @Nullable
    public DMTMainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component; with attachToRoot true the new view is added to root, otherwise
     * root only supplies layout parameters.
     */
    @NonNull
    public static ActivityDmtmainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is passed unchanged to inflateInternal together with this class's layout id.
     */
    @Deprecated
    @NonNull
    public static ActivityDmtmainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDmtmainBinding>inflateInternal(inflater, R.layout.activity_dmtmain, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDmtmainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root view is detached and has no layout parameters
        // from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDmtmainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityDmtmainBinding>inflateInternal(inflater, R.layout.activity_dmtmain, null, false, component);
    }

    /**
     * Binds a view that was already inflated, instead of inflating a new one.
     */
    public static ActivityDmtmainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDmtmainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from activity_dmtmain.
        return (ActivityDmtmainBinding)bind(component, view, R.layout.activity_dmtmain);
    }
}
