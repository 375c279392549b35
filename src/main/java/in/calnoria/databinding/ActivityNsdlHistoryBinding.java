/*
 * Typed view holder for the activity_nsdl_history layout. It holds eighteen view references plus
 * one nested loading-state binding, a single observable Status, and static factories that inflate
 * the layout or attach to an existing hierarchy. Every reference is final and set once by the
 * constructor, so the subclass must locate all of them before calling it. The Status setter is
 * left abstract for the subclass to pair with rebinding.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class ActivityNsdlHistoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final RelativeLayout badgeLayout1;

    @NonNull
    public final ConstraintLayout constraintTop;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final EditText edSearchCustomer;

    @NonNull
    public final LinearLayout edcontainer;

    @NonNull
    public final RelativeLayout empty;

    @NonNull
    public final ImageView ivAdjust;

    @NonNull
    public final LinearLayout llFilters;

    /**
     * A child binding for the included loading layout. Reach its views through it, not through
     * this class.
     */
    @NonNull
    public final LoadingStateBinding loadingView;

    @NonNull
    public final ImageView noRecord;

    @NonNull
    public final ImageView nsdlStatus;

    @NonNull
    public final ProgressBar progressLoadmore;

    @NonNull
    public final RecyclerView recTransaction;

    @NonNull
    public final RecyclerView recylerviewFilter;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final ImageView sicon;

    @NonNull
    public final RobotoMediumTextView titleText;

    @NonNull
    public final TextView tvBadge;

    /**
     * Backing field for the mStatus property. Write it through setMStatus so the change is flagged
     * and rebound; a direct assignment sets no dirty bit.
     */
    @Bindable
    public Status mMStatus;

    /**
     * Several parameters share a type, so argument order alone decides which view lands in which
     * field. A swapped pair still compiles but routes views to the wrong fields.
     */
    public ActivityNsdlHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backArrow, RelativeLayout badgeLayout1, ConstraintLayout constraintTop,
        ImageView deleteIcon, EditText edSearchCustomer, LinearLayout edcontainer,
        RelativeLayout empty, ImageView ivAdjust, LinearLayout llFilters, LoadingStateBinding loadingView,
        ImageView noRecord, ImageView nsdlStatus, ProgressBar progressLoadmore,
        RecyclerView recTransaction, RecyclerView recylerviewFilter, RelativeLayout relativeLayout,
        ImageView sicon, RobotoMediumTextView titleText, TextView tvBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.badgeLayout1 = badgeLayout1;
        this.constraintTop = constraintTop;
        this.deleteIcon = deleteIcon;
        this.edSearchCustomer = edSearchCustomer;
        this.edcontainer = edcontainer;
        this.empty = empty;
        this.ivAdjust = ivAdjust;
        this.llFilters = llFilters;
        this.loadingView = loadingView;
        this.noRecord = noRecord;
        this.nsdlStatus = nsdlStatus;
        this.progressLoadmore = progressLoadmore;
        this.recTransaction = recTransaction;
        this.recylerviewFilter = recylerviewFilter;
        this.relativeLayout = relativeLayout;
        this.sicon = sicon;
        this.titleText = titleText;
        this.tvBadge = tvBadge;
    }

    @Nullable
    public Status getMStatus() {
        return mMStatus;
    }

    /**
     * Left abstract so the implementation can mark the value dirty and request a rebind alongside
     * storing it.
     */
    public abstract void setMStatus(@Nullable Status mStatus);

    /**
     * Fills in the default DataBindingComponent and delegates to the four-argument overload.
     */
    @NonNull
    public static ActivityNsdlHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, leaving the caller to add the root view.
     */
    @NonNull
    public static ActivityNsdlHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNsdlHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityNsdlHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_nsdl_history, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityNsdlHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityNsdlHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_nsdl_history, null, false, component);
    }

    /**
     * Binds to a hierarchy already inflated from activity_nsdl_history rather than creating a new
     * one.
     */
    public static ActivityNsdlHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNsdlHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNsdlHistoryBinding)ViewDataBinding.bind(component, view, R.layout.activity_nsdl_history);
    }
}
