/*
 * Declares the typed handle for the terms bottom-sheet layout. The layout holds a WebView, a
 * ProgressBar, a confirm button, a cancel image, a heading and several containers and separators.
 * Each view becomes a public final field, set once by the constructor from views the concrete
 * subclass looks up. The static inflate and bind factories all end in ViewDataBinding calls with
 * R.layout.btm_tnc_religare_sdk and cast the result to this type. The non-deprecated overloads
 * supply DataBindingUtil's default component and delegate to the deprecated ones, which take an
 * explicit component.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

public abstract class BtmTncReligareSdkBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final AppCompatButton btnConfirm;
    @NonNull
    public final ImageView cancel;
    @NonNull
    public final ConstraintLayout constraintBottom;
    @NonNull
    public final View divider;
    @NonNull
    public final ProgressBar progressBarweb;
    @NonNull
    public final RelativeLayout relative;
    @NonNull
    public final RobotoBoldTextView tvH1;
    @NonNull
    public final View view;
    @NonNull
    public final WebView webView;

    /**
     * Arguments must follow the order the concrete subclass uses when it casts its binding slots.
     * Swapping two views of the same type, such as divider and view, would compile and still bind
     * the wrong widget.
     */
    public BtmTncReligareSdkBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatButton btnConfirm
        , ImageView cancel
        , ConstraintLayout constraintBottom
        , View divider
        , ProgressBar progressBarweb
        , RelativeLayout relative
        , RobotoBoldTextView tvH1
        , View view
        , WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.cancel = cancel;
        this.constraintBottom = constraintBottom;
        this.divider = divider;
        this.progressBarweb = progressBarweb;
        this.relative = relative;
        this.tvH1 = tvH1;
        this.view = view;
        this.webView = webView;
    }

    @NonNull
    public static BtmTncReligareSdkBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BtmTncReligareSdkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree with no parent layout
        // parameters. The WebView and the other fields are usable, but the caller must add the
        // root to the screen.
        return (BtmTncReligareSdkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.btm_tnc_religare_sdk, null, false, component);
    }
    @NonNull
    public static BtmTncReligareSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the explicit-component overload below.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BtmTncReligareSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the root is added to the given ViewGroup during inflation. If
        // it is false, the ViewGroup only supplies layout parameters.
        return (BtmTncReligareSdkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.btm_tnc_religare_sdk, root, attachToRoot, component);
    }
    public static BtmTncReligareSdkBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of creating a new tree.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BtmTncReligareSdkBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is looked up against this layout id, so it should be the root of
        // btm_tnc_religare_sdk for the cast to succeed.
        return (BtmTncReligareSdkBinding)bind(component, view, R.layout.btm_tnc_religare_sdk);
    }
}
