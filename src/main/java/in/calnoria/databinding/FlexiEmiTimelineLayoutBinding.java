/*
 * Declares the typed view holder for flexi_emi_timeline_layout: two ImageViews, a plain View, a
 * Guideline and ten text views. The fourteen public final fields are set once in the constructor
 * from views the subclass finds by id. The static inflate helpers build the tree from
 * R.layout.flexi_emi_timeline_layout, and bind attaches to an existing one. The layout declares no
 * variables, so only views are exposed. The non-deprecated overloads pass DataBindingUtil's
 * default component to the deprecated ones.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FlexiEmiTimelineLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineCharges;
    @NonNull
    public final ImageView imgCurrentPlanExpiry;
    @NonNull
    public final ImageView imgPayRemain;
    @NonNull
    public final View timelineOne;
    @NonNull
    public final RobotoRegularTextView txtNextDate;
    @NonNull
    public final RobotoMediumTextView txtPaidUpDate;
    @NonNull
    public final RobotoRegularTextView txtPaidUpForDay;
    @NonNull
    public final RobotoRegularTextView txtPaidUpfront;
    @NonNull
    public final RobotoMediumTextView txtPaidUpfrontValue;
    @NonNull
    public final RobotoRegularTextView txtPayAfter;
    @NonNull
    public final RobotoRegularTextView txtPayRemaining;
    @NonNull
    public final RobotoMediumTextView txtPayRemainingValue;
    @NonNull
    public final RobotoMediumTextView txtRemainDate;
    @NonNull
    public final RobotoRegularTextView txtValidTill;

    public FlexiEmiTimelineLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Guideline guidelineCharges, ImageView imgCurrentPlanExpiry,
        ImageView imgPayRemain, View timelineOne, RobotoRegularTextView txtNextDate,
        RobotoMediumTextView txtPaidUpDate, RobotoRegularTextView txtPaidUpForDay,
        RobotoRegularTextView txtPaidUpfront, RobotoMediumTextView txtPaidUpfrontValue,
        RobotoRegularTextView txtPayAfter, RobotoRegularTextView txtPayRemaining,
        RobotoMediumTextView txtPayRemainingValue, RobotoMediumTextView txtRemainDate,
        RobotoRegularTextView txtValidTill) {
        // No observable fields are tracked; each view field below is assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineCharges = guidelineCharges;
        this.imgCurrentPlanExpiry = imgCurrentPlanExpiry;
        this.imgPayRemain = imgPayRemain;
        this.timelineOne = timelineOne;
        this.txtNextDate = txtNextDate;
        this.txtPaidUpDate = txtPaidUpDate;
        this.txtPaidUpForDay = txtPaidUpForDay;
        this.txtPaidUpfront = txtPaidUpfront;
        this.txtPaidUpfrontValue = txtPaidUpfrontValue;
        this.txtPayAfter = txtPayAfter;
        this.txtPayRemaining = txtPayRemaining;
        this.txtPayRemainingValue = txtPayRemainingValue;
        this.txtRemainDate = txtRemainDate;
        this.txtValidTill = txtValidTill;
    }

    @NonNull
    public static FlexiEmiTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so this matches the four-argument form called with it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FlexiEmiTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached until the caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FlexiEmiTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false yields a detached tree, so layout params from a
        // container are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.flexi_emi_timeline_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FlexiEmiTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the tree is added to root, but the binding is still returned
        // rather than root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.flexi_emi_timeline_layout, root, attachToRoot, component);
    }

    public static FlexiEmiTimelineLayoutBinding bind(@NonNull View view) {
        // Looks up the binding for an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FlexiEmiTimelineLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from R.layout.flexi_emi_timeline_layout.
        return (FlexiEmiTimelineLayoutBinding)bind(component, view, R.layout.flexi_emi_timeline_layout);
    }
}
