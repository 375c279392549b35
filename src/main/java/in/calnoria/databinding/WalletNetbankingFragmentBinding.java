/*
 * Exposes eight non-null view references of the wallet net-banking fragment layout and static
 * factories that inflate or bind R.layout.wallet_netbanking_fragment. The references are a button,
 * a WebView, a LinearLayout and five text views. The overloads without a component fill in
 * DataBindingUtil's default component and call the deprecated overloads that take one. Every
 * inflate path goes through inflateInternal, and bind casts the result of ViewDataBinding.bind to
 * this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class WalletNetbankingFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnProceed;
    @NonNull
    public final WebView noteWebView;
    @NonNull
    public final LinearLayout notesLinear;
    @NonNull
    public final RobotoRegularTextView tvAmountEntered;
    @NonNull
    public final RobotoRegularTextView tvChanres;
    @NonNull
    public final RobotoBoldTextView tvFinalAmount;
    @NonNull
    public final RobotoRegularTextView tvMaxLimit;
    @NonNull
    public final RobotoRegularTextView tvProcessingFee;

    /**
     * _localFieldCount goes to the superclass to size its observed-field table. The eight views
     * must already be found in the inflated layout, in this parameter order.
     */
    public WalletNetbankingFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        AppCompatButton btnProceed,
        WebView noteWebView,
        LinearLayout notesLinear,
        RobotoRegularTextView tvAmountEntered,
        RobotoRegularTextView tvChanres,
        RobotoBoldTextView tvFinalAmount,
        RobotoRegularTextView tvMaxLimit,
        RobotoRegularTextView tvProcessingFee) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceed = btnProceed;
        this.noteWebView = noteWebView;
        this.notesLinear = notesLinear;
        this.tvAmountEntered = tvAmountEntered;
        this.tvChanres = tvChanres;
        this.tvFinalAmount = tvFinalAmount;
        this.tvMaxLimit = tvMaxLimit;
        this.tvProcessingFee = tvProcessingFee;
    }

    /**
     * root supplies layout parameters for the inflated view; with attachToRoot true the view is
     * also added to root.
     */
    @NonNull
    public static WalletNetbankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, using the default component.
     */
    @NonNull
    public static WalletNetbankingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WalletNetbankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, with the layout id fixed to
        // wallet_netbanking_fragment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.wallet_netbanking_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WalletNetbankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.wallet_netbanking_fragment, null, false, component);
    }

    /**
     * view must be the root of an inflated wallet_netbanking_fragment layout. The cast in the
     * overload below relies on the binding for that layout id being of this type.
     */
    public static WalletNetbankingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WalletNetbankingFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (WalletNetbankingFragmentBinding)ViewDataBinding.bind(component, view, R.layout.wallet_netbanking_fragment);
    }
}
