/*
 * Holds typed references to the views of the wallet_netbanking_new_fragment layout and provides
 * static factories that either inflate that layout or bind an existing view tree to it. Each
 * factory without a component argument forwards to the overload that takes one, passing
 * DataBindingUtil's default component. Those overloads give the layout id to ViewDataBinding,
 * which builds the concrete binding, and return the result cast to this type. The view fields are
 * final and set only once, by the constructor, and the class declares no bindable variables.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * The class is abstract, so every instance comes from a subclass that has already located the
 * views; callers get one through bind or inflate rather than by constructing it.
 */
public abstract class WalletNetbankingNewFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnProceed;
    @NonNull
    public final ImageView ivAccImg;

    @NonNull
    public final ImageView ivinfo;

    @NonNull
    public final WebView noteWebView;

    @NonNull
    public final LinearLayout notesLinear;


    @NonNull
    public final RelativeLayout relHeader;


    @NonNull
    public final RelativeLayout relViewview;

    @NonNull
    public final RecyclerView rvRegBanks;

    @NonNull
    public final RelativeLayout svRegisterLayout;

    @NonNull
    public final RobotoRegularTextView tvHeaderNoText;


    @NonNull
    public final RobotoRegularTextView tvHeaderText;


    @NonNull
    public final RobotoMediumTextView tvReg;

    @NonNull
    public final RobotoRegularTextView tvRegDesc;

    @NonNull
    public final RobotoMediumTextView tvViewAllSupportedBanks;

    /**
     * _bindingComponent and _localFieldCount go straight to ViewDataBinding, and each view
     * argument is stored in the field of the same name. Several arguments share a type (relHeader,
     * relViewview and svRegisterLayout are all RelativeLayout), so swapping two of them would
     * still compile but would point the fields at the wrong views.
     */
    public WalletNetbankingNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 AppCompatButton btnProceed,
                                                 ImageView ivAccImg,
                                                 ImageView ivinfo,
                                                 WebView noteWebView,
                                                 LinearLayout notesLinear,

                                                 RelativeLayout relHeader,


                                                 RelativeLayout relViewview,
                                                 RecyclerView rvRegBanks,
                                                 RelativeLayout svRegisterLayout,
                                                 RobotoRegularTextView tvHeaderNoText,
                                                 RobotoRegularTextView tvHeaderText,
                                                 RobotoMediumTextView tvReg,
                                                 RobotoRegularTextView tvRegDesc,
                                                 RobotoMediumTextView tvViewAllSupportedBanks) {
        // Java requires the superclass to be constructed first; it records the root view and the
        // number of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceed = btnProceed;
        this.ivAccImg = ivAccImg;
        this.ivinfo = ivinfo;
        this.noteWebView = noteWebView;
        this.notesLinear = notesLinear;

        this.relHeader = relHeader;


        this.relViewview = relViewview;
        this.rvRegBanks = rvRegBanks;

        this.svRegisterLayout = svRegisterLayout;
        this.tvHeaderNoText = tvHeaderNoText;
        this.tvHeaderText = tvHeaderText;
        this.tvReg = tvReg;
        this.tvRegDesc = tvRegDesc;
        this.tvViewAllSupportedBanks = tvViewAllSupportedBanks;
    }



    /**
     * Binds an already inflated view tree using the default component. The view is expected to be
     * the top view of wallet_netbanking_new_fragment.
     */
    public static WalletNetbankingNewFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the new tree is added to root. When it is false, root only
     * supplies layout parameters. In both cases the binding's root is the layout's own top view.
     */
    @NonNull
    public static WalletNetbankingNewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * The cast relies on ViewDataBinding looking the binding up by
     * R.layout.wallet_netbanking_new_fragment, so the result belongs to this layout.
     */
    @Deprecated
    public static WalletNetbankingNewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (WalletNetbankingNewFragmentBinding) ViewDataBinding.bind(component, view, R.layout.wallet_netbanking_new_fragment);
    }

    /**
     * Passes the parent and the attach flag, together with this layout's id, to
     * ViewDataBinding.inflateInternal.
     */
    @Deprecated
    @NonNull
    public static WalletNetbankingNewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WalletNetbankingNewFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wallet_netbanking_new_fragment, root, attachToRoot, component);
    }



    /**
     * Inflates without a parent by delegating to the two-argument overload with the default
     * component.
     */
    @NonNull
    public static WalletNetbankingNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and attach set to false. The new tree is left detached, and its top
     * view's layout parameters are not resolved against any parent until the caller adds it
     * somewhere.
     */
    @Deprecated
    @NonNull
    public static WalletNetbankingNewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (WalletNetbankingNewFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wallet_netbanking_new_fragment, null, false, component);
    }
}
