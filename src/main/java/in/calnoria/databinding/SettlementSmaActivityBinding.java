package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * This class holds the views with ids that were defined in the layout xml,
 * along with the variable used by the layout.
 */
public abstract class SettlementSmaActivityBinding extends ViewDataBinding {
    // The variable that is used in this layout file.
    @Bindable
    public Status resource;
    @NonNull
    public final RelativeLayout badgeLayout1;
    @NonNull
    public final AppCompatButton btnDownlaod;
    @NonNull
    public final AppCompatButton btnSettlement;
    @NonNull
    public final ImageView ivAdjust;
    @NonNull
    public final LinearLayout llBottonView;
    @NonNull
    public final LinearLayout llFilters;
    @NonNull
    public final LinearLayout llHedingList;
    @NonNull
    public final NestedScrollView nsScrollView;
    @NonNull
    public final RecyclerView recTransaction;
    /**
     * Binds a view with this layout, using the default component.
     *
     * @param view View root
     * @return the binding object.
     */
    public static SettlementSmaActivityBinding bind(@NonNull View view) {
        // Delegates with the default component, so behaviour follows whatever component
        // DataBindingUtil holds at call time.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds a view with this layout, using the default component.
     *
     * @param layoutInflater LayoutInflater used to inflate views.
     * @return the inflated binding object.
     */
    @NonNull
    public static SettlementSmaActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public final RecyclerView recylerviewFilter;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final RobotoRegularTextView tvBadge;
    @NonNull
    public final RobotoMediumTextView tvDistId;
    @NonNull
    public final RobotoMediumTextView tvDistName;
    @NonNull
    public final RobotoMediumTextView tvDistValue;
    @NonNull
    public final RobotoMediumTextView tvHistory;
    /**
     * Inflates a view with this layout and returns a binding, using the default component.
     *
     * @param layoutInflater  LayoutInflater used to inflate views.
     * @param viewGroup       The optional parent to be used for the inflated view hierarchy
     * @param attachToParent  Whether the inflated hierarchy should be attached to the parent.
     * @return the inflated binding object.
     */
    @NonNull
    public static SettlementSmaActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is true the hierarchy is added to viewGroup at once, so viewGroup
        // must be non-null in that case.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public final RobotoRegularTextView tvNorecord;
    @NonNull
    public final RobotoMediumTextView tvRequested;

    /**
     * Views reach this constructor already found and cast, so the order of the view parameters is
     * a contract with every subclass; a reordered argument is caught only by a cast failure or by
     * a view going to the wrong field.
     */
    public SettlementSmaActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout badgeLayout1, AppCompatButton btnDownlaod, AppCompatButton btnSettlement, ImageView ivAdjust, LinearLayout llBottonView, LinearLayout llFilters, LinearLayout llHedingList, NestedScrollView nsScrollView, RecyclerView recTransaction, RecyclerView recylerviewFilter, RelativeLayout relativeLayout, RobotoRegularTextView tvBadge, RobotoMediumTextView tvDistId, RobotoMediumTextView tvDistName, RobotoMediumTextView tvDistValue, RobotoMediumTextView tvHistory, RobotoRegularTextView tvNorecord, RobotoMediumTextView tvRequested) {
        // The superclass must be built first because the inherited bind and rebind machinery
        // relies on the component, root and local field count it records.
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeLayout1 = badgeLayout1;
        this.btnDownlaod = btnDownlaod;
        this.btnSettlement = btnSettlement;
        this.ivAdjust = ivAdjust;
        this.llBottonView = llBottonView;
        this.llFilters = llFilters;
        this.llHedingList = llHedingList;
        this.nsScrollView = nsScrollView;
        this.recTransaction = recTransaction;
        this.recylerviewFilter = recylerviewFilter;
        this.relativeLayout = relativeLayout;
        this.tvBadge = tvBadge;
        this.tvDistId = tvDistId;
        this.tvDistName = tvDistName;
        this.tvDistValue = tvDistValue;
        this.tvHistory = tvHistory;
        this.tvNorecord = tvNorecord;
        this.tvRequested = tvRequested;
    }

    /**
     * Returns null until a resource has been set.
     */
    @Nullable
    public Status getResource() {
        return resource;
    }
    /**
     * Subclasses must store the value and schedule a rebind so the layout picks it up.
     */
    public abstract void setResource(@Nullable Status resource);

    /**
     * Binds a view with this layout.
     *
     * @param view View root
     * @return the binding object.
     */
    @Deprecated
    public static SettlementSmaActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view's layout maps to this binding type; a view from
        // another layout makes the cast throw ClassCastException.
        return (SettlementSmaActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.settlement_sma_activity);
    }

    /**
     * Inflates a view with this layout and returns a binding.
     *
     * @param layoutInflater  LayoutInflater used to inflate views.
     * @param viewGroup       The optional parent to be used for the inflated view hierarchy
     * @param attachToParent  Whether the inflated hierarchy should be attached to the parent.
     * @return the inflated binding object.
     */
    @Deprecated
    @NonNull
    public static SettlementSmaActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // The layout resource is fixed here, so every inflate overload yields a binding for this
        // same screen layout.
        return (SettlementSmaActivityBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.settlement_sma_activity, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Inflates and binds a view with this layout, without a parent.
     *
     * @param layoutInflater LayoutInflater used to inflate views.
     * @return the inflated binding object.
     */
    @Deprecated
    @NonNull
    public static SettlementSmaActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // With a null parent and no attach, the root gets no layout params from a parent until it
        // is added somewhere.
        return (SettlementSmaActivityBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.settlement_sma_activity, null, false, bindingComponent);
    }

}
