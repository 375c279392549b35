/*
 * Declares the binding for a dialog layout with a button, a progress bar, a text view and a
 * WebView, with no bindable variables. The constructor stores those views. Each static inflate or
 * bind overload either adds DataBindingUtil.getDefaultComponent() and delegates, or calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the dialog_terms_condition_axis
 * layout id and casts the result to this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

public abstract class DialogTermsConditionAxisBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final ProgressBar progressBarWebView;

    @NonNull
    public final RobotoBoldTextView textGetStarted;

    @NonNull
    public final WebView webView;
    /**
     * The parameters arrive already cast by the subclass. Their order, button, progress bar, text
     * view, WebView, must match the subclass's super call.
     */
    public DialogTermsConditionAxisBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnConfirm, ProgressBar progressBarWebView, RobotoBoldTextView textGetStarted, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.progressBarWebView = progressBarWebView;
        this.textGetStarted = textGetStarted;
        this.webView = webView;
    }

    public static DialogTermsConditionAxisBinding bind(@NonNull View view) {
        // Works on a view that is already inflated. It uses the default component, which may be
        // null when none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogTermsConditionAxisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new layout is added to root. With false, root only supplies
        // layout parameters and may be null.
        return (DialogTermsConditionAxisBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_terms_condition_axis, root, attachToRoot, component);
    }

    @NonNull
    public static DialogTermsConditionAxisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and lands in the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogTermsConditionAxisBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for an already inflated view rather than inflating a new one.
        return (DialogTermsConditionAxisBinding) ViewDataBinding.bind(component, view, R.layout.dialog_terms_condition_axis);
    }

    @NonNull
    public static DialogTermsConditionAxisBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the two-argument form, which inflates with a null parent and attachToRoot
        // false, so the caller must attach the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogTermsConditionAxisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogTermsConditionAxisBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_terms_condition_axis, null, false, component);
    }
}
