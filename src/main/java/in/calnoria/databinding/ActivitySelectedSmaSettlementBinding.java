/*
 * Declares the typed view holder for the activity_selected_sma_settlement layout. It has one final
 * field for each view with an ID, plus three bindable variables: a ScreenSelectedSmaSettlement
 * screen reference, a pending amount string and a network Status. The static bind and inflate
 * methods get an instance either from a view tree that already exists or by inflating the layout.
 * Both paths go through ViewDataBinding, which builds the concrete subclass. The variable setters
 * are abstract, so the subclass decides how a new value reaches the views. The getters here only
 * read back the last value stored.
 */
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

import spice.mudra.activity.fundrequests.ScreenSelectedSmaSettlement;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract, so an instance comes only from the static factories below or from a subclass
 * constructor. Callers see only the view fields and the variable accessors.
 */
public abstract class ActivitySelectedSmaSettlementBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout badgeLayout1;
    @NonNull
    public final AppCompatButton btnDownlaod;
    @NonNull
    public final AppCompatButton btnSettlement;
    @NonNull
    public final ImageView imgCall;
    @NonNull
    public final ImageView ivAdjust;
    @NonNull
    public final ImageView ivBackPress;
    @NonNull
    public final ImageView ivCategoryImage;
    @NonNull
    public final LinearLayout llBottonView;
    @NonNull
    public final LinearLayout llFilters;
    @NonNull
    public final LinearLayout llHedingList;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final RelativeLayout mainContent;
    @NonNull
    public final NestedScrollView nsScrollView;
    @NonNull
    public final RobotoRegularTextView offerTxtOne;
    @NonNull
    public final RecyclerView recTransaction;
    @NonNull
    public final RecyclerView recylerviewFilter;
    @NonNull
    public final RelativeLayout relCategogy;
    @NonNull
    public final RelativeLayout relCategory;
    @NonNull
    public final RelativeLayout relSh2;
    @NonNull
    public final RelativeLayout relToolbar;
    @NonNull
    public final RelativeLayout relTopPendingAmount;
    @NonNull
    public final RelativeLayout relView1;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final RobotoRegularTextView tvBadge;
    @NonNull
    public final RobotoMediumTextView tvHistory;
    @NonNull
    public final RobotoRegularTextView tvId;
    @NonNull
    public final RobotoMediumTextView tvName;
    @NonNull
    public final RobotoRegularTextView tvNorecord;
    @NonNull
    public final RobotoMediumTextView tvRequested;
    @NonNull
    public final RobotoBoldTextView tvpntAmount;
    /**
     * These bindable variables are public. Writing one of them directly bypasses the abstract
     * setter, so any dirty marking or rebinding that the setter does will not happen and the views
     * keep their old state.
     */
    @Bindable
    public ScreenSelectedSmaSettlement mCurRef;
    @Bindable
    public String mPnAmount;
    @Bindable
    public Status mResource;

    /**
     * Receives each view already found and cast by the subclass. Many parameters share a type, for
     * example the nine RelativeLayouts, so a swapped argument would still compile and silently
     * wire the wrong view. _localFieldCount goes to ViewDataBinding to size its tracking of
     * observable fields.
     */
    public ActivitySelectedSmaSettlementBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout badgeLayout1, AppCompatButton btnDownlaod, AppCompatButton btnSettlement, ImageView imgCall, ImageView ivAdjust, ImageView ivBackPress, ImageView ivCategoryImage, LinearLayout llBottonView, LinearLayout llFilters, LinearLayout llHedingList, LinearLayout llTop, RelativeLayout mainContent, NestedScrollView nsScrollView, RobotoRegularTextView offerTxtOne, RecyclerView recTransaction, RecyclerView recylerviewFilter, RelativeLayout relCategogy, RelativeLayout relCategory, RelativeLayout relSh2, RelativeLayout relToolbar, RelativeLayout relTopPendingAmount, RelativeLayout relView1, RelativeLayout relativeLayout, RobotoRegularTextView tvBadge, RobotoMediumTextView tvHistory, RobotoRegularTextView tvId, RobotoMediumTextView tvName, RobotoRegularTextView tvNorecord, RobotoMediumTextView tvRequested, RobotoBoldTextView tvpntAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeLayout1 = badgeLayout1;
        this.btnDownlaod = btnDownlaod;
        this.btnSettlement = btnSettlement;
        this.imgCall = imgCall;
        this.ivAdjust = ivAdjust;
        this.ivBackPress = ivBackPress;
        this.ivCategoryImage = ivCategoryImage;
        this.llBottonView = llBottonView;
        this.llFilters = llFilters;
        this.llHedingList = llHedingList;
        this.llTop = llTop;
        this.mainContent = mainContent;
        this.nsScrollView = nsScrollView;
        this.offerTxtOne = offerTxtOne;
        this.recTransaction = recTransaction;
        this.recylerviewFilter = recylerviewFilter;
        this.relCategogy = relCategogy;
        this.relCategory = relCategory;
        this.relSh2 = relSh2;
        this.relToolbar = relToolbar;
        this.relTopPendingAmount = relTopPendingAmount;
        this.relView1 = relView1;
        this.relativeLayout = relativeLayout;
        this.tvBadge = tvBadge;
        this.tvHistory = tvHistory;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvNorecord = tvNorecord;
        this.tvRequested = tvRequested;
        this.tvpntAmount = tvpntAmount;
    }

    /**
     * Returns the last value given to setCurRef. This is null until a value is set, and null stays
     * a legal value afterwards.
     */
    @Nullable
    public ScreenSelectedSmaSettlement getCurRef() {
        return mCurRef;
    }

    /**
     * Returns the last amount string stored by setPnAmount, or null when none has been set.
     */
    @Nullable
    public String getPnAmount() {
        return mPnAmount;
    }

    /**
     * Returns the last Status stored by setResource. Null is allowed and is the starting value.
     */
    @Nullable
    public Status getResource() {
        return mResource;
    }

    /**
     * The setters are abstract. The subclass stores the value and decides whether and when the
     * affected views are refreshed.
     */
    public abstract void setCurRef(@Nullable ScreenSelectedSmaSettlement curRef);

    public abstract void setPnAmount(@Nullable String pnAmount);

    public abstract void setResource(@Nullable Status resource);

    /**
     * Binds a view tree that was already inflated from this layout, using the default component
     * that DataBindingUtil currently holds.
     */
    public static ActivitySelectedSmaSettlementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectedSmaSettlementBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast depends on ViewDataBinding.bind resolving
        // R.layout.activity_selected_sma_settlement to this binding type. Passing a view from
        // another layout breaks that lookup.
        return (ActivitySelectedSmaSettlementBinding)bind(bindingComponent, view, R.layout.activity_selected_sma_settlement);
    }

    @NonNull
    public static ActivitySelectedSmaSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySelectedSmaSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and creates the binding in one call, so the returned
        // object already holds every view field.
        return (ActivitySelectedSmaSettlementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_selected_sma_settlement, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelectedSmaSettlementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySelectedSmaSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This is the same as the four-argument form with a null root and attachToRoot false.
        return (ActivitySelectedSmaSettlementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_selected_sma_settlement, null, false, bindingComponent);
    }
}
