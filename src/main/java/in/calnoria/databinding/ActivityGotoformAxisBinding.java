/*
 * Base binding for the activity_gotoform_axis layout. It exposes the id-bearing views and the
 * included toolbar and loading bindings as public final fields, and it declares no bindable
 * variable. The static inflate and bind methods name the layout resource and let ViewDataBinding
 * build the generated subclass. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated overloads, which do the work.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityGotoformAxisBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnSubmit;
    @NonNull
    public final ConstraintLayout constraintArrroved;
    @NonNull
    public final ImageView imgTick;
    /**
     * Binding of the included loading layout rather than a view.
     */
    @NonNull
    public final LoadingStateBinding loadingView;
    @NonNull
    public final RecyclerView recyclerTds;
    @NonNull
    public final RobotoBoldTextView textGetStarted;
    @NonNull
    public final RobotoRegularTextView textHelp;
    @NonNull
    public final RobotoRegularTextView textKycApproved;
    /**
     * Binding of the included cico_toolbar layout rather than a view.
     */
    @NonNull
    public final CicoToolbarBinding toolbar;

    /**
     * The local field count goes to ViewDataBinding, which sizes its per-field change listeners by
     * it. Each view arrives already found and is kept final.
     */
    public ActivityGotoformAxisBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnSubmit, ConstraintLayout constraintArrroved, ImageView imgTick,
        LoadingStateBinding loadingView, RecyclerView recyclerTds,
        RobotoBoldTextView textGetStarted, RobotoRegularTextView textHelp,
        RobotoRegularTextView textKycApproved, CicoToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.constraintArrroved = constraintArrroved;
        this.imgTick = imgTick;
        this.loadingView = loadingView;
        this.recyclerTds = recyclerTds;
        this.textGetStarted = textGetStarted;
        this.textHelp = textHelp;
        this.textKycApproved = textKycApproved;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityGotoformAxisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGotoformAxisBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the tree stays unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityGotoformAxisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_gotoform_axis and returns the binding built for it,
        // typed as this class.
        return ViewDataBinding.<ActivityGotoformAxisBinding>inflateInternal(inflater, in.calnoria.R.layout.activity_gotoform_axis, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityGotoformAxisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityGotoformAxisBinding>inflateInternal(inflater, in.calnoria.R.layout.activity_gotoform_axis, null, false, component);
    }

    /**
     * For a view already inflated from activity_gotoform_axis, using the default component.
     */
    public static ActivityGotoformAxisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGotoformAxisBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells ViewDataBinding which generated binding to build for the view. The
        // result is cast to this type.
        return (ActivityGotoformAxisBinding)bind(component, view, in.calnoria.R.layout.activity_gotoform_axis);
    }
}
