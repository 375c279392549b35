/*
 * Abstract binding for the activity_a_o_b_video_kyc layout. It holds final references to the views
 * the layout marks, including the included aob_toolbar binding, and offers static factories that
 * inflate or bind that layout. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityAOBVideoKycBinding extends ViewDataBinding {

    @NonNull
    public final RobotoRegularTextView accountButton;

    @NonNull
    public final LinearLayout bindingLL;

    @NonNull
    public final RobotoRegularTextView bindingText;

    @NonNull
    public final CardView helpFab;

    @NonNull
    public final LinearLayout newuserLoginLayout;

    @NonNull
    public final RobotoMediumTextView proceed;

    @NonNull
    public final AobToolbarBinding toolbar;

    @NonNull
    public final NestedScrollView topbar;

    /**
     * Called by the concrete subclass with views it has already looked up. _localFieldCount tells
     * the base class how many observed slots to track, and each view field is assigned once here.
     */
    public ActivityAOBVideoKycBinding(Object _bindingComponent, View _root, int _localFieldCount, RobotoRegularTextView accountButton, LinearLayout bindingLL, RobotoRegularTextView bindingText, CardView helpFab, LinearLayout newuserLoginLayout, RobotoMediumTextView proceed, AobToolbarBinding toolbar, NestedScrollView topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountButton = accountButton;
        this.bindingLL = bindingLL;
        this.bindingText = bindingText;
        this.helpFab = helpFab;
        this.newuserLoginLayout = newuserLoginLayout;
        this.proceed = proceed;
        this.toolbar = toolbar;
        this.topbar = topbar;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the caller must add the
     * returned root view to a parent itself.
     */
    @NonNull
    public static ActivityAOBVideoKycBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAOBVideoKycBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAOBVideoKycBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because this layout id resolves to a subclass of this type; a view
        // from another layout would fail the cast.
        return (ActivityAOBVideoKycBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_a_o_b_video_kyc, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAOBVideoKycBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return (ActivityAOBVideoKycBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_a_o_b_video_kyc, null, false, component);
    }

    /**
     * Binds a view that already holds this layout, using the default component.
     */
    public static ActivityAOBVideoKycBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up or creates the binding for view under the activity_a_o_b_video_kyc layout id, using
     * the given component.
     */
    @Deprecated
    public static ActivityAOBVideoKycBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAOBVideoKycBinding) ViewDataBinding.bind(component, view, R.layout.activity_a_o_b_video_kyc);
    }
}
