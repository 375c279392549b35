/*
 * Holds typed references to the views of the wallet_revamp_layout layout, plus one bindable
 * variable, resource, of type Status. Static factories inflate the layout or bind an existing tree
 * to it. Each no-component overload forwards with DataBindingUtil's default component to an
 * overload that passes R.layout.wallet_revamp_layout to ViewDataBinding and casts the result. The
 * view fields are final and set once by the constructor. The resource value is read through
 * getResource, while writing it is left to setResource, which subclasses implement.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.wallethistorynew.CustomScrollView;
import spice.mudra.wallethistorynew.CustomViewPager;

/**
 * Abstract, both because it needs a subclass to supply the views and because setResource has no
 * body here.
 */
public abstract class WalletRevampLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RobotoRegularTextView amountdecl;

    @NonNull
    public final AppCompatButton btnProceed;

    @NonNull
    public final AppCompatButton btnProceedForVPAInstant;

    @NonNull
    public final RobotoRegularTextView currentBal;

    @NonNull
    public final RobotoRegularTextView defaultBal;

    /**
     * Typed as the Material TextInputEditText inside tlAmount's TextInputLayout, so text is read
     * from this field and error or hint state lives on tlAmount.
     */
    @NonNull
    public final TextInputEditText edAmount;

    @NonNull
    public final ImageView ivAccImg;

    @NonNull
    public final ImageView ivBackPress;

    @NonNull
    public final ImageView ivMsgImg;

    @NonNull
    public final ImageView ivScanQr;

    @NonNull
    public final RelativeLayout mainContent;

    /**
     * Typed as CustomScrollView from the app rather than a platform scroll view, so only that
     * class's methods and behaviour apply.
     */
    @NonNull
    public final CustomScrollView nestedScrollView;

    @NonNull
    public final RelativeLayout relAmount;

    @NonNull
    public final RelativeLayout relBDStopage;

    @NonNull
    public final RelativeLayout relToolbar;

    @NonNull
    public final RelativeLayout rlAdvisory;

    @NonNull
    public final RelativeLayout rlSendMoney;

    @NonNull
    public final RelativeLayout rlWorkingCap;

    /**
     * A RecyclerView displays nothing until an adapter and layout manager are set on it.
     */
    @NonNull
    public final RecyclerView rvBankoutage;

    /**
     * tabLayout and viewPager are separate fields, and nothing in this class links them; any
     * pairing of tabs to pages has to be set up by the caller.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextInputLayout tlAmount;

    @NonNull
    public final RobotoRegularTextView tvAdvHeading;

    @NonNull
    public final ImageView tvAmountImage;

    @NonNull
    public final RobotoRegularTextView tvText;

    @NonNull
    public final RobotoRegularTextView tvTextBdStopage;

    @NonNull
    public final RobotoMediumTextView tvhv;

    @NonNull
    public final RobotoMediumTextView txtDWalletBalance;

    @NonNull
    public final RobotoRegularTextView txtWallet;

    @NonNull
    public final RobotoRegularTextView videoWatch;

    /**
     * Typed as CustomViewPager from the app, so paging behaviour is whatever that class defines.
     */
    @NonNull
    public final CustomViewPager viewPager;

    // variables
    @Bindable
    public Status mResource;

    /**
     * Thirty view arguments follow _localFieldCount, each stored in its same-named field. Many
     * share a type: for example, eleven RobotoRegularTextView arguments and seven RelativeLayout
     * arguments. The order of these arguments must match this list exactly, or fields end up
     * pointing at the wrong views without any compile error.
     */
    public WalletRevampLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        RobotoRegularTextView amountdecl,
                                        AppCompatButton btnProceed,
                                        AppCompatButton btnProceedForVPAInstant, RobotoRegularTextView currentBal, RobotoRegularTextView defaultBal,
                                        TextInputEditText edAmount,
                                        ImageView ivAccImg,
                                        ImageView ivBackPress,
                                        ImageView ivMsgImg,
                                        ImageView ivScanQr,
                                        RelativeLayout mainContent,
                                        CustomScrollView nestedScrollView,
                                        RelativeLayout relAmount,
                                        RelativeLayout relBDStopage,
                                        RelativeLayout relToolbar,
                                        RelativeLayout rlAdvisory,
                                        RelativeLayout rlSendMoney,
                                        RelativeLayout rlWorkingCap,
                                        RecyclerView rvBankoutage,
                                        TabLayout tabLayout,
                                        TextInputLayout tlAmount,
                                        RobotoRegularTextView tvAdvHeading,
                                        ImageView tvAmountImage,
                                        RobotoRegularTextView tvText,
                                        RobotoRegularTextView tvTextBdStopage,
                                        RobotoMediumTextView tvhv,
                                        RobotoMediumTextView txtDWalletBalance,
                                        RobotoRegularTextView txtWallet,
                                        RobotoRegularTextView videoWatch,
                                        CustomViewPager viewPager) {
        // Java requires the superclass to be built first; it keeps the root and the observed-field
        // count.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountdecl = amountdecl;
        this.btnProceed = btnProceed;
        this.btnProceedForVPAInstant = btnProceedForVPAInstant;
        this.currentBal = currentBal;
        this.defaultBal = defaultBal;
        this.edAmount = edAmount;
        this.ivAccImg = ivAccImg;
        this.ivBackPress = ivBackPress;
        this.ivMsgImg = ivMsgImg;
        this.ivScanQr = ivScanQr;
        this.mainContent = mainContent;
        this.nestedScrollView = nestedScrollView;
        this.relAmount = relAmount;
        this.relBDStopage = relBDStopage;
        this.relToolbar = relToolbar;
        this.rlAdvisory = rlAdvisory;
        this.rlSendMoney = rlSendMoney;
        this.rlWorkingCap = rlWorkingCap;
        this.rvBankoutage = rvBankoutage;
        this.tabLayout = tabLayout;
        this.tlAmount = tlAmount;
        this.tvAdvHeading = tvAdvHeading;
        this.tvAmountImage = tvAmountImage;
        this.tvText = tvText;
        this.tvTextBdStopage = tvTextBdStopage;
        this.tvhv = tvhv;
        this.txtDWalletBalance = txtDWalletBalance;
        this.txtWallet = txtWallet;
        this.videoWatch = videoWatch;
        this.viewPager = viewPager;
    }

    /**
     * Binds an already inflated tree whose top view comes from wallet_revamp_layout, using the
     * default component.
     */
    public static WalletRevampLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot set to true, the new tree is added to root; otherwise root only provides
     * layout parameters.
     */
    @NonNull
    public static WalletRevampLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    public abstract void setResource(@Nullable Status resource);

    /**
     * Returns the stored Status as it is, which is null if nothing has been set yet.
     */
    @Nullable
    public Status getResource() {
        return mResource;
    }

    @Deprecated
    public static WalletRevampLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because ViewDataBinding resolves the binding class by this layout's id.
        return (WalletRevampLayoutBinding) ViewDataBinding.bind(component, view, R.layout.wallet_revamp_layout);
    }

    @Deprecated
    @NonNull
    public static WalletRevampLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the parent, the attach flag and the layout id on to
        // ViewDataBinding.inflateInternal.
        return (WalletRevampLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wallet_revamp_layout, root, attachToRoot, component);
    }



    @NonNull
    public static WalletRevampLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent by using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WalletRevampLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attach give a detached tree whose top view's layout parameters
        // stay unresolved until the caller adds it.
        return (WalletRevampLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wallet_revamp_layout, null, false, component);
    }
}
