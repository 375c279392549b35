/*
 * Declares the row layout for one upcoming charge, exposing its five views and one bindable
 * PlanDate variable. A subclass supplies setPlanDate, which stores into mPlanDate and schedules a
 * rebind; getPlanDate reads that same field back. Static inflate and bind overloads create or
 * attach the binding for R.layout.plan_upcomingcharges_item and fall back to DataBindingUtil's
 * default component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.prefferedplan.model.PlanDate;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class PlanUpcomingchargesItemBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineCharges;
    @NonNull
    public final ImageView imgCurrentPlanExpiry;
    @NonNull
    public final View timelineOne;
    @NonNull
    public final RobotoRegularTextView txtCurrentPlanExpiry;
    @NonNull
    public final RobotoMediumTextView txtCurrentPlanExpiryValue;
    /**
     * Holds the last value passed to setPlanDate, which may be null; the subclass copies its k and
     * v values into the two text views.
     */
    @Bindable
    public PlanDate mPlanDate;

    public PlanUpcomingchargesItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Guideline guidelineCharges, ImageView imgCurrentPlanExpiry,
        View timelineOne, RobotoRegularTextView txtCurrentPlanExpiry,
        RobotoMediumTextView txtCurrentPlanExpiryValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineCharges = guidelineCharges;
        this.imgCurrentPlanExpiry = imgCurrentPlanExpiry;
        this.timelineOne = timelineOne;
        this.txtCurrentPlanExpiry = txtCurrentPlanExpiry;
        this.txtCurrentPlanExpiryValue = txtCurrentPlanExpiryValue;
    }

    /**
     * Implementations must write mPlanDate, because getPlanDate and the subclass's binding pass
     * both read that field.
     */
    public abstract void setPlanDate(@Nullable PlanDate planDate);

    @Nullable
    public PlanDate getPlanDate() {
        return mPlanDate;
    }

    @NonNull
    public static PlanUpcomingchargesItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, which suits a row that
        // its container will attach itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlanUpcomingchargesItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plan_upcomingcharges_item, root, attachToRoot, component);
    }

    @NonNull
    public static PlanUpcomingchargesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlanUpcomingchargesItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plan_upcomingcharges_item, null, false, component);
    }

    public static PlanUpcomingchargesItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlanUpcomingchargesItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // view must be the root of a plan_upcomingcharges_item layout for the cast to succeed.
        return (PlanUpcomingchargesItemBinding)ViewDataBinding.bind(component, view, R.layout.plan_upcomingcharges_item);
    }
}
