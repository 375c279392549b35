/*
 * Declares the binding for a dialog layout with a button, an image, a progress bar and a WebView,
 * and no bindable variables. The constructor only stores those views. The static overloads either
 * supply DataBindingUtil.getDefaultComponent() and delegate, or call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the dialog_sweap_consent layout id
 * and cast the result.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class DialogSweapConsentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final ImageView imageCross;

    @NonNull
    public final ProgressBar progressBarWebView;

    @NonNull
    public final WebView webView;
    /**
     * The subclass has already found and cast the views. The fields are final, so the same view
     * objects stay in place for the binding's lifetime.
     */
    public DialogSweapConsentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnConfirm, ImageView imageCross, ProgressBar progressBarWebView, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.imageCross = imageCross;
        this.progressBarWebView = progressBarWebView;
        this.webView = webView;
    }

    @Deprecated
    @NonNull
    public static DialogSweapConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // lends layout parameters.
        return (DialogSweapConsentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sweap_consent, root, attachToRoot, component);
    }

    public static DialogSweapConsentBinding bind(@NonNull View view) {
        // Delegates with the default component, which may be null when none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSweapConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSweapConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument form, which passes a null parent and attachToRoot false,
        // leaving attachment to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogSweapConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogSweapConsentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sweap_consent, null, false, component);
    }

    @Deprecated
    public static DialogSweapConsentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated instead of inflating a new one. The component
        // argument may be null.
        return (DialogSweapConsentBinding) ViewDataBinding.bind(component, view, R.layout.dialog_sweap_consent);
    }
}
