/*
 * Typed view holder for the activity_sweap_nsdl layout. It holds the layout's views, the included
 * toolbar as its own nested binding, and a bindable Status in mStatus. The subclass implements
 * setMStatus to record the value and schedule a rebind; getMStatus just reads the field. The
 * static factories resolve the layout through R.layout.activity_sweap_nsdl via ViewDataBinding,
 * defaulting to DataBindingUtil.getDefaultComponent().
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivitySweapNsdlBinding extends ViewDataBinding {

    @Bindable
    public Status mStatus;

    @NonNull
    public final ConstraintLayout constraintBottom;

    @NonNull
    public final ConstraintLayout constraintDontWant;

    @NonNull
    public final View divider;

    @NonNull
    public final RobotoRegularTextView termsAndCond;

    @NonNull
    public final RobotoBoldTextView textDontWantActivate;

    @NonNull
    public final RobotoBoldTextView textOpenBankAccount;

    /**
     * A nested binding rather than a View. The toolbar's views are reached through this object's
     * own fields.
     */
    @NonNull
    public final ToolbarAxisBankAccountBinding toolbar;

    @NonNull
    public final View view;

    @NonNull
    public final WebView webView;

    /**
     * The parameter order must match the casts in ActivitySweapNsdlBindingImpl's constructor.
     * toolbar arrives already built from its included layout.
     */
    public ActivitySweapNsdlBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintBottom, ConstraintLayout constraintDontWant, View divider, RobotoRegularTextView termsAndCond, RobotoBoldTextView textDontWantActivate, RobotoBoldTextView textOpenBankAccount, ToolbarAxisBankAccountBinding toolbar, View view, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintBottom = constraintBottom;
        this.constraintDontWant = constraintDontWant;
        this.divider = divider;
        this.termsAndCond = termsAndCond;
        this.textDontWantActivate = textDontWantActivate;
        this.textOpenBankAccount = textOpenBankAccount;
        this.toolbar = toolbar;
        this.view = view;
        this.webView = webView;
    }

    /**
     * The implementation stores the value, marks it dirty, notifies observers and requests a
     * rebind.
     */
    public abstract void setMStatus(@Nullable Status mstatus);

    @Nullable
    public Status getMStatus() {
        return mStatus;
    }

    @NonNull
    public static ActivitySweapNsdlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySweapNsdlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a tree inflated from activity_sweap_nsdl.
     */
    public static ActivitySweapNsdlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySweapNsdlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the runtime builds the binding registered for this layout id.
        return (ActivitySweapNsdlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sweap_nsdl, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivitySweapNsdlBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // A null root and no attach, matching the one-argument inflate.
        return (ActivitySweapNsdlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sweap_nsdl, null, false, component);
    }
    @Deprecated
    public static ActivitySweapNsdlBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySweapNsdlBinding)ViewDataBinding.bind(component, view, R.layout.activity_sweap_nsdl);
    }
}
