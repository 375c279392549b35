/*
 * Declares the binding for the row_item_bank_outage layout. It holds the two bound views and the
 * bindable node, and leaves setNode to the subclass that writes the views. Each static inflate and
 * bind method ends in ViewDataBinding with this layout id; the shorter forms only add
 * DataBindingUtil's default component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.wallethistorynew.responses.NetworkModelBankOutage;

public abstract class RowItemBankOutageBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setNode and returned by getNode. It stays null until a node is set.
     */
    @Bindable
    public NetworkModelBankOutage.OutageData mNode;
    @NonNull
    public final ImageView ivBankIcon;
    @NonNull
    public final RobotoRegularTextView outageText;

    /**
     * The subclass passes in the views after mapping them from the layout. _localFieldCount is the
     * number of observable fields that subclass tracks.
     */
    public RowItemBankOutageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBankIcon, RobotoRegularTextView outageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBankIcon = ivBankIcon;
        this.outageText = outageText;
    }

    public abstract void setNode(@Nullable NetworkModelBankOutage.OutageData Node);
    @Nullable
    public NetworkModelBankOutage.OutageData getNode() {
        return mNode;
    }

    @NonNull
    public static RowItemBankOutageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated row is added to root; root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowItemBankOutageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RowItemBankOutageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowItemBankOutageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by id and returns the binding produced for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_item_bank_outage, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RowItemBankOutageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_item_bank_outage, null, false, component);
    }

    @Deprecated
    public static RowItemBankOutageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects a view inflated from row_item_bank_outage.
        return (RowItemBankOutageBinding)ViewDataBinding.bind(component, view, R.layout.row_item_bank_outage);
    }
}
