/*
 * Declares a typed holder for the views of the activity_rekyc_status_details layout and one
 * bindable Status variable. Static inflate and bind methods create or attach that layout through
 * ViewDataBinding; the non-deprecated ones add the default component from DataBindingUtil. View
 * fields are set once in the constructor, and setResource is left to a concrete subclass.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityRekycStatusDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView helpIV;
    @NonNull
    public final LottieAnimationView imgPaymentConfirm;
    /**
     * Binding of an included layout, not a View; its views and variables are reached through this
     * object.
     */
    @NonNull
    public final LoadingStateBinding loadingView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final RobotoMediumTextView tvHeading;
    @NonNull
    public final LinearLayout layTime;
    @NonNull
    public final RobotoRegularTextView name;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout supportLL;
    @NonNull
    public final RobotoRegularTextView tittle;
    @NonNull
    public final RobotoBoldTextView tvTime;
    @NonNull
    public final RobotoBoldTextView tvTitle;
    /**
     * Last value given to setResource, null until set; getResource returns it unchanged.
     */
    @Bindable
    public Status mResource;

    /**
     * Assigns each argument to the field of the same name. The parameter order differs from the
     * field order, with loadingView coming after layTime, so callers must follow this signature
     * rather than the field list.
     */
    public ActivityRekycStatusDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView helpIV, LottieAnimationView imgPaymentConfirm, ImageView ivClose, ImageView ivLogo,
            RobotoMediumTextView tvHeading, LinearLayout layTime, LoadingStateBinding loadingView, RobotoRegularTextView name,
            RecyclerView recyclerView, LinearLayout supportLL, RobotoRegularTextView tittle,
            RobotoBoldTextView tvTime, RobotoBoldTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpIV = helpIV;
        this.imgPaymentConfirm = imgPaymentConfirm;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.tvHeading = tvHeading;
        this.layTime = layTime;
        this.loadingView = loadingView;
        this.name = name;
        this.recyclerView = recyclerView;
        this.supportLL = supportLL;
        this.tittle = tittle;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates under root with the default component; attachToRoot decides whether the new root
     * view is added to root.
     */
    @NonNull
    public static ActivityRekycStatusDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRekycStatusDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving placement of the root view to the
        // caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view of this layout that is already inflated instead of inflating a new one.
     */
    public static ActivityRekycStatusDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRekycStatusDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_rekyc_status_details and returns the binding
        // for it, typed to this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_rekyc_status_details, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityRekycStatusDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_rekyc_status_details, null, false, component);
    }

    @Deprecated
    public static ActivityRekycStatusDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general ViewDataBinding result to this layout's binding type.
        return (ActivityRekycStatusDetailsBinding)ViewDataBinding.bind(component, view, R.layout.activity_rekyc_status_details);
    }

    /**
     * Implementations store resource into mResource and decide how the change reaches the views.
     */
    public abstract void setResource(@Nullable Status resource);

    @Nullable
    public Status getResource() {
        return mResource;
    }
}
