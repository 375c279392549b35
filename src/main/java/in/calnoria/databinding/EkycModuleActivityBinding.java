/*
 * Declares the typed view handles and the bindable status for the ekyc module activity layout,
 * plus static factories that inflate or bind that layout through the data binding framework. The
 * overloads without a component argument fall back to the default binding component and delegate
 * to the deprecated overloads that take one, which are the ones that call the framework.
 * Subclasses supply setMStatus, which decides how a new status reaches the views.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class EkycModuleActivityBinding extends ViewDataBinding {

    @Bindable
    public Status mStatus;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * This is the binding of the included toolbar layout rather than a plain view, so the
     * toolbar's own views are reached through it.
     */
    @NonNull
    public final CspToolbarBinding toolbar;
    @NonNull
    public final RobotoMediumTextView tvTopView;
    public EkycModuleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , CspToolbarBinding toolbar
        , RobotoMediumTextView tvTopView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvTopView = tvTopView;
    }
    public abstract void setMStatus(@Nullable Status MStatus);
    @Nullable
    public Status getMStatus() {
        return mStatus;
    }

    @NonNull
    public static EkycModuleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EkycModuleActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EkycModuleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller has to place the returned
        // root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ekyc_module_activity, null, false, component);
    }

    @Deprecated
    @NonNull
    public static EkycModuleActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ekyc_module_activity, root, attachToParent, component);
    }
    public static EkycModuleActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EkycModuleActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The framework's result is cast to this type, so the view is expected to be the root of
        // an ekyc_module_activity layout.
        return (EkycModuleActivityBinding)ViewDataBinding.bind(component, view, R.layout.ekyc_module_activity);
    }

}
