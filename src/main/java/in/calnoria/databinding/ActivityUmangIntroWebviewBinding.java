/*
 * Declares the typed view holder for activity_umang_intro_webview: public final references to a
 * WebView, a ProgressBar, two plain views, a bottom ConstraintLayout and a proceed text view. The
 * subclass constructor fills these once. Static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing root. The shorter
 * overloads supply DataBindingUtil's default component, and the overloads that take a component
 * are deprecated.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class ActivityUmangIntroWebviewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintBottom;
    @NonNull
    public final View divider;
    @NonNull
    public final ProgressBar progressBarweb;
    @NonNull
    public final RobotoMediumTextView textViewProceed;
    @NonNull
    public final View view;
    @NonNull
    public final WebView webView;

    /**
     * The views arrive already cast, in this parameter order. _localFieldCount tells the parent
     * how many observable fields to track.
     */
    public ActivityUmangIntroWebviewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout constraintBottom, View divider,
            ProgressBar progressBarweb, RobotoMediumTextView textViewProceed, View view,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintBottom = constraintBottom;
        this.divider = divider;
        this.progressBarweb = progressBarweb;
        this.textViewProceed = textViewProceed;
        this.view = view;
        this.webView = webView;
    }

    @NonNull
    public static ActivityUmangIntroWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, the parent only provides layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUmangIntroWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUmangIntroWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // Inflates R.layout.activity_umang_intro_webview and returns the binding tied to its root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_umang_intro_webview, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityUmangIntroWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_umang_intro_webview, null, false, _bindingComponent);
    }

    public static ActivityUmangIntroWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUmangIntroWebviewBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The view is expected to be the root of an inflated activity_umang_intro_webview; the
        // result is cast to this type.
        return (ActivityUmangIntroWebviewBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_umang_intro_webview);
    }
}
