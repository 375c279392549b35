/*
 * Declares the binding for the row_item_bank_outage_dmt2_dashboard layout. It holds seven views
 * and a bindable message node whose setNode a subclass implements. The inflate and bind overloads
 * resolve that layout id through ViewDataBinding, and the short forms supply DataBindingUtil's
 * default component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.dmt2_0.modelclass.ModelBankOutageNotificationsDmt2;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class RowItemBankOutageDmt2DashboardBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setNode and returned by getNode. It stays null until a node is set.
     */
    @Bindable
    public ModelBankOutageNotificationsDmt2.Payload.Msg mNode;
    @NonNull
    public final ImageView ivCategoryImage;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final RelativeLayout relImage;
    @NonNull
    public final RelativeLayout relView1;
    @NonNull
    public final RobotoBoldTextView tvBankName;
    @NonNull
    public final RobotoRegularTextView tvStatus;
    @NonNull
    public final RobotoRegularTextView tvUpDownAgo;

    /**
     * Stores each view the subclass mapped. Nothing here reads the node; the subclass decides
     * which views show it.
     */
    public RowItemBankOutageDmt2DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCategoryImage, ImageView ivStatus, RelativeLayout relImage, RelativeLayout relView1, RobotoBoldTextView tvBankName, RobotoRegularTextView tvStatus, RobotoRegularTextView tvUpDownAgo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCategoryImage = ivCategoryImage;
        this.ivStatus = ivStatus;
        this.relImage = relImage;
        this.relView1 = relView1;
        this.tvBankName = tvBankName;
        this.tvStatus = tvStatus;
        this.tvUpDownAgo = tvUpDownAgo;
    }

    public abstract void setNode(@Nullable ModelBankOutageNotificationsDmt2.Payload.Msg Node);
    @Nullable
    public ModelBankOutageNotificationsDmt2.Payload.Msg getNode() {
        return mNode;
    }

    @NonNull
    public static RowItemBankOutageDmt2DashboardBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated row is added to root; root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowItemBankOutageDmt2DashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RowItemBankOutageDmt2DashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowItemBankOutageDmt2DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by id and returns the binding produced for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_item_bank_outage_dmt2_dashboard, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RowItemBankOutageDmt2DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_item_bank_outage_dmt2_dashboard, null, false, component);
    }

    @Deprecated
    public static RowItemBankOutageDmt2DashboardBinding bind(@NonNull View view, @Nullable Object component) {
        // The component is passed straight to ViewDataBinding.bind, and the cast expects a view
        // inflated from this layout.
        return (RowItemBankOutageDmt2DashboardBinding)ViewDataBinding.bind(component, view, R.layout.row_item_bank_outage_dmt2_dashboard);
    }
}
