/*
 * Declares fields for the activity_intro_nsdl layout's views, a bindable Status variable, and
 * static factories that inflate the layout or bind an existing view to it. Both inflate and bind
 * pass this layout's resource ID and a binding component into ViewDataBinding; the overloads
 * without a component use DataBindingUtil's default. A concrete subclass supplies the views to the
 * constructor and implements setMStatus. getMStatus simply reads the stored field.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;

public abstract class ActivityIntroNsdlBinding extends ViewDataBinding {

    @Bindable
    public Status mStatus;

    @NonNull
    public final ConstraintLayout constraintBottom;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iiLanguage;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ProgressBar progressBarweb;
    @NonNull
    public final RobotoBoldTextView textOpenBankAccount;
    @NonNull
    public final View view;
    @NonNull
    public final WebView webView;

    /**
     * Stores the views handed over by the subclass. _localFieldCount goes unchanged to
     * ViewDataBinding as the number of observable fields the subclass tracks.
     */
    public ActivityIntroNsdlBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ConstraintLayout constraintBottom, View divider, ImageView iiLanguage,
                                       ImageView imgBack, ProgressBar progressBarweb,
                                       RobotoBoldTextView textOpenBankAccount, View view, WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintBottom = constraintBottom;
        this.divider = divider;
        this.iiLanguage = iiLanguage;
        this.imgBack = imgBack;
        this.progressBarweb = progressBarweb;
        this.textOpenBankAccount = textOpenBankAccount;
        this.view = view;
        this.webView = webView;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; otherwise root, if given,
     * only supplies layout parameters.
     */
    @NonNull
    public static ActivityIntroNsdlBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIntroNsdlBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityIntroNsdlBinding>inflateInternal(inflater, R.layout.activity_intro_nsdl, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and the default component, so the root view gets no container layout
     * parameters.
     */
    @NonNull
    public static ActivityIntroNsdlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityIntroNsdlBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<ActivityIntroNsdlBinding>inflateInternal(inflater, R.layout.activity_intro_nsdl, null, false, component);
    }

    /**
     * Uses the default component; the view must have been inflated from activity_intro_nsdl.
     */
    public static ActivityIntroNsdlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIntroNsdlBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from this layout.
        return (ActivityIntroNsdlBinding) bind(component, view, R.layout.activity_intro_nsdl);
    }

    /**
     * The concrete binding implements this and decides how a new Status reaches the views.
     */
    public abstract void setMStatus(@Nullable Status mStatus);

    /**
     * Returns the field as stored, which is null when no Status has been assigned.
     */
    @Nullable
    public Status getMStatus() {
        return mStatus;
    }
}
