/*
 * Connects the fd deposit created screen layout to typed view references for Android data binding.
 * Every static inflate and bind method hands the layout id R.layout.activity_fd_deposit_created to
 * ViewDataBinding, and the library then builds the concrete subclass that fills the view fields
 * through the constructor. The only bindable state is mStatus, which changes through the abstract
 * setMStatus. That setter's implementation marks the value dirty and schedules a rebind that
 * forwards it to the included loading layout.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Subclasses supply setMStatus and the binding logic, so callers can hold this type and use its
 * view fields without naming the subclass.
 */
public abstract class ActivityFdDepositCreatedBinding extends ViewDataBinding {

    /**
     * Public and mutable: a direct assignment skips the setter, sets no dirty bit and does not
     * reach the views; only setMStatus triggers a rebind.
     */
    @Bindable
    public Status mStatus;

    @NonNull
    public final RobotoRegularTextView applicationDate;

    @NonNull
    public final RobotoRegularTextView applicationId;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final ConstraintLayout constraintWaening;

    @NonNull
    public final RobotoMediumTextView depositAmountValue;

    @NonNull
    public final View divider;

    @NonNull
    public final RobotoMediumTextView fbBookingDateValue;

    @NonNull
    public final RobotoMediumTextView fdAccountNumberValue;

    @NonNull
    public final ImageView imgDeposit;

    @NonNull
    public final ImageView imgSuccess;

    @NonNull
    public final RobotoMediumTextView interestRateValue;

    @NonNull
    public final LinearLayout layoutPrintReceipt;

    @NonNull
    public final LinearLayout llAccountCreated;

    @NonNull
    public final LinearLayout llApplicantInfo;

    @NonNull
    public final LinearLayout llBackHome;

    /**
     * An included layout's binding rather than a plain view, so it has its own pending bindings
     * and lifecycle owner for the subclass to drive.
     */
    @NonNull
    public final LoadingStateBinding loadingView;

    @NonNull
    public final RobotoMediumTextView maturityAmountValue;

    @NonNull
    public final RobotoMediumTextView maturityDateValue;

    @NonNull
    public final RobotoMediumTextView maturityInstructionBalue;

    @NonNull
    public final RobotoBoldTextView textStatus;

    @NonNull
    public final RobotoRegularTextView textTitleWarning;

    @NonNull
    public final View viewShadow;

    /**
     * The subclass passes views it has already located and cast, by position, so the parameter
     * order here must match the order of its call; _localFieldCount tells the base class how many
     * observable fields it tracks.
     */
    public ActivityFdDepositCreatedBinding(Object _bindingComponent, View _root, int _localFieldCount, RobotoRegularTextView applicationDate, RobotoRegularTextView applicationId, Button btnDone, ConstraintLayout constraintWaening, RobotoMediumTextView depositAmountValue, View divider, RobotoMediumTextView fbBookingDateValue, RobotoMediumTextView fdAccountNumberValue, ImageView imgDeposit, ImageView imgSuccess, RobotoMediumTextView interestRateValue, LinearLayout layoutPrintReceipt, LinearLayout llAccountCreated, LinearLayout llApplicantInfo, LinearLayout llBackHome, LoadingStateBinding loadingView, RobotoMediumTextView maturityAmountValue, RobotoMediumTextView maturityDateValue, RobotoMediumTextView maturityInstructionBalue, RobotoBoldTextView textStatus, RobotoRegularTextView textTitleWarning, View viewShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applicationDate = applicationDate;
        this.applicationId = applicationId;
        this.btnDone = btnDone;
        this.constraintWaening = constraintWaening;
        this.depositAmountValue = depositAmountValue;
        this.divider = divider;
        this.fbBookingDateValue = fbBookingDateValue;
        this.fdAccountNumberValue = fdAccountNumberValue;
        this.imgDeposit = imgDeposit;
        this.imgSuccess = imgSuccess;
        this.interestRateValue = interestRateValue;
        this.layoutPrintReceipt = layoutPrintReceipt;
        this.llAccountCreated = llAccountCreated;
        this.llApplicantInfo = llApplicantInfo;
        this.llBackHome = llBackHome;
        this.loadingView = loadingView;
        this.maturityAmountValue = maturityAmountValue;
        this.maturityDateValue = maturityDateValue;
        this.maturityInstructionBalue = maturityInstructionBalue;
        this.textStatus = textStatus;
        this.textTitleWarning = textTitleWarning;
        this.viewShadow = viewShadow;
    }

    /**
     * The implementation stores the value, sets a dirty bit and requests a rebind, so the views
     * change only once executeBindings runs.
     */
    public abstract void setMStatus(@Nullable Status mStatus);

    /**
     * Returns the field as stored, so it reflects the last setter call or direct write, and it is
     * null until either happens.
     */
    @Nullable
    public Status getMStatus() {
        return mStatus;
    }

    /**
     * Uses the library's default component; when attachToRoot is true the inflated root is added
     * to root, as LayoutInflater does.
     */
    @NonNull
    public static ActivityFdDepositCreatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to place the returned root
     * view.
     */
    @NonNull
    public static ActivityFdDepositCreatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload taking an explicit component; inflateInternal inflates the layout and returns its
     * binding typed as this class.
     */
    @Deprecated
    @NonNull
    public static ActivityFdDepositCreatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFdDepositCreatedBinding>inflateInternal(inflater, R.layout.activity_fd_deposit_created, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityFdDepositCreatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFdDepositCreatedBinding>inflateInternal(inflater, R.layout.activity_fd_deposit_created, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static ActivityFdDepositCreatedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFdDepositCreatedBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the library returns for this layout id to this type.
        return (ActivityFdDepositCreatedBinding)bind(component, view, R.layout.activity_fd_deposit_created);
    }
}
