/*
 * Declares the binding for the featured-plans content layout: a RecyclerView, two text views, and
 * a bindable PlanDetails variable stored in mTablePayLoad. setTablePayLoad is left to a subclass.
 * getTablePayLoad returns whatever that setter last stored, or null before any call. Static
 * inflate and bind overloads use R.layout.plans_featured_content and supply DataBindingUtil's
 * default component when none is given.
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

import spice.mudra.prefferedplan.model.PlanDetails;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class PlansFeaturedContentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recylerviewContent;
    @NonNull
    public final RobotoMediumTextView remarks;
    @NonNull
    public final RobotoMediumTextView txtSpecialPlan;
    /**
     * Written only through the subclass's setTablePayLoad; it stays null until that is called.
     */
    @Bindable
    public PlanDetails mTablePayLoad;

    public PlansFeaturedContentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recylerviewContent, RobotoMediumTextView remarks,
        RobotoMediumTextView txtSpecialPlan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recylerviewContent = recylerviewContent;
        this.remarks = remarks;
        this.txtSpecialPlan = txtSpecialPlan;
    }

    /**
     * Implementations must store the value in mTablePayLoad, because getTablePayLoad returns that
     * field directly.
     */
    public abstract void setTablePayLoad(@Nullable PlanDetails tablePayLoad);

    @Nullable
    public PlanDetails getTablePayLoad() {
        return mTablePayLoad;
    }

    @NonNull
    public static PlansFeaturedContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlansFeaturedContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plans_featured_content, root, attachToRoot, component);
    }

    @NonNull
    public static PlansFeaturedContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlansFeaturedContentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false give a detached view with default layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.plans_featured_content, null, false, component);
    }

    public static PlansFeaturedContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlansFeaturedContentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view must be the root of a plans_featured_content layout for the cast to succeed.
        return (PlansFeaturedContentBinding)ViewDataBinding.bind(component, view, R.layout.plans_featured_content);
    }
}
