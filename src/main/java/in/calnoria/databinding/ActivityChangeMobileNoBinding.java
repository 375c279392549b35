/*
 * Exposes the views of the mobile-number change form as public final fields: three text inputs, an
 * info text, two layouts, a proceed button and the included toolbar's binding. Static methods
 * inflate that layout or bind an existing view of it. Each path ends in the library's
 * inflateInternal or bind with the same layout id. The library returns the concrete subclass that
 * fills these fields.
 */
package in.calnoria.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityChangeMobileNoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout detailsLayout;
    /**
     * One of the three TextInputEditText fields; panNo and newMobileEt share this type, so they
     * are told apart only by field name, not by type.
     */
    @NonNull
    public final TextInputEditText existingMobileEt;
    @NonNull
    public final TextInputEditText newMobileEt;
    @NonNull
    public final RobotoRegularTextView panInfoTxt;
    @NonNull
    public final TextInputEditText panNo;
    @NonNull
    public final AppCompatButton proceed;
    /**
     * Holds the nested binding of the included toolbar layout rather than a view.
     */
    @NonNull
    public final CspToolbarBinding toolbar;

    /**
     * The view parameters arrive in field order and are stored unchanged. _localFieldCount goes to
     * the superclass; the subclass shown passes 1.
     */
    public ActivityChangeMobileNoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomLayout
        , LinearLayout detailsLayout
        , TextInputEditText existingMobileEt
        , TextInputEditText newMobileEt
        , RobotoRegularTextView panInfoTxt
        , TextInputEditText panNo
        , AppCompatButton proceed
        , CspToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.detailsLayout = detailsLayout;
        this.existingMobileEt = existingMobileEt;
        this.newMobileEt = newMobileEt;
        this.panInfoTxt = panInfoTxt;
        this.panNo = panNo;
        this.proceed = proceed;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityChangeMobileNoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeMobileNoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and without attaching, through the two-argument overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeMobileNoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated tree is added to root. Either way, the binding
        // for its top view is returned.
        return (ActivityChangeMobileNoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_change_mobile_no, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityChangeMobileNoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attach, so the caller has to add the returned root
        // view itself.
        return (ActivityChangeMobileNoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_change_mobile_no, null, false, component);
    }
    @Deprecated
    public static ActivityChangeMobileNoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of creating new views.
        return (ActivityChangeMobileNoBinding)bind(component, view, in.calnoria.R.layout.activity_change_mobile_no);
    }
    public static ActivityChangeMobileNoBinding bind(@NonNull android.view.View view) {
        // Same as the overload above, with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
