/*
 * Exposes seven views of dialog_grahak_app as final public fields set once by the concrete
 * subclass: a checkbox, a capture button, a close button, two containers, a scroll view and a web
 * view. Its static bind and inflate entry points route to ViewDataBinding with this layout id. The
 * shorter overloads supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones. Callers then reach each view through the returned binding rather than by id lookup.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class DialogGrahakAppBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox btnCreditCheckbox;

    @NonNull
    public final RobotoMediumTextView btnStartCapture;

    @NonNull
    public final AppCompatButton ivClose;

    @NonNull
    public final LinearLayout layBottom;

    @NonNull
    public final RelativeLayout layShare;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final WebView webView;

    /**
     * The argument order is fixed by the subclass, which casts each view from its mapped slot; a
     * view of the wrong class fails at that cast, not here.
     */
    public DialogGrahakAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox btnCreditCheckbox, RobotoMediumTextView btnStartCapture, AppCompatButton ivClose,
            LinearLayout layBottom, RelativeLayout layShare, ScrollView scrollView, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreditCheckbox = btnCreditCheckbox;
        this.btnStartCapture = btnStartCapture;
        this.ivClose = ivClose;
        this.layBottom = layBottom;
        this.layShare = layShare;
        this.scrollView = scrollView;
        this.webView = webView;
    }

    /**
     * Expects view to be the already inflated root of dialog_grahak_app; nothing is inflated here.
     */
    public static DialogGrahakAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGrahakAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogGrahakAppBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this class, so a binding for another layout throws
        // ClassCastException.
        return (DialogGrahakAppBinding)bind(component, view, R.layout.dialog_grahak_app);
    }

    @Deprecated
    @NonNull
    public static DialogGrahakAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return (DialogGrahakAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_grahak_app, root, attachToRoot, component);
    }

    @NonNull
    public static DialogGrahakAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGrahakAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses a null parent and no attachment, so the inflated tree has no parent layout
        // parameters until it is added somewhere.
        return (DialogGrahakAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_grahak_app, null, false, component);
    }
}
