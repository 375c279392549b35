/*
 * Declares the typed view holder for the item_commission layout, exposing its two text views as
 * final fields that the concrete subclass fills through the constructor. The static bind and
 * inflate methods get an instance through ViewDataBinding for R.layout.item_commission and cast
 * it. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public abstract class ItemCommissionBinding extends ViewDataBinding {

    @NonNull
    public final RobotoRegularTextView tvComm;

    @NonNull
    public final RobotoRegularTextView tvSlab;


    public ItemCommissionBinding(Object bindingComponent, View root, int localFieldCount, RobotoRegularTextView tvComm, RobotoRegularTextView tvSlab) {
        super(bindingComponent, root, localFieldCount);
        this.tvComm = tvComm;

        this.tvSlab = tvSlab;
    }


    @NonNull
    public static ItemCommissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommissionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ItemCommissionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view instead of inflating a new one, so the view tree must
        // come from R.layout.item_commission for the cast to hold.
        return (ItemCommissionBinding) ViewDataBinding.bind(component, view, R.layout.item_commission);
    }

    @Deprecated
    @NonNull
    public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCommissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_commission, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a container itself.
        return (ItemCommissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_commission, null, false, component);
    }
}
