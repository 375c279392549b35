package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.activity.requestdistributor.model.SettlementDataModel;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * This class holds the views with ids that were defined in the layout xml,
 * along with the variable used by the layout.
 */
public abstract class SettlementSmaItemDistributorBinding extends ViewDataBinding {
    // The variable that is used in this layout file.
    @Bindable
    public SettlementDataModel dataItem;
    /**
     * Binds a view with this layout, using the default component.
     *
     * @param view View root
     * @return the binding object.
     */
    public static SettlementSmaItemDistributorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds a view with this layout, using the default component.
     *
     * @param layoutInflater LayoutInflater used to inflate views.
     * @return the inflated binding object.
     */
    @NonNull
    public static SettlementSmaItemDistributorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public final LinearLayout llHistory;
    @NonNull
    public final LinearLayout llMainLayout;
    @NonNull
    public final LinearLayout llRequested;
    @NonNull
    public final RelativeLayout relOptions;
    @NonNull
    public final RobotoBoldTextView tvApprove;
    @NonNull
    public final RobotoRegularTextView tvBalance;
    @NonNull
    public final RobotoMediumTextView tvReceivedAmount;
    @NonNull
    public final RobotoBoldTextView tvReject;
    @NonNull
    public final RobotoMediumTextView tvSentAmount;
    /**
     * Inflates a view with this layout and returns a binding, using the default component.
     *
     * @param layoutInflater  LayoutInflater used to inflate views.
     * @param viewGroup       The optional parent to be used for the inflated view hierarchy
     * @param attachToParent  Whether the inflated hierarchy should be attached to the parent.
     * @return the inflated binding object.
     */
    @NonNull
    public static SettlementSmaItemDistributorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default component current at the time of the call.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every view parameter must be non-null to satisfy the NonNull fields; the subclass supplies
     * them in this exact order.
     */
    public SettlementSmaItemDistributorBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llHistory, LinearLayout llMainLayout, LinearLayout llRequested, RelativeLayout relOptions, RobotoBoldTextView tvApprove, RobotoRegularTextView tvBalance, RobotoMediumTextView tvReceivedAmount, RobotoBoldTextView tvReject, RobotoMediumTextView tvSentAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llHistory = llHistory;
        this.llMainLayout = llMainLayout;
        this.llRequested = llRequested;
        this.relOptions = relOptions;
        this.tvApprove = tvApprove;
        this.tvBalance = tvBalance;
        this.tvReceivedAmount = tvReceivedAmount;
        this.tvReject = tvReject;
        this.tvSentAmount = tvSentAmount;
    }

    /**
     * Returns null until an item is set, which a reused row may still show.
     */
    @Nullable
    public SettlementDataModel getDataItem() {
        return dataItem;
    }
    /**
     * Implementations must store the item and request a rebind so the row shows the new data.
     */
    public abstract void setDataItem(@Nullable SettlementDataModel dataItem);

    /**
     * Binds a view with this layout.
     *
     * @param view View root
     * @return the binding object.
     */
    @Deprecated
    public static SettlementSmaItemDistributorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This is valid only for views from settlement_sma_item_distributor; any other layout
        // makes the cast fail.
        return (SettlementSmaItemDistributorBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.settlement_sma_item_distributor);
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
    public static SettlementSmaItemDistributorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // A true attachToParent needs a non-null viewGroup.
        return (SettlementSmaItemDistributorBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.settlement_sma_item_distributor, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Inflates and binds a view with this layout, without a parent.
     *
     * @param layoutInflater LayoutInflater used to inflate views.
     * @return the inflated binding object.
     */
    @Deprecated
    @NonNull
    public static SettlementSmaItemDistributorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Without a parent the root's layout params are not resolved until it is attached.
        return (SettlementSmaItemDistributorBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.settlement_sma_item_distributor, null, false, bindingComponent);
    }

}
