/*
 * Binding class for the fd nominee details layout. It holds view references for that screen's
 * buttons, images, texts and spinner, two included bindings, and a bindable mStatus. Static
 * inflate and bind methods pass R.layout.activity_fd_nominee_details to ViewDataBinding, which
 * produces the concrete subclass. That subclass hands the views to the constructor and implements
 * setMStatus, so how the status reaches the views is decided there.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.custom_bar_chart.NoSwipeViewPager;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract, so callers keep this type while the library supplies the implementation with the
 * rebinding logic.
 */
public abstract class ActivityFdNomineeDetailsBinding extends ViewDataBinding {

    /**
     * Public field: writing it directly bypasses setMStatus, so no rebind is requested for that
     * change.
     */
    @Bindable
    public Status mStatus;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final ConstraintLayout constaintExistNominee;

    @NonNull
    public final ConstraintLayout constraintBottom;

    @NonNull
    public final ConstraintLayout constraintMain;

    @NonNull
    public final ConstraintLayout constraintReasonNominee;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final ImageView imgNominee;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final ImageView ivSelectNew;

    @NonNull
    public final ImageView ivUnselect;

    @NonNull
    public final ImageView ivUnselectNew;

    /**
     * Binding of an included layout rather than a view, carrying its own bindings separate from
     * this one.
     */
    @NonNull
    public final LoadingStateBinding loadingView;

    @NonNull
    public final RobotoRegularTextView occupationNominee;

    @NonNull
    public final RelativeLayout relativeNominee;

    @NonNull
    public final Spinner spnNomineeReason;

    @NonNull
    public final RobotoBoldTextView textCustomer;

    @NonNull
    public final RobotoBoldTextView textCustomerNew;

    @NonNull
    public final RobotoRegularTextView textNo;

    @NonNull
    public final RobotoRegularTextView textNoAdd;

    @NonNull
    public final RobotoRegularTextView textYes;

    @NonNull
    public final RobotoRegularTextView textYesAdd;

    /**
     * Also an included layout's binding, with its own views reached through this field.
     */
    @NonNull
    public final ToolbarAxisBankAccountBinding toolbar;

    @NonNull
    public final NoSwipeViewPager vp;

    /**
     * Views arrive in parameter order from the subclass, so adding or removing a view means
     * changing this signature and that call together; _localFieldCount goes straight to the base
     * class.
     */
    public ActivityFdNomineeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnSubmit, ConstraintLayout constaintExistNominee, ConstraintLayout constraintBottom, ConstraintLayout constraintMain, ConstraintLayout constraintReasonNominee, ImageView imgLogo, ImageView imgNominee, ImageView ivSelect, ImageView ivSelectNew, ImageView ivUnselect, ImageView ivUnselectNew, LoadingStateBinding loadingView, RobotoRegularTextView occupationNominee, RelativeLayout relativeNominee, Spinner spnNomineeReason, RobotoBoldTextView textCustomer, RobotoBoldTextView textCustomerNew, RobotoRegularTextView textNo, RobotoRegularTextView textNoAdd, RobotoRegularTextView textYes, RobotoRegularTextView textYesAdd, ToolbarAxisBankAccountBinding toolbar, NoSwipeViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.constaintExistNominee = constaintExistNominee;
        this.constraintBottom = constraintBottom;
        this.constraintMain = constraintMain;
        this.constraintReasonNominee = constraintReasonNominee;
        this.imgLogo = imgLogo;
        this.imgNominee = imgNominee;
        this.ivSelect = ivSelect;
        this.ivSelectNew = ivSelectNew;
        this.ivUnselect = ivUnselect;
        this.ivUnselectNew = ivUnselectNew;
        this.loadingView = loadingView;
        this.occupationNominee = occupationNominee;
        this.relativeNominee = relativeNominee;
        this.spnNomineeReason = spnNomineeReason;
        this.textCustomer = textCustomer;
        this.textCustomerNew = textCustomerNew;
        this.textNo = textNo;
        this.textNoAdd = textNoAdd;
        this.textYes = textYes;
        this.textYesAdd = textYesAdd;
        this.toolbar = toolbar;
        this.vp = vp;
    }

    /**
     * The only way to change mStatus that also lets the implementation schedule a rebind.
     */
    public abstract void setMStatus(@Nullable Status mStatus);

    /**
     * Returns the stored field, so it is null until a setter call or direct write.
     */
    @Nullable
    public Status getMStatus() {
        return mStatus;
    }

    /**
     * Delegates with the library's default component; attachToRoot decides whether the inflated
     * root is added to root.
     */
    @NonNull
    public static ActivityFdNomineeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attaching, through the two-argument component overload.
     */
    @NonNull
    public static ActivityFdNomineeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component form; inflateInternal inflates the layout and returns the binding cast to
     * this class.
     */
    @Deprecated
    @NonNull
    public static ActivityFdNomineeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFdNomineeDetailsBinding>inflateInternal(inflater, R.layout.activity_fd_nominee_details, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ActivityFdNomineeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFdNomineeDetailsBinding>inflateInternal(inflater, R.layout.activity_fd_nominee_details, null, false, component);
    }

    /**
     * For a view already inflated from this layout, with the default component.
     */
    public static ActivityFdNomineeDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFdNomineeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for this layout id on view and casts it to this type.
        return (ActivityFdNomineeDetailsBinding)bind(component, view, R.layout.activity_fd_nominee_details);
    }
}
