/*
 * Typed view holder for the VIP plans layout, with five view references and no variables, so there
 * is no setter and binding it only supplies views. Subclasses pass the located views into the
 * constructor in the declared order. The static inflate and bind overloads create or wrap the
 * fragment_vip_plans layout, and the forms without a component argument forward to
 * DataBindingUtil's default component.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentVipPlansBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline1;

    @NonNull
    public final android.widget.LinearLayout hsvVipFeaturesValue;

    @NonNull
    public final android.widget.LinearLayout llVipFeatures;

    /**
     * Typed as RecyclerView, so like rvSppPlanFeatureList it needs an adapter before it shows any
     * rows.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView llVipFeaturesValue;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSppPlanFeatureList;

    /**
     * Argument order must match the field order; the two RecyclerView parameters sit side by side,
     * so swapping them compiles but crosses the lists.
     */
    public FragmentVipPlansBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline1
        , android.widget.LinearLayout hsvVipFeaturesValue
        , android.widget.LinearLayout llVipFeatures
        , androidx.recyclerview.widget.RecyclerView llVipFeaturesValue
        , androidx.recyclerview.widget.RecyclerView rvSppPlanFeatureList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline1 = guideline1;
        this.hsvVipFeaturesValue = hsvVipFeaturesValue;
        this.llVipFeatures = llVipFeatures;
        this.llVipFeaturesValue = llVipFeaturesValue;
        this.rvSppPlanFeatureList = rvSppPlanFeatureList;
    }

    @NonNull
    public static FragmentVipPlansBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentVipPlansBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout resource and casts the base result to this type; attachToRoot
        // decides whether root becomes the parent or only lends layout parameters.
        return (FragmentVipPlansBinding)inflateInternal(inflater, in.calnoria.R.layout.fragment_vip_plans, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVipPlansBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentVipPlansBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view comes back unattached and without container layout parameters.
        return (FragmentVipPlansBinding)inflateInternal(inflater, in.calnoria.R.layout.fragment_vip_plans, null, false, component);
    }
    public static FragmentVipPlansBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentVipPlansBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentVipPlansBinding)bind(component, view, in.calnoria.R.layout.fragment_vip_plans);
    }
}
