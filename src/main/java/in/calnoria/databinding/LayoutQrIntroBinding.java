/*
 * Exposes the six id-bearing views of layout_qr_intro as public final fields and offers static
 * ways to create the binding. The inflate overloads all end in inflateInternal with the same
 * layout resource, differing only in parent, attach flag and component. The bind overloads wrap a
 * view that is already inflated. LayoutQrIntroBindingImpl fills the fields through the
 * constructor.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class LayoutQrIntroBinding extends ViewDataBinding {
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
     * Stores each view as passed; the subclass decides which mapped slot goes to which field, and
     * _localFieldCount tells the parent how many observed fields to track.
     */
    public LayoutQrIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RobotoMediumTextView btnStartCapture, AppCompatButton ivClose, LinearLayout layBottom,
            RelativeLayout layShare, ScrollView scrollView, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStartCapture = btnStartCapture;
        this.ivClose = ivClose;
        this.layBottom = layBottom;
        this.layShare = layShare;
        this.scrollView = scrollView;
        this.webView = webView;
    }
    @NonNull
    public static LayoutQrIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so callers need not
        // supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutQrIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutQrIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.layout_qr_intro, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static LayoutQrIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no layout parameters come from a
        // parent and the caller adds the root view itself.
        return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.layout_qr_intro, null, false, component);
    }
    public static LayoutQrIntroBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutQrIntroBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_qr_intro, since that layout id is what the library
        // looks the binding up by.
        return (LayoutQrIntroBinding)ViewDataBinding.bind(component, view, in.calnoria.R.layout.layout_qr_intro);
    }
}
