/*
 * Holds a typed reference to each view with an id in the vbd_transaction_activity layout, plus one
 * bindable Status value, and offers static bind and inflate entry points. The bind and inflate
 * overloads without a component argument take the default component from DataBindingUtil and pass
 * it to the deprecated overloads that accept one. Those call ViewDataBinding with
 * R.layout.vbd_transaction_activity and cast the binding it returns to this type. A subclass
 * provides setResource and the binding logic; this abstract type only stores the views and the
 * current Status.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Databinding used to load the view
 */
public abstract class VbdTransactionActivityBinding extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView btnHome;
    @NonNull
    public final RobotoMediumTextView btnSMS;
    @NonNull
    public final RelativeLayout downloadInvoice;
    @NonNull
    public final ImageView ibMobIcon;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivArrow1;
    @NonNull
    public final ImageView ivArrow11;
    @NonNull
    public final ImageView ivClickView;
    @NonNull
    public final ImageView ivHelp;
    @NonNull
    public final ImageView ivPrint;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout llCertificate;
    @NonNull
    public final LinearLayout llHelpView;
    @NonNull
    public final LinearLayout llName;
    @NonNull
    public final LinearLayout llPlanName;
    @NonNull
    public final LinearLayout llPrintView;
    @NonNull
    public final LinearLayout llShareView;
    @NonNull
    public final RelativeLayout relClaim;
    @NonNull
    public final RelativeLayout relClaimForm;
    @NonNull
    public final RelativeLayout relDetails;
    @NonNull
    public final RelativeLayout relEarndAmt;
    @NonNull
    public final RelativeLayout relHelp;
    @NonNull
    public final RelativeLayout relPolicyE;
    @NonNull
    public final RelativeLayout relPrint;
    @NonNull
    public final RelativeLayout relShare;
    @NonNull
    public final RelativeLayout relTopView;
    @NonNull
    public final RelativeLayout shareInvoice;
    @NonNull
    public final RobotoRegularTextView tvAmount;
    @NonNull
    public final RobotoRegularTextView tvAmountWords;
    @NonNull
    public final RobotoBoldTextView tvClaim;
    @NonNull
    public final RobotoBoldTextView tvClaimForm;
    @NonNull
    public final RobotoRegularTextView tvCommisonPlan;
    @NonNull
    public final RobotoRegularTextView tvDateTime;
    @NonNull
    public final RobotoMediumTextView tvDetails;
    @NonNull
    public final RobotoBoldTextView tvDocType;
    @NonNull
    public final RobotoRegularTextView tvDownloadCoi;
    @NonNull
    public final RobotoBoldTextView tvEarnedAmount;
    @NonNull
    public final RobotoBoldTextView tvHeaderCertificate;
    @NonNull
    public final RobotoRegularTextView tvHelpAcc;
    @NonNull
    public final RobotoRegularTextView tvHelpReceipt;
    @NonNull
    public final RobotoMediumTextView tvHolderName;
    @NonNull
    public final RobotoBoldTextView tvInstructions;
    @NonNull
    public final RobotoRegularTextView tvNotReceivedSMS;
    @NonNull
    public final RobotoMediumTextView tvPlanName;
    @NonNull
    public final RobotoRegularTextView tvPolicy;
    @NonNull
    public final RobotoBoldTextView tvPolicyHeading;
    @NonNull
    public final RobotoMediumTextView tvPolicyNumber;
    @NonNull
    public final RobotoRegularTextView tvPrintAcc;
    @NonNull
    public final RobotoRegularTextView tvPrintReceipt;
    @NonNull
    public final RobotoRegularTextView tvShareAcc;
    @NonNull
    public final RobotoRegularTextView tvShareCoi;
    @NonNull
    public final RobotoRegularTextView tvShareReceipt;
    @NonNull
    public final RobotoMediumTextView tvTxnId;
    @NonNull
    public final ImageView txnLogo;
    /**
     * Typed as a plain View, so only base View methods can be called on it without a cast,
     * whatever widget the layout uses here.
     */
    @NonNull
    public final View viewview;
    @Bindable
    public Status mResource;

    /**
     * The view arguments are stored in the order they arrive, and a subclass fills them from its
     * bindings array in the same order. Swapping two arguments of the same type, such as ivArrow
     * and ivArrow1, would still compile but would wire each field to the wrong view.
     */
    public VbdTransactionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            RobotoRegularTextView btnHome, RobotoMediumTextView btnSMS, RelativeLayout downloadInvoice,
                                            ImageView ibMobIcon, ImageView ivArrow, ImageView ivArrow1, ImageView ivArrow11,
                                            ImageView ivClickView, ImageView ivHelp, ImageView ivPrint, ImageView ivShare,
                                            LinearLayout llCertificate, LinearLayout llHelpView, LinearLayout llName,
                                            LinearLayout llPlanName, LinearLayout llPrintView, LinearLayout llShareView,
                                            RelativeLayout relClaim, RelativeLayout relClaimForm, RelativeLayout relDetails,
                                            RelativeLayout relEarndAmt, RelativeLayout relHelp, RelativeLayout relPolicyE,
                                            RelativeLayout relPrint, RelativeLayout relShare, RelativeLayout relTopView,
                                            RelativeLayout shareInvoice, RobotoRegularTextView tvAmount,
                                            RobotoRegularTextView tvAmountWords, RobotoBoldTextView tvClaim,
                                            RobotoBoldTextView tvClaimForm, RobotoRegularTextView tvCommisonPlan,
                                            RobotoRegularTextView tvDateTime, RobotoMediumTextView tvDetails,
                                            RobotoBoldTextView tvDocType, RobotoRegularTextView tvDownloadCoi,
                                            RobotoBoldTextView tvEarnedAmount, RobotoBoldTextView tvHeaderCertificate,
                                            RobotoRegularTextView tvHelpAcc, RobotoRegularTextView tvHelpReceipt,
                                            RobotoMediumTextView tvHolderName, RobotoBoldTextView tvInstructions,
                                            RobotoRegularTextView tvNotReceivedSMS, RobotoMediumTextView tvPlanName,
                                            RobotoRegularTextView tvPolicy, RobotoBoldTextView tvPolicyHeading,
                                            RobotoMediumTextView tvPolicyNumber, RobotoRegularTextView tvPrintAcc,
                                            RobotoRegularTextView tvPrintReceipt, RobotoRegularTextView tvShareAcc,
                                            RobotoRegularTextView tvShareCoi, RobotoRegularTextView tvShareReceipt,
                                            RobotoMediumTextView tvTxnId, ImageView txnLogo, View viewview) {
        // _localFieldCount tells ViewDataBinding how many observable local fields to track; the
        // concrete subclass passes 0. The base class keeps the root view and the component before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHome = btnHome;
        this.btnSMS = btnSMS;
        this.downloadInvoice = downloadInvoice;
        this.ibMobIcon = ibMobIcon;
        this.ivArrow = ivArrow;
        this.ivArrow1 = ivArrow1;
        this.ivArrow11 = ivArrow11;
        this.ivClickView = ivClickView;
        this.ivHelp = ivHelp;
        this.ivPrint = ivPrint;
        this.ivShare = ivShare;
        this.llCertificate = llCertificate;
        this.llHelpView = llHelpView;
        this.llName = llName;
        this.llPlanName = llPlanName;
        this.llPrintView = llPrintView;
        this.llShareView = llShareView;
        this.relClaim = relClaim;
        this.relClaimForm = relClaimForm;
        this.relDetails = relDetails;
        this.relEarndAmt = relEarndAmt;
        this.relHelp = relHelp;
        this.relPolicyE = relPolicyE;
        this.relPrint = relPrint;
        this.relShare = relShare;
        this.relTopView = relTopView;
        this.shareInvoice = shareInvoice;
        this.tvAmount = tvAmount;
        this.tvAmountWords = tvAmountWords;
        this.tvClaim = tvClaim;
        this.tvClaimForm = tvClaimForm;
        this.tvCommisonPlan = tvCommisonPlan;
        this.tvDateTime = tvDateTime;
        this.tvDetails = tvDetails;
        this.tvDocType = tvDocType;
        this.tvDownloadCoi = tvDownloadCoi;
        this.tvEarnedAmount = tvEarnedAmount;
        this.tvHeaderCertificate = tvHeaderCertificate;
        this.tvHelpAcc = tvHelpAcc;
        this.tvHelpReceipt = tvHelpReceipt;
        this.tvHolderName = tvHolderName;
        this.tvInstructions = tvInstructions;
        this.tvNotReceivedSMS = tvNotReceivedSMS;
        this.tvPlanName = tvPlanName;
        this.tvPolicy = tvPolicy;
        this.tvPolicyHeading = tvPolicyHeading;
        this.tvPolicyNumber = tvPolicyNumber;
        this.tvPrintAcc = tvPrintAcc;
        this.tvPrintReceipt = tvPrintReceipt;
        this.tvShareAcc = tvShareAcc;
        this.tvShareCoi = tvShareCoi;
        this.tvShareReceipt = tvShareReceipt;
        this.tvTxnId = tvTxnId;
        this.txnLogo = txnLogo;
        this.viewview = viewview;
    }

    /**
     * This method will bind view to binding class inherited from
     * ViewDataBinding(androidx.databinding.ViewDataBinding)
     *
     * @param view The view passed to binding class
     * @return binding class instance as per view id
     */
    public static VbdTransactionActivityBinding bind(@NonNull View view) {
        // Uses the default component and forwards to the deprecated bind(View, Object) below. That
        // overload does the layout lookup, so both paths give the same result for the same view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * View Bind for Inflate like call.
     *
     * @param inflater The layout inflater from view
     * @return binding class instance as per view id
     */
    @NonNull
    public static VbdTransactionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through inflate(LayoutInflater, Object). That inflates with no parent and without
        // attaching, so the layout_ attributes on the root element are not resolved against any
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into the given parent.
     *
     * @param inflater The layout inflater from view
     * @param root     This will define the root general type with its params.
     * @return binding class instance as per view id
     */
    @NonNull
    public static VbdTransactionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component. When attachToRoot is
        // false, root only supplies layout params and the new view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This will allow access to Status Resource
     *
     * @return Status Resource instance
     */
    @Nullable
    public Status getResource() {
        // Returns the value last passed to setResource, or null if none has been set yet.
        return mResource;
    }

    /**
     * This definition will consist of binding file related component
     *
     * @param resource The resource passed from caller
     */
    public abstract void setResource(@Nullable Status resource);

    /**
     * This method will bind view to binding class inherited from
     * ViewDataBinding(androidx.databinding.ViewDataBinding)
     *
     * @param view      The view passed to binding class
     * @param component This defines view bind binding component.
     */
    @Deprecated
    public static VbdTransactionActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the protected static ViewDataBinding.bind with this layout's id. The cast means
        // the binding the library creates for that id must be a subclass of this type.
        return (VbdTransactionActivityBinding) bind(component, view, R.layout.vbd_transaction_activity);
    }

    /**
     * The Inflate method for Inflater and ViewGroup with a given binding component.
     *
     * @param inflater  The layout inflater from view
     * @param root      This will define the root general type with its params.
     * @param component This defines view bind binding component.
     * @return binding class instance as per view id
     */
    @Deprecated
    @NonNull
    public static VbdTransactionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id into root (attaching it only when attachToRoot is
        // true) and wraps the resulting view tree in a binding that uses the given component.
        return (VbdTransactionActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vbd_transaction_activity,
                root, attachToRoot, component);
    }

    /**
     * Deprecated inflate method that inflates the layout without a parent.
     *
     * @param inflater  The layout inflater from view
     * @param component This defines view bind binding component.
     * @return binding class instance as per view id
     */
    @Deprecated
    @NonNull
    public static VbdTransactionActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false is the same as calling the four-argument overload with
        // those values. The layout_ attributes of the root view are then left unresolved until a
        // caller adds the view to a parent.
        return (VbdTransactionActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vbd_transaction_activity, null, false,
                component);
    }
}
