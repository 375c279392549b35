/*
 * Exposes the seven id-bearing views of the user-details dialog layout as public final fields,
 * which a subclass constructor fills once. The static inflate overloads inflate that layout
 * through inflateInternal and cast the result. The bind overloads wrap a root view that is already
 * inflated. The overloads without a component argument forward DataBindingUtil's default component
 * to the deprecated overloads that take one.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class DialogAxisUserDetailsBinding extends ViewDataBinding {

    /**
     * Subclasses must pass the views in this parameter order, because each argument goes straight
     * into the field of the matching name. _localFieldCount goes to the base class, which uses it
     * to size its tracking of observable fields.
     */
    public DialogAxisUserDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView aadharImg
        , View axisUserLayout
        , AppCompatButton btnConfirm
        , RobotoMediumTextView textCancel
        , RobotoBoldTextView textGetStarted
        , RobotoRegularTextView textReceived
        , View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aadharImg = aadharImg;
        this.axisUserLayout = axisUserLayout;
        this.btnConfirm = btnConfirm;
        this.textCancel = textCancel;
        this.textGetStarted = textGetStarted;
        this.textReceived = textReceived;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public final ImageView aadharImg;

    /**
     * Typed as plain View, so any widget class under this id fits without a cast.
     */
    @NonNull
    public final View axisUserLayout;

    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final RobotoMediumTextView textCancel;

    @NonNull
    public final RobotoBoldTextView textGetStarted;

    @NonNull
    public final RobotoRegularTextView textReceived;

    /**
     * Also a plain View, used only as a divider, with no widget-specific API.
     */
    @NonNull
    public final View viewDivider;

    @NonNull
    public static DialogAxisUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAxisUserDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal building the binding registered for
        // dialog_axis_user_details.
        return (DialogAxisUserDetailsBinding)inflateInternal(inflater, R.layout.dialog_axis_user_details, null, false, bindingComponent);
    }

    @NonNull
    public static DialogAxisUserDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAxisUserDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogAxisUserDetailsBinding)inflateInternal(inflater, R.layout.dialog_axis_user_details, root, attachToRoot, bindingComponent);
    }

    /**
     * view must be the root of a tree inflated from this layout; otherwise the returned binding is
     * not of this type.
     */
    public static DialogAxisUserDetailsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAxisUserDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogAxisUserDetailsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_axis_user_details);
    }

}
