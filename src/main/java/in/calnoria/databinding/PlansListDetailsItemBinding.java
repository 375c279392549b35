/*
 * Declares the typed handle for plans_list_details_item: one light-weight text view and a bindable
 * PlanPoints payload, where the other plan layouts here carry PlanDetails. A subclass supplies
 * setPlanPoints, and getPlanPoints returns the stored value, or null before any set. The static
 * inflate and bind overloads reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the plans_list_details_item layout id, taking DataBindingUtil's default component when none is
 * given.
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

import in.calnoria.R;

public abstract class PlansListDetailsItemBinding extends ViewDataBinding {
    
    // field variables
    @NonNull
    public final spice.mudra.utils.RobotoLightTextView txtPlanInfo;

    /**
     * Written by the subclass setter and read back unchanged by getPlanPoints.
     */
    @Bindable
    public spice.mudra.prefferedplan.model.PlanPoints mPlanPoints;

    public PlansListDetailsItemBinding(Object component, View view, int localFieldCount, 
        spice.mudra.utils.RobotoLightTextView txtPlanInfo) {
        // localFieldCount goes to ViewDataBinding unchanged.
        super(component, view, localFieldCount);
        
        this.txtPlanInfo = txtPlanInfo;
        
    }

    public abstract void setPlanPoints(@Nullable spice.mudra.prefferedplan.model.PlanPoints PlanPoints);

    @Nullable
    public spice.mudra.prefferedplan.model.PlanPoints getPlanPoints() {
        return mPlanPoints;
    }

    @NonNull
    public static PlansListDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes through the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlansListDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and unattached, so the caller must add the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlansListDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plans_list_details_item, null, false, component);
    }

    public static PlansListDetailsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlansListDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the binding found for this layout id is a
        // PlansListDetailsItemBinding.
        return (PlansListDetailsItemBinding)ViewDataBinding.bind(component, view, R.layout.plans_list_details_item);
    }

    @Deprecated
    @NonNull
    public static PlansListDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root becomes the parent; when false, root only supplies
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.plans_list_details_item, root, attachToRoot, component);
    }
}
