/*
 * Exposes the fixed-deposit confirm-details layout's views, two included bindings (toolbar and
 * loading state) and one bindable variable, mStatus, that the layout reads. Callers get an
 * instance through inflate or bind, which all resolve with R.layout.activity_fd_confirm_details,
 * then push a Status through setMStatus; the subclass records the change and schedules a rebind
 * that passes the value to the loading view. getMStatus only returns the last value set and
 * triggers nothing.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class ActivityFdConfirmDetailsBinding extends ViewDataBinding {

    @NonNull
    public final RobotoMediumTextView accountNumberValue;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final ConstraintLayout constraintBottom;

    @NonNull
    public final RobotoMediumTextView customerNameValue;

    @NonNull
    public final RobotoMediumTextView depositAmountValue;

    @NonNull
    public final LinearLayout llApplicantInfo;

    /**
     * Included loading_state binding; it receives mStatus as its resource on each rebind where the
     * status or everything is dirty.
     */
    @NonNull
    public final LoadingStateBinding loadingView;

    @NonNull
    public final RobotoMediumTextView maturityDateValue;

    @NonNull
    public final RobotoMediumTextView periodDepositValue;

    @NonNull
    public final RobotoMediumTextView startDateValue;

    @NonNull
    public final RobotoBoldTextView textDesc;

    @NonNull
    public final RobotoBoldTextView textTitle;

    /**
     * Included toolbar_spice_axis binding, rebound in the same pass as this binding.
     */
    @NonNull
    public final ToolbarSpiceAxisBinding toolbar;

    /**
     * Set it through setMStatus rather than directly: a direct assignment marks no dirty flag, so
     * nothing would rebind and the loading view would keep its old value.
     */
    @Bindable
    public Status mStatus;

    /**
     * The nine text and layout views, the button and both included bindings are fixed here; the
     * order of the arguments must match the casts in the subclass constructor.
     */
    public ActivityFdConfirmDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RobotoMediumTextView accountNumberValue,
            AppCompatButton btnSubmit, ConstraintLayout constraintBottom,
            RobotoMediumTextView customerNameValue, RobotoMediumTextView depositAmountValue,
            LinearLayout llApplicantInfo, LoadingStateBinding loadingView,
            RobotoMediumTextView maturityDateValue, RobotoMediumTextView periodDepositValue,
            RobotoMediumTextView startDateValue, RobotoBoldTextView textDesc,
            RobotoBoldTextView textTitle, ToolbarSpiceAxisBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountNumberValue = accountNumberValue;
        this.btnSubmit = btnSubmit;
        this.constraintBottom = constraintBottom;
        this.customerNameValue = customerNameValue;
        this.depositAmountValue = depositAmountValue;
        this.llApplicantInfo = llApplicantInfo;
        this.loadingView = loadingView;
        this.maturityDateValue = maturityDateValue;
        this.periodDepositValue = periodDepositValue;
        this.startDateValue = startDateValue;
        this.textDesc = textDesc;
        this.textTitle = textTitle;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityFdConfirmDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attachToRoot false, so the returned root view is attached nowhere
        // until the caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFdConfirmDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFdConfirmDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are forwarded unchanged; with attachToRoot true the inflated tree
        // is added to root.
        return ViewDataBinding.<ActivityFdConfirmDetailsBinding>inflateInternal(inflater, R.layout.activity_fd_confirm_details, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityFdConfirmDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityFdConfirmDetailsBinding>inflateInternal(inflater, R.layout.activity_fd_confirm_details, null, false, component);
    }

    public static ActivityFdConfirmDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFdConfirmDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from activity_fd_confirm_details, since the binding is looked up by
        // that layout id.
        return (ActivityFdConfirmDetailsBinding)bind(component, view, R.layout.activity_fd_confirm_details);
    }

    /**
     * Abstract so the subclass can pair storing the value with setting its dirty bit and
     * requesting a rebind.
     */
    public abstract void setMStatus(@Nullable Status MStatus);

    @Nullable
    public Status getMStatus() {
        // Returns null until setMStatus has been called with a value.
        return mStatus;
    }
}
