/*
 * Declares typed handles for the loyalty points screen: toolbar, totals, filter list, transaction
 * list, two progress bars, and empty and error views, plus one bindable Status value. The static
 * inflate and bind factories all resolve R.layout.loyalty_points_activity through ViewDataBinding,
 * using the default DataBindingComponent unless one is passed. The subclass binds no expressions,
 * so any change on screen has to be made on these fields from code.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Every view field is final and set once in the constructor; only mResource can change afterwards.
 */
public abstract class LoyaltyPointsActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backArrow;
    @NonNull
    public final RelativeLayout badgeLayout1;
    @NonNull
    public final RelativeLayout empty;
    @NonNull
    public final TextView errorMsg;
    @NonNull
    public final FrameLayout framelayout;
    @NonNull
    public final ImageView ivAdjust;
    @NonNull
    public final LinearLayout llFilters;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final ImageView noRecord;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressBar1;
    @NonNull
    public final RecyclerView recTransaction;
    @NonNull
    public final RecyclerView recylerviewFilter;
    @NonNull
    public final RelativeLayout relativeLayout;
    /**
     * Holds whatever setResource last received; getResource returns it, possibly null.
     */
    @Bindable
    public Status mResource;
    @NonNull
    public final RobotoMediumTextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RobotoRegularTextView tvBadge;
    @NonNull
    public final RobotoRegularTextView tvRedeemInfo;
    @NonNull
    public final AppCompatButton tvRendemNow;
    @NonNull
    public final RobotoRegularTextView tvTotalHeading;
    @NonNull
    public final RobotoBoldTextView tvTotalPoints;
    @NonNull
    public final RobotoMediumTextView tvknowMore;

    /**
     * The subclass only stores the value here and schedules no rebind.
     */
    public abstract void setResource(@Nullable Status status);

    /**
     * Views arrive already resolved from the inflated hierarchy. The parameter order must match
     * the subclass's super call exactly: several parameters share a type (three ImageViews, two
     * ProgressBars, two RecyclerViews), so a swap would still compile but wire the wrong view.
     */
    public LoyaltyPointsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backArrow, RelativeLayout badgeLayout1, RelativeLayout empty, TextView errorMsg, FrameLayout framelayout, ImageView ivAdjust, LinearLayout llFilters, NestedScrollView nestedScrollView, ImageView noRecord, ProgressBar progressBar, ProgressBar progressBar1, RecyclerView recTransaction, RecyclerView recylerviewFilter, RelativeLayout relativeLayout, RobotoMediumTextView titleText, Toolbar toolbar, RobotoRegularTextView tvBadge, RobotoRegularTextView tvRedeemInfo, AppCompatButton tvRendemNow, RobotoRegularTextView tvTotalHeading, RobotoBoldTextView tvTotalPoints, RobotoMediumTextView tvknowMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.badgeLayout1 = badgeLayout1;
        this.empty = empty;
        this.errorMsg = errorMsg;
        this.framelayout = framelayout;
        this.ivAdjust = ivAdjust;
        this.llFilters = llFilters;
        this.nestedScrollView = nestedScrollView;
        this.noRecord = noRecord;
        this.progressBar = progressBar;
        this.progressBar1 = progressBar1;
        this.recTransaction = recTransaction;
        this.recylerviewFilter = recylerviewFilter;
        this.relativeLayout = relativeLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.tvBadge = tvBadge;
        this.tvRedeemInfo = tvRedeemInfo;
        this.tvRendemNow = tvRendemNow;
        this.tvTotalHeading = tvTotalHeading;
        this.tvTotalPoints = tvTotalPoints;
        this.tvknowMore = tvknowMore;
    }

    @Nullable
    public Status getResource() {
        return this.mResource;
    }

    /**
     * When attachToRoot is true the screen is added to viewGroup; otherwise viewGroup only
     * supplies layout parameters.
     */
    @NonNull
    public static LoyaltyPointsActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoyaltyPointsActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the library returning the binding class registered for
        // R.layout.loyalty_points_activity.
        return (LoyaltyPointsActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.loyalty_points_activity, viewGroup, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root itself.
     */
    @NonNull
    public static LoyaltyPointsActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoyaltyPointsActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (LoyaltyPointsActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.loyalty_points_activity, null, false, component);
    }

    /**
     * Wraps a view that already holds this layout instead of inflating a new one; the view must be
     * that layout's root.
     */
    public static LoyaltyPointsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoyaltyPointsActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoyaltyPointsActivityBinding) ViewDataBinding.bind(component, view, R.layout.loyalty_points_activity);
    }
}
