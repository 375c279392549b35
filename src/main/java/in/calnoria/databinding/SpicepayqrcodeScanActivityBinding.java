/*
 * Typed handle for the QR scan screen's layout. It holds public final view fields set once by the
 * constructor and one bindable resource value. Static factories inflate or bind the
 * spicepayqrcode_scan_activity layout, and subclasses implement setResource, which is where the
 * value reaches the views.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class SpicepayqrcodeScanActivityBinding extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView btnProceed;
    @NonNull
    public final FrameLayout frameWebview;
    @NonNull
    public final ImageView ivSPRef;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final LoadingStateBinding loadingView;
    @NonNull
    public final ProgressBar progressBarweb;
    @NonNull
    public final LinearLayout rlBottomSpinner;
    @NonNull
    public final View shadow1;
    @NonNull
    public final WebView webView;
    /**
     * Public and mutable, but only setResource also flags a rebind. A direct write stays unseen by
     * the views until something else, such as invalidateAll, triggers executeBindings.
     */
    @Bindable
    public Status resource;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the views are stored as given, so
     * callers must pass them in the declared order.
     */
    public SpicepayqrcodeScanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RobotoMediumTextView btnProceed, FrameLayout frameWebview, ImageView ivSPRef, LinearLayout llBack, LoadingStateBinding loadingView, ProgressBar progressBarweb, LinearLayout rlBottomSpinner, View shadow1, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceed = btnProceed;
        this.frameWebview = frameWebview;
        this.ivSPRef = ivSPRef;
        this.llBack = llBack;
        this.loadingView = loadingView;
        this.progressBarweb = progressBarweb;
        this.rlBottomSpinner = rlBottomSpinner;
        this.shadow1 = shadow1;
        this.webView = webView;
    }

    /**
     * Uses the default binding component; root supplies layout parameters and becomes the parent
     * only when attachToRoot is true.
     */
    @NonNull
    public static SpicepayqrcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same inflation with an explicit component that is handed straight to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static SpicepayqrcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.spicepayqrcode_scan_activity, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no parent layout parameters.
     */
    @NonNull
    public static SpicepayqrcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpicepayqrcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.spicepayqrcode_scan_activity, null, false, component);
    }

    /**
     * For a view already inflated from spicepayqrcode_scan_activity, using the default binding
     * component; the result is cast to this type.
     */
    public static SpicepayqrcodeScanActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpicepayqrcodeScanActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (SpicepayqrcodeScanActivityBinding) ViewDataBinding.bind(component, view, R.layout.spicepayqrcode_scan_activity);
    }

    @Nullable
    public Status getResource() {
        return resource;
    }

    /**
     * Implementations must store the value and schedule a rebind so the included loading view
     * receives it.
     */
    public abstract void setResource(@Nullable Status Resource);
}
