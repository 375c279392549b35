/*
 * Exposes the views of the success screen as public final fields: a back image, a description
 * text, a message text and three layouts. Static inflate and bind methods create or wrap that
 * layout, and each ends in the library's inflateInternal or bind with the same layout id. Unlike
 * the other screens here, this one holds no nested toolbar binding.
 */
package in.calnoria.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityChangeSuccessBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView back;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final RobotoRegularTextView desc;
    @NonNull
    public final LinearLayout okayBtnLayout;
    @NonNull
    public final LinearLayout successView;
    @NonNull
    public final RobotoMediumTextView sucmessage;

    /**
     * The views arrive already found and are stored in parameter order. _localFieldCount goes
     * straight to the superclass.
     */
    public ActivityChangeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView back
        , LinearLayout bottomLayout
        , RobotoRegularTextView desc
        , LinearLayout okayBtnLayout
        , LinearLayout successView
        , RobotoMediumTextView sucmessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.bottomLayout = bottomLayout;
        this.desc = desc;
        this.okayBtnLayout = okayBtnLayout;
        this.successView = successView;
        this.sucmessage = sucmessage;
    }

    @NonNull
    public static ActivityChangeSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the library's default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and unattached, through the two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root and attach flag pass through. The library returns the subclass registered for
        // this layout id, cast here.
        return (ActivityChangeSuccessBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_change_success, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityChangeSuccessBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attach mean the caller must add the returned root view
        // itself.
        return (ActivityChangeSuccessBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_change_success, null, false, component);
    }
    @Deprecated
    public static ActivityChangeSuccessBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating new views.
        return (ActivityChangeSuccessBinding)bind(component, view, in.calnoria.R.layout.activity_change_success);
    }
    public static ActivityChangeSuccessBinding bind(@NonNull android.view.View view) {
        // Same as the overload above, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
