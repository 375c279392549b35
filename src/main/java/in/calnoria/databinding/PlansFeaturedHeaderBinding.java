/*
 * Declares the typed handle for the plans_featured_header layout: one RecyclerView field and a
 * bindable PlanDetails payload whose setter a subclass supplies. The static inflate and bind
 * overloads funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id, taking the default component from DataBindingUtil when none is passed. getTablePayLoad
 * returns whatever the setter last stored, or null before any call.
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

public abstract class PlansFeaturedHeaderBinding extends ViewDataBinding {
    
    // field variables
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recylerviewHeader;

    @Bindable
    public spice.mudra.prefferedplan.model.PlanDetails mTablePayLoad;

    public PlansFeaturedHeaderBinding(Object component, View view, int localFieldCount, 
        androidx.recyclerview.widget.RecyclerView recylerviewHeader) {
        // localFieldCount goes to ViewDataBinding unchanged; the Impl subclass passes 0.
        super(component, view, localFieldCount);
        
        this.recylerviewHeader = recylerviewHeader;
        
    }

    public abstract void setTablePayLoad(@Nullable spice.mudra.prefferedplan.model.PlanDetails TablePayLoad);

    @Nullable
    public spice.mudra.prefferedplan.model.PlanDetails getTablePayLoad() {
        return mTablePayLoad;
    }

    @NonNull
    public static PlansFeaturedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, so this path also ends in inflateInternal with
        // the header layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlansFeaturedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached and without a parent's layout params, so
        // the caller must add the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlansFeaturedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plans_featured_header, null, false, component);
    }

    public static PlansFeaturedHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlansFeaturedHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only when the binding found for this layout id is a
        // PlansFeaturedHeaderBinding.
        return (PlansFeaturedHeaderBinding)ViewDataBinding.bind(component, view, R.layout.plans_featured_header);
    }

    @Deprecated
    @NonNull
    public static PlansFeaturedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated root is added to root; when false, root only
        // supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.plans_featured_header, root, attachToRoot, component);
    }
}
