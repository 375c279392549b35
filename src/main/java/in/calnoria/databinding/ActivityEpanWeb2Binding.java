/*
 * Exposes the two views of the epan web layout, a WebView and a ProgressBar, as public final
 * fields. Instances come from the static inflate and bind methods, which hand
 * R.layout.activity_epan_web2 to the data binding library so the concrete class paired with that
 * layout is built. The deprecated overloads take an explicit binding component; the others use the
 * default component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class ActivityEpanWeb2Binding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBarweb;

    @NonNull
    public final WebView webView;

    /**
     * Both views are fixed once here; _localFieldCount is forwarded for the subclass's observed
     * fields.
     */
    public ActivityEpanWeb2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressBarweb, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBarweb = progressBarweb;
        this.webView = webView;
    }

    @NonNull
    public static ActivityEpanWeb2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attachToRoot false, so the caller must attach the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEpanWeb2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEpanWeb2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are forwarded unchanged; with attachToRoot true the inflated tree
        // is added to root.
        return ViewDataBinding.<ActivityEpanWeb2Binding>inflateInternal(inflater, R.layout.activity_epan_web2, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityEpanWeb2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityEpanWeb2Binding>inflateInternal(inflater, R.layout.activity_epan_web2, null, false, component);
    }

    public static ActivityEpanWeb2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEpanWeb2Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from activity_epan_web2, since the binding is looked up
        // by that layout id.
        return (ActivityEpanWeb2Binding)bind(component, view, R.layout.activity_epan_web2);
    }
}
