/*
 * Declares the typed holder for the new_hitory_update_fragment layout: thirteen final view
 * references and one bindable Status value, resource. Instances come from the inflate and bind
 * entry points, which resolve the layout through ViewDataBinding with the default component unless
 * the caller gives one. The subclass does the view lookup itself. getResource returns the public
 * field, while setResource is left to the subclass, so whether a new status touches the views
 * depends on that implementation.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class NewHitoryUpdateFragmentBinding extends ViewDataBinding {
    /**
     * Holds the status given to setResource. Because the field is public, it can also be written
     * directly, which skips setResource.
     */
    @Bindable
    public Status resource;
    @NonNull
    public final RelativeLayout badgeLayout1;
    @NonNull
    public final TextView errorMsg;
    @NonNull
    public final FrameLayout framelayout;
    @NonNull
    public final ImageView ivAdjust;
    @NonNull
    public final LinearLayout llFilters;
    @NonNull
    public final RobotoBoldTextView noDataFound;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressLoadmore;
    @NonNull
    public final RecyclerView recyclerMain;
    @NonNull
    public final RecyclerView recylerviewFilter;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final SwipeRefreshLayout swipe;
    @NonNull
    public final RobotoRegularTextView tvBadge;

    /**
     * _localFieldCount goes straight to ViewDataBinding; view parameters arrive in field order.
     */
    public NewHitoryUpdateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             RelativeLayout badgeLayout1, TextView errorMsg, FrameLayout framelayout,
                                             ImageView ivAdjust, LinearLayout llFilters,
                                             RobotoBoldTextView noDataFound, ProgressBar progressBar,
                                             ProgressBar progressLoadmore, RecyclerView recyclerMain,
                                             RecyclerView recylerviewFilter, RelativeLayout relativeLayout,
                                             SwipeRefreshLayout swipe, RobotoRegularTextView tvBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeLayout1 = badgeLayout1;
        this.errorMsg = errorMsg;
        this.framelayout = framelayout;
        this.ivAdjust = ivAdjust;
        this.llFilters = llFilters;
        this.noDataFound = noDataFound;
        this.progressBar = progressBar;
        this.progressLoadmore = progressLoadmore;
        this.recyclerMain = recyclerMain;
        this.recylerviewFilter = recylerviewFilter;
        this.relativeLayout = relativeLayout;
        this.swipe = swipe;
        this.tvBadge = tvBadge;
    }

    @NonNull
    public static NewHitoryUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Status getResource() {
        // Returns the field as it is, which is null until a status has been stored.
        return resource;
    }

    /**
     * The subclass decides whether storing a status also marks bindings dirty.
     */
    public abstract void setResource(@Nullable Status resource);

    @NonNull
    public static NewHitoryUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewHitoryUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
        // With a null root, attachToRoot has no effect; with a non-null root and true, the
        // inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_hitory_update_fragment,
                root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NewHitoryUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_hitory_update_fragment, null, false, component);
    }

    /**
     * view must be the root of an inflated new_hitory_update_fragment layout for the cast in the
     * deprecated overload to hold.
     */
    public static NewHitoryUpdateFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewHitoryUpdateFragmentBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        return (NewHitoryUpdateFragmentBinding)ViewDataBinding.bind(component, view, R.layout.new_hitory_update_fragment);
    }
}
