/*
 * Declares the typed view holder for the activity_axis_cdtransaction layout: one final public
 * field for each of its text, image, scroll and layout views, among them the action layouts home,
 * printInvoice, share and whatsup, plus an included loading-state binding. Three bindable values
 * feed it: a Status, a reference to an AxisCDTransactionActivity, and a TransferFundResponse. Each
 * value has a getter here, while its setter is abstract and left to the concrete class, which
 * decides what to rebind. Instances come only from the static inflate and bind methods. These pass
 * the layout id to the base class and use DataBindingUtil's default component when none is given.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.axis.activity.AxisCDTransactionActivity;
import spice.mudra.axis.model.cashdeposit.TransferFundResponse;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityAxisCdtransactionBinding extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView accnumber;
    @NonNull
    public final RobotoMediumTextView cashDepositStatus;
    @NonNull
    public final RobotoMediumTextView dateTime;
    @NonNull
    public final LinearLayout home;
    @NonNull
    public final ImageView ivBank;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llt1;
    /**
     * A nested binding rather than a view, so the loading layout's views and state are reached
     * through it.
     */
    @NonNull
    public final LoadingStateBinding loadingView;
    @NonNull
    public final LinearLayout printInvoice;
    @NonNull
    public final RelativeLayout relBankDetail;
    @NonNull
    public final LinearLayout relView1;
    @NonNull
    public final LinearLayout relView2;
    @NonNull
    public final RelativeLayout relative;
    @NonNull
    public final NestedScrollView scrollview;
    @NonNull
    public final LinearLayout share;
    @NonNull
    public final RobotoMediumTextView transID;
    @NonNull
    public final AppCompatImageView transIcon;
    @NonNull
    public final RobotoBoldTextView tvBankName;
    @NonNull
    public final RobotoRegularTextView tvBeneBank;
    @NonNull
    public final RobotoBoldTextView tvTransHeading;
    @NonNull
    public final RobotoMediumTextView txtAadhikariNameValue;
    @NonNull
    public final RobotoRegularTextView txtAmountWords;
    @NonNull
    public final RobotoMediumTextView txtBranchValue;
    @NonNull
    public final RobotoMediumTextView txtCustomerNameValue;
    @NonNull
    public final RobotoMediumTextView txtDepositAmountValue;
    @NonNull
    public final RobotoRegularTextView txtDetailsMsg;
    @NonNull
    public final RobotoMediumTextView txtPartnerRefNoValue;
    @NonNull
    public final RobotoMediumTextView txtSMAIdValue;
    @NonNull
    public final RobotoBoldTextView txtTotalAmt;
    @NonNull
    public final RobotoMediumTextView txtTranStatus;
    @NonNull
    public final RobotoMediumTextView txtTransactionTypeValue;
    /**
     * vl2 and vl3 are typed as plain View, so only View methods are available on them without a
     * cast.
     */
    @NonNull
    public final View vl2;
    @NonNull
    public final View vl3;
    @NonNull
    public final LinearLayout whatsup;
    /**
     * Read by getResource; the concrete setResource writes it.
     */
    @Bindable
    public Status mResource;
    /**
     * Stored as a bindable value; it stays null until setCurRef is called.
     */
    @Bindable
    public AxisCDTransactionActivity mCurRef;
    /**
     * Returned as is by getFundDetails and null until setFundDetails is called.
     */
    @Bindable
    public TransferFundResponse mFundDetails;

    /**
     * Parameters follow the case-sensitive alphabetical order of the field names, so relView2
     * comes before relative and transID before transIcon. A caller must pass views in exactly this
     * order; many share a type such as RobotoMediumTextView, so swapping two of them would still
     * compile.
     */
    public ActivityAxisCdtransactionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RobotoMediumTextView accnumber, RobotoMediumTextView cashDepositStatus
        , RobotoMediumTextView dateTime, LinearLayout home, ImageView ivBank, LinearLayout llBottom
        , LinearLayout llt1, LoadingStateBinding loadingView, LinearLayout printInvoice
        , RelativeLayout relBankDetail, LinearLayout relView1, LinearLayout relView2
        , RelativeLayout relative, NestedScrollView scrollview, LinearLayout share
        , RobotoMediumTextView transID, AppCompatImageView transIcon, RobotoBoldTextView tvBankName
        , RobotoRegularTextView tvBeneBank, RobotoBoldTextView tvTransHeading
        , RobotoMediumTextView txtAadhikariNameValue, RobotoRegularTextView txtAmountWords
        , RobotoMediumTextView txtBranchValue, RobotoMediumTextView txtCustomerNameValue
        , RobotoMediumTextView txtDepositAmountValue, RobotoRegularTextView txtDetailsMsg
        , RobotoMediumTextView txtPartnerRefNoValue, RobotoMediumTextView txtSMAIdValue
        , RobotoBoldTextView txtTotalAmt, RobotoMediumTextView txtTranStatus
        , RobotoMediumTextView txtTransactionTypeValue, View vl2, View vl3
        , LinearLayout whatsup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accnumber = accnumber;
        this.cashDepositStatus = cashDepositStatus;
        this.dateTime = dateTime;
        this.home = home;
        this.ivBank = ivBank;
        this.llBottom = llBottom;
        this.llt1 = llt1;
        this.loadingView = loadingView;
        this.printInvoice = printInvoice;
        this.relBankDetail = relBankDetail;
        this.relView1 = relView1;
        this.relView2 = relView2;
        this.relative = relative;
        this.scrollview = scrollview;
        this.share = share;
        this.transID = transID;
        this.transIcon = transIcon;
        this.tvBankName = tvBankName;
        this.tvBeneBank = tvBeneBank;
        this.tvTransHeading = tvTransHeading;
        this.txtAadhikariNameValue = txtAadhikariNameValue;
        this.txtAmountWords = txtAmountWords;
        this.txtBranchValue = txtBranchValue;
        this.txtCustomerNameValue = txtCustomerNameValue;
        this.txtDepositAmountValue = txtDepositAmountValue;
        this.txtDetailsMsg = txtDetailsMsg;
        this.txtPartnerRefNoValue = txtPartnerRefNoValue;
        this.txtSMAIdValue = txtSMAIdValue;
        this.txtTotalAmt = txtTotalAmt;
        this.txtTranStatus = txtTranStatus;
        this.txtTransactionTypeValue = txtTransactionTypeValue;
        this.vl2 = vl2;
        this.vl3 = vl3;
        this.whatsup = whatsup;
    }

    /**
     * Returns null until a Status has been set.
     */
    @Nullable
    public Status getResource() {
        return mResource;
    }

    /**
     * The concrete class stores the Status and schedules whatever rebinding depends on it.
     */
    public abstract void setResource(@Nullable Status resource);

    @Nullable
    public AxisCDTransactionActivity getCurRef() {
        return mCurRef;
    }

    /**
     * The concrete class stores the reference and decides what to rebind.
     */
    public abstract void setCurRef(@Nullable AxisCDTransactionActivity curRef);

    /**
     * Returns the stored transfer response, or null if none was set.
     */
    @Nullable
    public TransferFundResponse getFundDetails() {
        return mFundDetails;
    }

    /**
     * The concrete class stores the response and decides which views to refresh from it.
     */
    public abstract void setFundDetails(@Nullable TransferFundResponse fundDetails);

    /**
     * Inflates with an optional parent; root and attachToRoot keep their LayoutInflater meaning,
     * and the default component is used.
     */
    @NonNull
    public static ActivityAxisCdtransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static ActivityAxisCdtransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAxisCdtransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both explicit-component overloads end in inflateInternal with
        // R.layout.activity_axis_cdtransaction, the layout that every field here is mapped from.
        return inflateInternal(inflater, R.layout.activity_axis_cdtransaction, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAxisCdtransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.activity_axis_cdtransaction, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ActivityAxisCdtransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAxisCdtransactionBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is given this layout id, and its result is cast to this type.
        return (ActivityAxisCdtransactionBinding)bind(component, view, R.layout.activity_axis_cdtransaction);
    }
}
