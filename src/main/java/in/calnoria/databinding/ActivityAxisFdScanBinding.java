/*
 * Declares the binding for the activity_axis_fd_scan layout. Each view the layout names becomes a
 * final field, and the two included layouts appear as binding objects of their own. Two bindable
 * variables, the screen data object and a Status, feed the layout's expressions. Every static
 * inflate and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id, and the data binding library returns the concrete subclass, which implements the
 * setters and the binding logic. Callers inflate or bind first, then set the variables so the
 * views get refreshed.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.axis.fixed_deeposit.ActivityAxisFdScanData;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityAxisFdScanBinding extends ViewDataBinding {

    @NonNull
    public final RobotoMediumTextView btnStartCapture;

    @NonNull
    public final CheckBox checkBoxAdhar;

    @NonNull
    public final ConstraintLayout constraintMiddleName;

    @NonNull
    public final TextInputEditText editTextCustomerET;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final ImageView imgMiddle;

    @NonNull
    public final ImageView imgViewDevice;

    @NonNull
    public final LinearLayout llCaptureView;

    /**
     * Screen data object. The concrete binding reads its view model for the device image and name,
     * and calls into it from two click listeners. Write it through setCurRef rather than directly
     * so that a rebind is scheduled.
     */
    @Bindable
    public ActivityAxisFdScanData mCurRef;

    /**
     * Network status handed to the included loading view on each rebind; write it through
     * setMStatus so the change is flagged.
     */
    @Bindable
    public Status mStatus;

    /**
     * Binding of the included loading_state layout rather than a plain view, so it carries its own
     * variables and pending bindings.
     */
    @NonNull
    public final LoadingStateBinding loadingView;

    @NonNull
    public final RelativeLayout relBioDevice;

    @NonNull
    public final RobotoBoldTextView textGetStarted;

    @NonNull
    public final TextInputLayout textInputMiddle;

    @NonNull
    public final RobotoRegularTextView textTermProceed;

    /**
     * Binding of the included toolbar_axis_bank_account layout; the toolbar's views are reached
     * through this object.
     */
    @NonNull
    public final ToolbarAxisBankAccountBinding toolbar;

    @NonNull
    public final RobotoRegularTextView tvChange;

    @NonNull
    public final RobotoRegularTextView tvDeviceName;

    @NonNull
    public final View view;

    /**
     * The binding component, root view and count of observed fields go to ViewDataBinding. Every
     * other argument is a view or included binding already located by the subclass and is stored
     * unchanged.
     */
    public ActivityAxisFdScanBinding(Object _bindingComponent, View _root, int _localFieldCount, RobotoMediumTextView btnStartCapture, CheckBox checkBoxAdhar, ConstraintLayout constraintMiddleName, TextInputEditText editTextCustomerET, ImageView imgLogo, ImageView imgMiddle, ImageView imgViewDevice, LinearLayout llCaptureView, LoadingStateBinding loadingView, RelativeLayout relBioDevice, RobotoBoldTextView textGetStarted, TextInputLayout textInputMiddle, RobotoRegularTextView textTermProceed, ToolbarAxisBankAccountBinding toolbar, RobotoRegularTextView tvChange, RobotoRegularTextView tvDeviceName, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStartCapture = btnStartCapture;
        this.checkBoxAdhar = checkBoxAdhar;
        this.constraintMiddleName = constraintMiddleName;
        this.editTextCustomerET = editTextCustomerET;
        this.imgLogo = imgLogo;
        this.imgMiddle = imgMiddle;
        this.imgViewDevice = imgViewDevice;
        this.llCaptureView = llCaptureView;
        this.loadingView = loadingView;
        this.relBioDevice = relBioDevice;
        this.textGetStarted = textGetStarted;
        this.textInputMiddle = textInputMiddle;
        this.textTermProceed = textTermProceed;
        this.toolbar = toolbar;
        this.tvChange = tvChange;
        this.tvDeviceName = tvDeviceName;
        this.view = view;
    }

    /**
     * The concrete binding stores the value, marks it changed and requests a rebind. Null is
     * accepted, and then the device image and name receive null values on the next pass.
     */
    public abstract void setCurRef(@Nullable ActivityAxisFdScanData curRef);

    @Nullable
    public ActivityAxisFdScanData getCurRef() {
        return mCurRef;
    }

    public abstract void setMStatus(@Nullable Status mStatus);

    @Nullable
    public Status getMStatus() {
        return mStatus;
    }

    /**
     * Uses the default binding component. root supplies layout parameters, and with attachToRoot
     * true it also receives the inflated view.
     */
    @NonNull
    public static ActivityAxisFdScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAxisFdScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAxisFdScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAxisFdScanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_axis_fd_scan, null, false, component);
    }

    /**
     * Expects a view inflated from activity_axis_fd_scan, because the lookup goes by that layout
     * id.
     */
    public static ActivityAxisFdScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAxisFdScanBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAxisFdScanBinding)ViewDataBinding.bind(component, view, R.layout.activity_axis_fd_scan);
    }

    @Deprecated
    @NonNull
    public static ActivityAxisFdScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAxisFdScanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_axis_fd_scan, root, attachToRoot, component);
    }
}
