/*
 * Declares the view fields of the plan-confirm-success layout and the static factories that
 * inflate or bind it. The layout has no data variables; its six public fields are views passed in
 * by a subclass constructor. Every inflate and bind overload resolves to a ViewDataBinding call
 * with R.layout.plan_confirm_success, which picks the concrete binding for that layout. Overloads
 * without a component argument supply DataBindingUtil's default component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class PlanConfirmSuccessBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnOkay;
    @NonNull
    public final ConstraintLayout clMilestoneAchieve;
    @NonNull
    public final AppCompatImageView imgGlitter;
    @NonNull
    public final AppCompatImageView imgWin;
    @NonNull
    public final RobotoBoldTextView txtGreeting;
    @NonNull
    public final RobotoRegularTextView txtMsg;

    public PlanConfirmSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btnOkay, ConstraintLayout clMilestoneAchieve,
        AppCompatImageView imgGlitter, AppCompatImageView imgWin,
        RobotoBoldTextView txtGreeting, RobotoRegularTextView txtMsg) {
        // _localFieldCount tells the base class how many observable fields to track; the shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOkay = btnOkay;
        this.clMilestoneAchieve = clMilestoneAchieve;
        this.imgGlitter = imgGlitter;
        this.imgWin = imgWin;
        this.txtGreeting = txtGreeting;
        this.txtMsg = txtMsg;
    }

    @NonNull
    public static PlanConfirmSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters and the caller adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlanConfirmSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plan_confirm_success, root, attachToRoot, component);
    }

    @NonNull
    public static PlanConfirmSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlanConfirmSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false produce a detached view with default layout parameters, which
        // the caller must place in a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.plan_confirm_success, null, false, component);
    }

    public static PlanConfirmSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlanConfirmSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a plan_confirm_success layout for the returned binding to have
        // this type.
        return (PlanConfirmSuccessBinding)ViewDataBinding.bind(component, view, R.layout.plan_confirm_success);
    }
}
