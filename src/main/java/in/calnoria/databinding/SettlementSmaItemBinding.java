package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * This class holds the views with ids that were defined in the layout xml.
 */
public abstract class SettlementSmaItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout llMainLayout;
    @NonNull
    public final RobotoRegularTextView tvBalance;
    @NonNull
    public final RobotoRegularTextView tvBalanceStatus;
    @NonNull
    public final RobotoRegularTextView tvDate;
    @NonNull
    public final RobotoMediumTextView tvReceivedAmount;
    @NonNull
    public final RobotoRegularTextView tvSentAmount;
    @NonNull
    public final RobotoMediumTextView tvSettlementAmt;
    @NonNull
    public final RobotoRegularTextView tvType;
    /**
     * Binds a view with this layout, using the default component.
     *
     * @param view View root
     * @return the binding object.
     */
    public static SettlementSmaItemBinding bind(@NonNull View view) {
        // Uses the component set on DataBindingUtil at the moment of the call.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds a view with this layout, using the default component.
     *
     * @param layoutInflater LayoutInflater used to inflate views.
     * @return the inflated binding object.
     */
    @NonNull
    public static SettlementSmaItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a view with this layout and returns a binding, using the default component.
     *
     * @param layoutInflater  LayoutInflater used to inflate views.
     * @param viewGroup       The optional parent to be used for the inflated view hierarchy
     * @param attachToParent  Whether the inflated hierarchy should be attached to the parent.
     * @return the inflated binding object.
     */
    @NonNull
    public static SettlementSmaItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parameter order must match the order of the casts in the subclass constructor; a wrong
     * order goes unnoticed at compile time when two views share a type.
     */
    public SettlementSmaItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llMainLayout, RobotoRegularTextView tvBalance, RobotoRegularTextView tvBalanceStatus, RobotoRegularTextView tvDate, RobotoMediumTextView tvReceivedAmount, RobotoRegularTextView tvSentAmount, RobotoMediumTextView tvSettlementAmt, RobotoRegularTextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMainLayout = llMainLayout;
        this.tvBalance = tvBalance;
        this.tvBalanceStatus = tvBalanceStatus;
        this.tvDate = tvDate;
        this.tvReceivedAmount = tvReceivedAmount;
        this.tvSentAmount = tvSentAmount;
        this.tvSettlementAmt = tvSettlementAmt;
        this.tvType = tvType;
    }

    /**
     * Binds a view with this layout.
     *
     * @param view View root
     * @return the binding object.
     */
    @Deprecated
    public static SettlementSmaItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This throws ClassCastException if the view was not inflated from settlement_sma_item.
        return (SettlementSmaItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.settlement_sma_item);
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
    public static SettlementSmaItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true, viewGroup must not be null.
        return (SettlementSmaItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.settlement_sma_item, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * Inflates and binds a view with this layout, without a parent.
     *
     * @param layoutInflater LayoutInflater used to inflate views.
     * @return the inflated binding object.
     */
    @Deprecated
    @NonNull
    public static SettlementSmaItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Passes no parent and no attach, so the caller must add the root to a view group itself.
        return (SettlementSmaItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.settlement_sma_item, null, false, bindingComponent);
    }

}
