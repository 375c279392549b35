/*
 * Declares the typed handle for plans_featured_item_header: a Space and three text views of light,
 * bold and medium weight, plus a bindable PlanDetails payload. The constructor copies the four
 * views into final fields in the order emptySpace, txtPlanDuration, txtPlanName, txtPlanPrice, and
 * a subclass must pass them in that order. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the plans_featured_item_header
 * layout id, falling back to DataBindingUtil's default component.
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

public abstract class PlansFeaturedItemHeaderBinding extends ViewDataBinding {
    
    // field variables
    @NonNull
    public final android.widget.Space emptySpace;
    @NonNull
    public final spice.mudra.utils.RobotoLightTextView txtPlanDuration;
    @NonNull
    public final spice.mudra.utils.RobotoBoldTextView txtPlanName;
    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView txtPlanPrice;

    /**
     * Null until the subclass setter stores a value; getTablePayLoad returns it as is.
     */
    @Bindable
    public spice.mudra.prefferedplan.model.PlanDetails mTablePayLoad;

    public PlansFeaturedItemHeaderBinding(Object component, View view, int localFieldCount, 
        android.widget.Space emptySpace, spice.mudra.utils.RobotoLightTextView txtPlanDuration, spice.mudra.utils.RobotoBoldTextView txtPlanName, spice.mudra.utils.RobotoMediumTextView txtPlanPrice) {
        // localFieldCount goes to ViewDataBinding unchanged; the Impl subclass passes 0.
        super(component, view, localFieldCount);
        
        // The four view parameters all have different types, so passing them in the wrong order
        // fails to compile instead of silently swapping views.
        this.emptySpace = emptySpace;
        this.txtPlanDuration = txtPlanDuration;
        this.txtPlanName = txtPlanName;
        this.txtPlanPrice = txtPlanPrice;
        
    }

    public abstract void setTablePayLoad(@Nullable spice.mudra.prefferedplan.model.PlanDetails TablePayLoad);

    @Nullable
    public spice.mudra.prefferedplan.model.PlanDetails getTablePayLoad() {
        return mTablePayLoad;
    }

    @NonNull
    public static PlansFeaturedItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlansFeaturedItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated unattached and without parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlansFeaturedItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plans_featured_item_header, null, false, component);
    }

    public static PlansFeaturedItemHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlansFeaturedItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the binding found for this layout id is a
        // PlansFeaturedItemHeaderBinding.
        return (PlansFeaturedItemHeaderBinding)ViewDataBinding.bind(component, view, R.layout.plans_featured_item_header);
    }

    @Deprecated
    @NonNull
    public static PlansFeaturedItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here. attachToRoot decides whether root becomes the parent
        // or only supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.plans_featured_item_header, root, attachToRoot, component);
    }
}
