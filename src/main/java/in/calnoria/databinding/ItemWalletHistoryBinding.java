/*
 * Gives typed access to the views of the item_wallet_history layout and carries one bindable
 * WalletHistoryList model for that row. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The caller gets
 * back a binding whose final view fields are already filled by the constructor. The abstract
 * setter is where the concrete subclass records that the model changed and asks for a rebind,
 * while the getter only reads the shared mWalletHistoryModel field. The expected order is to
 * inflate or bind first, then set the model; the views show its values once executeBindings runs.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.wallethistorynew.responses.WalletHistoryList;

/**
 * Abstract so that a layout-specific subclass supplies setWalletHistoryModel and the code that
 * copies model values into views; the static factories below are the usual way to get an instance.
 */
public abstract class ItemWalletHistoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivArrow1;

    @NonNull
    public final ImageView ivCategoryImage;

    @NonNull
    public final ImageView ivrc;

    @NonNull
    public final LinearLayout llAmount;

    @NonNull
    public final LinearLayout llView;

    @NonNull
    public final LinearLayout llView1;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RelativeLayout relAdhikari;

    @NonNull
    public final RelativeLayout relCategogy;

    @NonNull
    public final RelativeLayout relItemClick;

    @NonNull
    public final RelativeLayout relOptions;

    @NonNull
    public final RelativeLayout relRemarsk;

    @NonNull
    public final RelativeLayout relStatus;

    @NonNull
    public final RelativeLayout relStatusMe;

    @NonNull
    public final RelativeLayout relTopTrans;

    @NonNull
    public final RelativeLayout relView;

    @NonNull
    public final RelativeLayout relView1;

    @NonNull
    public final RelativeLayout rlQueryStatus;

    @NonNull
    public final RelativeLayout rlcn;

    @NonNull
    public final RobotoMediumTextView tvAdhikariStatus;

    @NonNull
    public final RobotoBoldTextView tvAmount;

    @NonNull
    public final RobotoBoldTextView tvApprove;

    @NonNull
    public final RobotoBoldTextView tvCategoryName;

    @NonNull
    public final RobotoMediumTextView tvComplaintStatus;

    @NonNull
    public final RobotoMediumTextView tvComplaintTitle;

    @NonNull
    public final RobotoRegularTextView tvDateTime;

    @NonNull
    public final RobotoRegularTextView tvDisputeSection;

    @NonNull
    public final RobotoRegularTextView tvHelp;

    @NonNull
    public final RobotoRegularTextView tvHelpSection;

    @NonNull
    public final RobotoRegularTextView tvMantraRemarks;

    @NonNull
    public final RobotoMediumTextView tvMeStatus;

    @NonNull
    public final RobotoMediumTextView tvQuerySec;

    @NonNull
    public final RobotoRegularTextView tvQueryStatus;

    @NonNull
    public final RobotoBoldTextView tvReject;

    @NonNull
    public final RobotoRegularTextView tvRemHead;

    @NonNull
    public final RobotoMediumTextView tvTitleAdhikari;

    @NonNull
    public final RobotoMediumTextView tvTitleMe;

    @NonNull
    public final RobotoRegularTextView tvTitleQueryRaised;

    @NonNull
    public final RobotoBoldTextView tvTransID;

    @NonNull
    public final RobotoRegularTextView tvTransRemarks;

    @NonNull
    public final RobotoRegularTextView tvmobileNumber;

    @NonNull
    public final RobotoRegularTextView txnUnkSec;

    /**
     * Assign this through setWalletHistoryModel rather than directly: a direct write sets no dirty
     * flag, so the views keep their old text until some other invalidation triggers a binding
     * pass.
     */
    @Bindable
    public WalletHistoryList mWalletHistoryModel;

    /**
     * The subclass passes its views by position, so the parameter order here must match the order
     * of the arguments it supplies. _localFieldCount goes straight to ViewDataBinding and sets how
     * many observable fields the binding tracks.
     */
    public ItemWalletHistoryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivArrow, ImageView ivArrow1,
        ImageView ivCategoryImage, ImageView ivrc, LinearLayout llAmount,
        LinearLayout llView, LinearLayout llView1, ProgressBar progress,
        RelativeLayout relAdhikari, RelativeLayout relCategogy, RelativeLayout relItemClick,
        RelativeLayout relOptions, RelativeLayout relRemarsk, RelativeLayout relStatus,
        RelativeLayout relStatusMe, RelativeLayout relTopTrans, RelativeLayout relView,
        RelativeLayout relView1, RelativeLayout rlQueryStatus, RelativeLayout rlcn,
        RobotoMediumTextView tvAdhikariStatus, RobotoBoldTextView tvAmount,
        RobotoBoldTextView tvApprove, RobotoBoldTextView tvCategoryName,
        RobotoMediumTextView tvComplaintStatus, RobotoMediumTextView tvComplaintTitle,
        RobotoRegularTextView tvDateTime, RobotoRegularTextView tvDisputeSection,
        RobotoRegularTextView tvHelp, RobotoRegularTextView tvHelpSection,
        RobotoRegularTextView tvMantraRemarks, RobotoMediumTextView tvMeStatus,
        RobotoMediumTextView tvQuerySec, RobotoRegularTextView tvQueryStatus,
        RobotoBoldTextView tvReject, RobotoRegularTextView tvRemHead,
        RobotoMediumTextView tvTitleAdhikari, RobotoMediumTextView tvTitleMe,
        RobotoRegularTextView tvTitleQueryRaised, RobotoBoldTextView tvTransID,
        RobotoRegularTextView tvTransRemarks, RobotoRegularTextView tvmobileNumber,
        RobotoRegularTextView txnUnkSec) {
        // Java requires the super call before any field is assigned; only after it are the view
        // references stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.ivArrow1 = ivArrow1;
        this.ivCategoryImage = ivCategoryImage;
        this.ivrc = ivrc;
        this.llAmount = llAmount;
        this.llView = llView;
        this.llView1 = llView1;
        this.progress = progress;
        this.relAdhikari = relAdhikari;
        this.relCategogy = relCategogy;
        this.relItemClick = relItemClick;
        this.relOptions = relOptions;
        this.relRemarsk = relRemarsk;
        this.relStatus = relStatus;
        this.relStatusMe = relStatusMe;
        this.relTopTrans = relTopTrans;
        this.relView = relView;
        this.relView1 = relView1;
        this.rlQueryStatus = rlQueryStatus;
        this.rlcn = rlcn;
        this.tvAdhikariStatus = tvAdhikariStatus;
        this.tvAmount = tvAmount;
        this.tvApprove = tvApprove;
        this.tvCategoryName = tvCategoryName;
        this.tvComplaintStatus = tvComplaintStatus;
        this.tvComplaintTitle = tvComplaintTitle;
        this.tvDateTime = tvDateTime;
        this.tvDisputeSection = tvDisputeSection;
        this.tvHelp = tvHelp;
        this.tvHelpSection = tvHelpSection;
        this.tvMantraRemarks = tvMantraRemarks;
        this.tvMeStatus = tvMeStatus;
        this.tvQuerySec = tvQuerySec;
        this.tvQueryStatus = tvQueryStatus;
        this.tvReject = tvReject;
        this.tvRemHead = tvRemHead;
        this.tvTitleAdhikari = tvTitleAdhikari;
        this.tvTitleMe = tvTitleMe;
        this.tvTitleQueryRaised = tvTitleQueryRaised;
        this.tvTransID = tvTransID;
        this.tvTransRemarks = tvTransRemarks;
        this.tvmobileNumber = tvmobileNumber;
        this.txnUnkSec = txnUnkSec;
    }

    /**
     * Implementations store the model and mark it dirty; null is accepted and binds every mapped
     * text to null.
     */
    public abstract void setWalletHistoryModel(@Nullable WalletHistoryList walletHistoryModel);

    /**
     * Returns null until a model has been set; it does not force pending bindings to run.
     */
    @Nullable
    public WalletHistoryList getWalletHistoryModel() {
        return mWalletHistoryModel;
    }

    /**
     * Shortcut that fills in the default binding component, set through DataBindingUtil, and
     * delegates to the four-argument overload.
     */
    @NonNull
    public static ItemWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so layout params from a container are not applied and the view is
     * not attached.
     */
    @NonNull
    public static ItemWalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false, matching the one-argument overload; the
     * component argument replaces the default one.
     */
    @NonNull
    @Deprecated
    public static ItemWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.item_wallet_history, null, false, component);
    }
    /**
     * Both non-deprecated inflate paths that take a parent end here; when attachToRoot is true the
     * inflated row is added to root.
     */
    @NonNull
    @Deprecated
    public static ItemWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.item_wallet_history, root, attachToRoot, component);
    }
    /**
     * For a view that was already inflated from item_wallet_history, using the default component.
     */
    public static ItemWalletHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemWalletHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from item_wallet_history, since the layout id
        // tells the library which binding class to create.
        return (ItemWalletHistoryBinding)ViewDataBinding.bind(component, view, in.calnoria.R.layout.item_wallet_history);
    }
}
