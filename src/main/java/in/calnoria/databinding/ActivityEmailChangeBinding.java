/*
 * Typed handle for R.layout.activity_email_change. Public final fields hold two LinearLayout
 * containers, two TextInputEditText fields, an AppCompatButton and an included toolbar held as a
 * CspToolbarBinding. It declares no bindable variables, so a subclass only supplies the located
 * views through the constructor. The static inflate and bind methods create or attach the binding
 * through the library helpers and return it as this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import in.calnoria.R;

public abstract class ActivityEmailChangeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final TextInputEditText existingEmailEt;

    @NonNull
    public final TextInputEditText newEmailEt;

    @NonNull
    public final AppCompatButton proceed;

    /**
     * The included layout is exposed as its own binding rather than as a plain view, so its views
     * are reached through this field.
     */
    @NonNull
    public final CspToolbarBinding toolbar;

    /**
     * Stores the views exactly as given, with no null checks; _localFieldCount goes to the
     * superclass.
     */
    public ActivityEmailChangeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout bottomLayout, LinearLayout detailsLayout,
        TextInputEditText existingEmailEt, TextInputEditText newEmailEt, AppCompatButton proceed,
        CspToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.detailsLayout = detailsLayout;
        this.existingEmailEt = existingEmailEt;
        this.newEmailEt = newEmailEt;
        this.proceed = proceed;
        this.toolbar = toolbar;
    }

    /**
     * root and attachToRoot follow LayoutInflater rules, and the default component is used.
     */
    @NonNull
    public static ActivityEmailChangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEmailChangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEmailChangeBinding>inflateInternal(inflater, R.layout.activity_email_change, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEmailChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEmailChangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and no attach, the returned root view is detached.
        return ViewDataBinding.<ActivityEmailChangeBinding>inflateInternal(inflater, R.layout.activity_email_change, null, false, component);
    }

    public static ActivityEmailChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes view was inflated from activity_email_change.
     */
    @Deprecated
    public static ActivityEmailChangeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEmailChangeBinding)bind(component, view, R.layout.activity_email_change);
    }
}
