/*
 * Declares the typed view fields and the factory methods for the one-BC refund layout, including a
 * nested LoadingStateBinding for the loading view. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.activity_one_bc_refund, and the shorter ones supply the default
 * binding component. The bindable resource field holds a network Status that getResource returns,
 * while setResource is left to a subclass.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class ActivityOneBcRefundBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backArrow;
    
    @NonNull
    public final LinearLayout backLayout;
    
    /**
     * This is the binding of an included layout, not a plain view, so the loading view's own
     * variables are set through it.
     */
    @NonNull
    public final LoadingStateBinding loadingView;
    
    @NonNull
    public final RobotoBoldTextView norecTV;
    
    @NonNull
    public final RecyclerView refundRV;
    
    @NonNull
    public final RobotoMediumTextView titleText;
    
    @NonNull
    public final Toolbar toolbar;

    /**
     * Bindable so a subclass can notify observers; the getter returns this field as it is.
     */
    @Bindable
    public Status resource;

    /**
     * Stores views that a subclass has already resolved. _localFieldCount is the number of
     * observable fields that subclass tracks.
     */
    public ActivityOneBcRefundBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backArrow, LinearLayout backLayout, LoadingStateBinding loadingView, RobotoBoldTextView norecTV, RecyclerView refundRV, RobotoMediumTextView titleText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.backLayout = backLayout;
        this.loadingView = loadingView;
        this.norecTV = norecTV;
        this.refundRV = refundRV;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    public abstract void setResource(@Nullable Status resource);

    @Nullable
    public Status getResource() {
        return resource;
    }

    @NonNull
    public static ActivityOneBcRefundBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOneBcRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOneBcRefundBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root; otherwise root only supplies
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_one_bc_refund, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityOneBcRefundBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // With no parent, the root view gets no layout parameters from a container, and the caller
        // must attach it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_one_bc_refund, null, false, component);
    }

    public static ActivityOneBcRefundBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOneBcRefundBinding bind(@NonNull View view,
                                                  @Nullable Object component) {
        // The cast holds only when view is the root of activity_one_bc_refund.
        return (ActivityOneBcRefundBinding)bind(component, view, R.layout.activity_one_bc_refund);
    }
}
