/*
 * Holds typed references to the views of the wallet_qr_code_activity layout and provides static
 * factories that inflate it or bind an existing tree to it. These views include a Toolbar, two
 * WebViews (llDoes and llNotes), several image and text views, and view1, which is typed only as
 * View. As in the other bindings, each no-component factory forwards to its component-taking
 * overload with DataBindingUtil's default component. That overload passes
 * R.layout.wallet_qr_code_activity to ViewDataBinding and casts the result back to this type. The
 * fields are final, and the class has no bindable variables.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract, so instances come only from a subclass that supplies the views; callers use bind or
 * inflate.
 */
public abstract class WalletQrCodeActivityBinding extends ViewDataBinding {

    @NonNull
    public final RobotoMediumTextView agentName;

    @NonNull
    public final ImageView imgDeposit;

    @NonNull
    public final ImageView imgQrCode;

    @NonNull
    public final ImageView ivBackPress;

    /**
     * llDoes and llNotes are WebViews despite their prefix, so they take web content rather than
     * child views.
     */
    @NonNull
    public final WebView llDoes;

    @NonNull
    public final WebView llNotes;

    @NonNull
    public final LinearLayout lltext;

    @NonNull
    public final Toolbar relToolbar;

    @NonNull
    public final RelativeLayout relView;

    @NonNull
    public final RelativeLayout rell;

    @NonNull
    public final RobotoRegularTextView scnaInstruction;

    @NonNull
    public final RobotoBoldTextView tvDoes;

    /**
     * Typed as plain View, so any view class in the layout at this id satisfies the field.
     */
    @NonNull
    public final View view1;

    /**
     * The arguments are stored in their same-named fields in order. llDoes and llNotes are both
     * WebView, and relView and rell are both RelativeLayout, so swapping either pair would compile
     * but bind the wrong views.
     */
    public WalletQrCodeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          RobotoMediumTextView agentName,
                                          ImageView imgDeposit,
                                          ImageView imgQrCode,
                                          ImageView ivBackPress,
                                          WebView llDoes,
                                          WebView llNotes,
                                          LinearLayout lltext,
                                          Toolbar relToolbar,
                                          RelativeLayout relView,
                                          RelativeLayout rell,
                                          RobotoRegularTextView scnaInstruction,
                                          RobotoBoldTextView tvDoes,
                                          View view1) {
        // Runs first, as Java requires; the superclass records the root and the observed-field
        // count.
        super(_bindingComponent, _root, _localFieldCount);
        this.agentName = agentName;
        this.imgDeposit = imgDeposit;
        this.imgQrCode = imgQrCode;
        this.ivBackPress = ivBackPress;
        this.llDoes = llDoes;
        this.llNotes = llNotes;
        this.lltext = lltext;
        this.relToolbar = relToolbar;
        this.relView = relView;
        this.rell = rell;
        this.scnaInstruction = scnaInstruction;
        this.tvDoes = tvDoes;
        this.view1 = view1;
    }

    /**
     * Binds an already inflated tree whose top view comes from wallet_qr_code_activity, using the
     * default component.
     */
    public static WalletQrCodeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot set to true, the tree is added to root. With it set to false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static WalletQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WalletQrCodeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because ViewDataBinding resolves the binding by this layout's id.
        return (WalletQrCodeActivityBinding) ViewDataBinding.bind(component, view, R.layout.wallet_qr_code_activity);
    }

    @Deprecated
    @NonNull
    public static WalletQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Hands the parent, the attach flag and the layout id to ViewDataBinding.inflateInternal.
        return (WalletQrCodeActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wallet_qr_code_activity, root, attachToRoot, component);
    }


    @NonNull
    public static WalletQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WalletQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach leave the tree detached, with its top view's layout
        // parameters unresolved until the caller adds it.
        return (WalletQrCodeActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wallet_qr_code_activity, null, false, component);
    }
}
