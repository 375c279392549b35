/*
 * Provides the typed handle for the activity_aobstatus layout: one non-null field per view with an
 * id, the included loading_state binding, and a bindable Status resource. Callers get an instance
 * through inflate or bind, which pass the layout resource to the data binding library. The library
 * builds the concrete subclass, which fills these fields through the constructor and implements
 * setResource. getResource only reads the field, so assigning resource directly skips the dirty
 * bit and rebind request that setResource adds.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityAobstatusBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView helpIV;
    @NonNull
    public final android.widget.ImageView imgBanner;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView headerText;
    /**
     * This holds the binding of the included loading_state layout rather than a plain view; the
     * subclass registers it as a child and feeds it the resource.
     */
    @NonNull
    public final in.calnoria.databinding.LoadingStateBinding loadingView;
    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView name;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Paired with refreshLL below; both come from ids that the current-status layout mapping does
     * not include.
     */
    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView refresh;
    @NonNull
    public final android.widget.LinearLayout refreshLL;
    @NonNull
    public final spice.mudra.utils.RobotoRegularTextView reqId;
    @NonNull
    public final android.widget.LinearLayout supportLL;
    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView tittle;
    @NonNull
    public final spice.mudra.utils.RobotoMediumTextView tvbanHead;
    // variables
    @Bindable
    public spice.mudra.network.Status resource;

    /**
     * Fields are only assigned here. The subclass passes the views found by mapBindings and the
     * number of observed local fields, which goes straight on to the base class.
     */
    public ActivityAobstatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView helpIV
        , android.widget.ImageView imgBanner
        , android.widget.ImageView ivClose
        , spice.mudra.utils.RobotoMediumTextView headerText
        , in.calnoria.databinding.LoadingStateBinding loadingView
        , spice.mudra.utils.RobotoRegularTextView name
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , spice.mudra.utils.RobotoMediumTextView refresh
        , android.widget.LinearLayout refreshLL
        , spice.mudra.utils.RobotoRegularTextView reqId
        , android.widget.LinearLayout supportLL
        , spice.mudra.utils.RobotoMediumTextView tittle
        , spice.mudra.utils.RobotoMediumTextView tvbanHead
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpIV = helpIV;
        this.imgBanner = imgBanner;
        this.ivClose = ivClose;
        this.headerText = headerText;
        this.loadingView = loadingView;
        this.name = name;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.refreshLL = refreshLL;
        this.reqId = reqId;
        this.supportLL = supportLL;
        this.tittle = tittle;
        this.tvbanHead = tvbanHead;
    }
    /**
     * The implementation stores the value, sets its dirty bit and requests a rebind; a null is
     * accepted and reaches loadingView as null.
     */
    public abstract void setResource(@Nullable spice.mudra.network.Status Resource);

    @Nullable
    public spice.mudra.network.Status getResource() {
        return resource;
    }

    @NonNull
    public static ActivityAobstatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false the new view is not added to
        // root, though root can still supply layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAobstatusBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root is created without a container to resolve
        // its layout parameters against.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityAobstatusBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAobstatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding the library builds for it;
        // the cast holds because this layout resource maps to this binding class.
        return (ActivityAobstatusBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_aobstatus, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityAobstatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // Same as the four-argument form with no parent and attachToRoot false.
        return (ActivityAobstatusBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_aobstatus, null, false, bindingComponent);
    }
    @Deprecated
    public static ActivityAobstatusBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The library looks up or creates the binding for view against this layout; the cast
        // assumes view really came from activity_aobstatus.
        return (ActivityAobstatusBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, in.calnoria.R.layout.activity_aobstatus);
    }
}
