/*
 * Exposes the views of the mobile-change intro layout as public final fields, and offers static
 * ways to inflate that layout or to bind an existing view of it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and each bind overload ends in the
 * library's bind for that id. Either way the library returns the concrete subclass that fills
 * these fields, cast to this type. Callers that pass no component get the library's default one.
 */
package in.calnoria.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityChangeMobileIntroBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final RobotoRegularTextView mobileDesc;
    @NonNull
    public final RobotoBoldTextView mobileTitle;
    @NonNull
    public final AppCompatButton proceed;
    @NonNull
    public final ScrollView scrollView;
    /**
     * This field holds a nested binding for the included toolbar layout, not a view; reach the
     * toolbar's views through that binding's own fields.
     */
    @NonNull
    public final CspToolbarBinding toolbar;

    /**
     * The constructor is only reached from a subclass, which passes the views already found.
     * _localFieldCount goes straight to the superclass; the subclass shown passes 1, for the
     * toolbar.
     */
    public ActivityChangeMobileIntroBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomLayout
        , RobotoRegularTextView mobileDesc
        , RobotoBoldTextView mobileTitle
        , AppCompatButton proceed
        , ScrollView scrollView
        , CspToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.mobileDesc = mobileDesc;
        this.mobileTitle = mobileTitle;
        this.proceed = proceed;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityChangeMobileIntroBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeMobileIntroBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeMobileIntroBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root and attach flag pass through unchanged. When attachToRoot is true, root
        // receives the inflated tree.
        return (ActivityChangeMobileIntroBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_change_mobile_intro, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityChangeMobileIntroBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityChangeMobileIntroBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_change_mobile_intro, null, false, component);
    }
    @Deprecated
    public static ActivityChangeMobileIntroBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view that was already inflated from this layout rather than inflating a new one.
        return (ActivityChangeMobileIntroBinding)bind(component, view, in.calnoria.R.layout.activity_change_mobile_intro);
    }
    public static ActivityChangeMobileIntroBinding bind(@NonNull android.view.View view) {
        // Same as the overload above, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
