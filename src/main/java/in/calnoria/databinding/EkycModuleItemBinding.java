/*
 * Declares the view handles and the bindable EkycDashboardDtls value for one ekyc module item,
 * plus static factories that inflate or bind the ekyc_module_item layout. The overloads without a
 * component argument use the default binding component and defer to the deprecated overloads that
 * take one, which are the only ones that call the framework. The item's icon and texts come from
 * ekycModel once a subclass's setEkycModel has set it and a binding pass has run.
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

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.yblekyc.models.EkycDashboardDtls;

public abstract class EkycModuleItemBinding extends ViewDataBinding {

    @Bindable
    public EkycDashboardDtls ekycModel;
    @NonNull
    public final ImageView ivModuleImage;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final RelativeLayout relView;
    @NonNull
    public final RobotoRegularTextView tvModuleDesc;
    @NonNull
    public final RobotoMediumTextView tvModuleName;
    @NonNull
    public final RobotoRegularTextView tvRemarks;
    public EkycModuleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivModuleImage
        , ImageView ivStatus
        , RelativeLayout relView
        , RobotoRegularTextView tvModuleDesc
        , RobotoMediumTextView tvModuleName
        , RobotoRegularTextView tvRemarks
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivModuleImage = ivModuleImage;
        this.ivStatus = ivStatus;
        this.relView = relView;
        this.tvModuleDesc = tvModuleDesc;
        this.tvModuleName = tvModuleName;
        this.tvRemarks = tvRemarks;
    }
    public abstract void setEkycModel(@Nullable EkycDashboardDtls EkycModel);
    @Nullable
    public EkycDashboardDtls getEkycModel() {
        return ekycModel;
    }

    @NonNull
    public static EkycModuleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // When attachToParent is false, root only supplies layout parameters and the caller must
        // add the returned view itself.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EkycModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EkycModuleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.ekyc_module_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static EkycModuleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ekyc_module_item, root, attachToParent, component);
    }
    public static EkycModuleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EkycModuleItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The framework's result is cast to this type, so the view is expected to be the root of
        // an ekyc_module_item layout.
        return (EkycModuleItemBinding)ViewDataBinding.bind(component, view, R.layout.ekyc_module_item);
    }

}
