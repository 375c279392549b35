/*
 * Holds typed references to the views of the emptransaction_history_details layout and five
 * data-binding variables, and supplies static factories that inflate or bind that layout. A caller
 * gets an instance through inflate or bind, both of which pass the layout id to ViewDataBinding,
 * which builds the concrete binding and returns it as this type. The caller then sets variables
 * through the abstract setters, and the concrete subclass decides how each value reaches the
 * views. The getters only read back the last stored field.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import in.calnoria.R;

import spice.mudra.aob_for_distributor.EmpNewTransactionHistoryDetail;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailPayload;
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailResponse;

/**
 * Abstract because the five variable setters have no body here, so it cannot be instantiated
 * directly; the static factories below return instances that ViewDataBinding creates.
 */
public abstract class EmptransactionHistoryDetailsBinding extends ViewDataBinding {
  /**
   * Each final view field is assigned once in the constructor and keeps the same view object for
   * the life of the binding, so callers can hold these references instead of looking views up
   * again.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnAvailNow;

  @NonNull
  public final RelativeLayout downloadInvoice;

  @NonNull
  public final ImageView drIvDevice;

  @NonNull
  public final ImageView drScIvDevice;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow11;

  @NonNull
  public final ImageView ivArrow32;

  @NonNull
  public final ImageView ivArrow4;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCancelArrow;

  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final ImageView ivCele;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSlipPreview;

  @NonNull
  public final LinearLayout llCancelView;

  @NonNull
  public final LinearLayout llCertificate;

  @NonNull
  public final LinearLayout llHelpView;

  @NonNull
  public final LinearLayout llPrintView;

  @NonNull
  public final LinearLayout llShareView;

  @NonNull
  public final WebView noteWebView;

  @NonNull
  public final WebView noteWebView1;

  @NonNull
  public final RecyclerView rcyGridView;

  @NonNull
  public final RecyclerView rcyImagesView;

  @NonNull
  public final RecyclerView rcyListView;

  @NonNull
  public final RecyclerView rcyTrnLeg;

  @NonNull
  public final RecyclerView recTransLeg;

  @NonNull
  public final RelativeLayout relAdditionalDetails;

  @NonNull
  public final RelativeLayout relCancel;

  @NonNull
  public final RelativeLayout relCategogy;

  @NonNull
  public final RelativeLayout relComplaintStatus;

  @NonNull
  public final RelativeLayout relDistRemark;

  @NonNull
  public final RelativeLayout relDvDetails;

  @NonNull
  public final RelativeLayout relHelp;

  @NonNull
  public final RelativeLayout relMyRemark;

  @NonNull
  public final RelativeLayout relOptions;

  @NonNull
  public final RelativeLayout relPrint;

  @NonNull
  public final RelativeLayout relShare;

  @NonNull
  public final RelativeLayout relThermalPrinter;

  @NonNull
  public final RelativeLayout relTopTrans;

  /**
   * Typed as LinearLayout although its name starts with rel like the RelativeLayout fields, so any
   * cast or layout-params code must treat it as a LinearLayout.
   */
  @NonNull
  public final LinearLayout relView;

  @NonNull
  public final RelativeLayout relWalletMovement;

  @NonNull
  public final RelativeLayout shareInvoice;

  @NonNull
  public final RobotoBoldTextView tvAmount;

  @NonNull
  public final RobotoBoldTextView tvApprove;

  @NonNull
  public final RobotoRegularTextView tvCancelAcc;

  @NonNull
  public final RobotoRegularTextView tvCancelReceipt;

  @NonNull
  public final RobotoBoldTextView tvCategoryName;

  @NonNull
  public final RobotoMediumTextView tvComplaintStatus;

  @NonNull
  public final RobotoMediumTextView tvComplaintTitle;

  @NonNull
  public final RobotoRegularTextView tvDateTime;

  @NonNull
  public final RobotoMediumTextView tvDistributorRemark;

  @NonNull
  public final RobotoMediumTextView tvDistributorStatus;

  @NonNull
  public final RobotoBoldTextView tvDocType;

  /**
   * A plain TextView, unlike most text fields here, which use the Roboto text view subclasses.
   */
  @NonNull
  public final TextView tvDownloadCoi;

  @NonNull
  public final RobotoRegularTextView tvDvSctp;

  @NonNull
  public final RobotoBoldTextView tvDvServiceCenter;

  @NonNull
  public final RobotoRegularTextView tvDvType;

  @NonNull
  public final RobotoMediumTextView tvDvname;

  @NonNull
  public final RobotoBoldTextView tvEdit;

  @NonNull
  public final RobotoBoldTextView tvHeader;

  @NonNull
  public final RobotoBoldTextView tvHeaderCertificate;

  @NonNull
  public final RobotoRegularTextView tvHelpAcc;

  @NonNull
  public final RobotoRegularTextView tvHelpReceipt;

  /**
   * An ImageView despite the tv prefix, so text setters are not available on it.
   */
  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final RobotoRegularTextView tvPrintAcc;

  @NonNull
  public final RobotoRegularTextView tvPrintReceipt;

  /**
   * A RelativeLayout despite the tv prefix.
   */
  @NonNull
  public final RelativeLayout tvRedirectModule;

  @NonNull
  public final RobotoBoldTextView tvReject;

  @NonNull
  public final RobotoMediumTextView tvRemarkStatus;

  @NonNull
  public final RobotoRegularTextView tvShareAcc;

  @NonNull
  public final TextView tvShareCoi;

  @NonNull
  public final RobotoRegularTextView tvShareReceipt;

  @NonNull
  public final RobotoBoldTextView tvSlipHeader;

  @NonNull
  public final RobotoRegularTextView tvTitleDescription;

  @NonNull
  public final RobotoBoldTextView tvTitleDetails;

  @NonNull
  public final RobotoMediumTextView tvTitleRemark;

  @NonNull
  public final RobotoBoldTextView tvTransID;

  @NonNull
  public final RobotoBoldTextView tvTransactionTimeline;

  @NonNull
  public final RobotoRegularTextView tvmobileNumber;

  @NonNull
  public final RelativeLayout txnView;

  /**
   * Typed only as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View view2;

  /**
   * The bindable variables are public and can be assigned directly, but that skips the subclass
   * setter, so nothing the setter does on change will run; use setResource and the other setters
   * instead.
   */
  @Bindable
  public Status resource;

  /**
   * Null until setCurRef is called; the getter returns it as stored.
   */
  @Bindable
  public EmpNewTransactionHistoryDetail curRef;

  /**
   * Its type is WalletHistoryDetailPayload, not the response type its name suggests; the whole
   * WalletHistoryDetailResponse goes in detailsData instead.
   */
  @Bindable
  public WalletHistoryDetailPayload walletHistoryDetailResponse;

  /**
   * Holds the full response object, separate from the payload kept in walletHistoryDetailResponse.
   */
  @Bindable
  public WalletHistoryDetailResponse detailsData;

  /**
   * The display data parsed from the detail response; its type is whatever the parser returns.
   */
  @Bindable
  public Object parseData;

  /**
   * Takes every view by position, so a caller must pass views in exactly this parameter order.
   * Swapping two views of the same type still compiles but wires the wrong view to a field.
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed local fields from
   * it.
   */
  public EmptransactionHistoryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatButton btnAvailNow,
      RelativeLayout downloadInvoice, ImageView drIvDevice, ImageView drScIvDevice, ImageView ivArrow,
      ImageView ivArrow1, ImageView ivArrow11, ImageView ivArrow32, ImageView ivArrow4,
      ImageView ivBackPress, ImageView ivCancel, ImageView ivCancelArrow, ImageView ivCategoryImage,
      ImageView ivCele, ImageView ivHelp, ImageView ivPrint, ImageView ivShare,
      ImageView ivSlipPreview, LinearLayout llCancelView, LinearLayout llCertificate,
      LinearLayout llHelpView, LinearLayout llPrintView, LinearLayout llShareView, WebView noteWebView,
      WebView noteWebView1, RecyclerView rcyGridView, RecyclerView rcyImagesView,
      RecyclerView rcyListView, RecyclerView rcyTrnLeg, RecyclerView recTransLeg,
      RelativeLayout relAdditionalDetails, RelativeLayout relCancel, RelativeLayout relCategogy,
      RelativeLayout relComplaintStatus, RelativeLayout relDistRemark, RelativeLayout relDvDetails,
      RelativeLayout relHelp, RelativeLayout relMyRemark, RelativeLayout relOptions,
      RelativeLayout relPrint, RelativeLayout relShare, RelativeLayout relThermalPrinter,
      RelativeLayout relTopTrans, LinearLayout relView, RelativeLayout relWalletMovement,
      RelativeLayout shareInvoice, RobotoBoldTextView tvAmount, RobotoBoldTextView tvApprove,
      RobotoRegularTextView tvCancelAcc, RobotoRegularTextView tvCancelReceipt,
      RobotoBoldTextView tvCategoryName, RobotoMediumTextView tvComplaintStatus,
      RobotoMediumTextView tvComplaintTitle, RobotoRegularTextView tvDateTime,
      RobotoMediumTextView tvDistributorRemark, RobotoMediumTextView tvDistributorStatus,
      RobotoBoldTextView tvDocType, TextView tvDownloadCoi, RobotoRegularTextView tvDvSctp,
      RobotoBoldTextView tvDvServiceCenter, RobotoRegularTextView tvDvType,
      RobotoMediumTextView tvDvname, RobotoBoldTextView tvEdit, RobotoBoldTextView tvHeader,
      RobotoBoldTextView tvHeaderCertificate, RobotoRegularTextView tvHelpAcc,
      RobotoRegularTextView tvHelpReceipt, ImageView tvIcon, RobotoRegularTextView tvPrintAcc,
      RobotoRegularTextView tvPrintReceipt, RelativeLayout tvRedirectModule,
      RobotoBoldTextView tvReject, RobotoMediumTextView tvRemarkStatus,
      RobotoRegularTextView tvShareAcc, TextView tvShareCoi, RobotoRegularTextView tvShareReceipt,
      RobotoBoldTextView tvSlipHeader, RobotoRegularTextView tvTitleDescription,
      RobotoBoldTextView tvTitleDetails, RobotoMediumTextView tvTitleRemark,
      RobotoBoldTextView tvTransID, RobotoBoldTextView tvTransactionTimeline,
      RobotoRegularTextView tvmobileNumber, RelativeLayout txnView, View view2) {
    // Java requires the ViewDataBinding constructor to run first; the plain field assignments
    // follow it and depend on nothing it sets up.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnAvailNow = btnAvailNow;
    this.downloadInvoice = downloadInvoice;
    this.drIvDevice = drIvDevice;
    this.drScIvDevice = drScIvDevice;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivArrow11 = ivArrow11;
    this.ivArrow32 = ivArrow32;
    this.ivArrow4 = ivArrow4;
    this.ivBackPress = ivBackPress;
    this.ivCancel = ivCancel;
    this.ivCancelArrow = ivCancelArrow;
    this.ivCategoryImage = ivCategoryImage;
    this.ivCele = ivCele;
    this.ivHelp = ivHelp;
    this.ivPrint = ivPrint;
    this.ivShare = ivShare;
    this.ivSlipPreview = ivSlipPreview;
    this.llCancelView = llCancelView;
    this.llCertificate = llCertificate;
    this.llHelpView = llHelpView;
    this.llPrintView = llPrintView;
    this.llShareView = llShareView;
    this.noteWebView = noteWebView;
    this.noteWebView1 = noteWebView1;
    this.rcyGridView = rcyGridView;
    this.rcyImagesView = rcyImagesView;
    this.rcyListView = rcyListView;
    this.rcyTrnLeg = rcyTrnLeg;
    this.recTransLeg = recTransLeg;
    this.relAdditionalDetails = relAdditionalDetails;
    this.relCancel = relCancel;
    this.relCategogy = relCategogy;
    this.relComplaintStatus = relComplaintStatus;
    this.relDistRemark = relDistRemark;
    this.relDvDetails = relDvDetails;
    this.relHelp = relHelp;
    this.relMyRemark = relMyRemark;
    this.relOptions = relOptions;
    this.relPrint = relPrint;
    this.relShare = relShare;
    this.relThermalPrinter = relThermalPrinter;
    this.relTopTrans = relTopTrans;
    this.relView = relView;
    this.relWalletMovement = relWalletMovement;
    this.shareInvoice = shareInvoice;
    this.tvAmount = tvAmount;
    this.tvApprove = tvApprove;
    this.tvCancelAcc = tvCancelAcc;
    this.tvCancelReceipt = tvCancelReceipt;
    this.tvCategoryName = tvCategoryName;
    this.tvComplaintStatus = tvComplaintStatus;
    this.tvComplaintTitle = tvComplaintTitle;
    this.tvDateTime = tvDateTime;
    this.tvDistributorRemark = tvDistributorRemark;
    this.tvDistributorStatus = tvDistributorStatus;
    this.tvDocType = tvDocType;
    this.tvDownloadCoi = tvDownloadCoi;
    this.tvDvSctp = tvDvSctp;
    this.tvDvServiceCenter = tvDvServiceCenter;
    this.tvDvType = tvDvType;
    this.tvDvname = tvDvname;
    this.tvEdit = tvEdit;
    this.tvHeader = tvHeader;
    this.tvHeaderCertificate = tvHeaderCertificate;
    this.tvHelpAcc = tvHelpAcc;
    this.tvHelpReceipt = tvHelpReceipt;
    this.tvIcon = tvIcon;
    this.tvPrintAcc = tvPrintAcc;
    this.tvPrintReceipt = tvPrintReceipt;
    this.tvRedirectModule = tvRedirectModule;
    this.tvReject = tvReject;
    this.tvRemarkStatus = tvRemarkStatus;
    this.tvShareAcc = tvShareAcc;
    this.tvShareCoi = tvShareCoi;
    this.tvShareReceipt = tvShareReceipt;
    this.tvSlipHeader = tvSlipHeader;
    this.tvTitleDescription = tvTitleDescription;
    this.tvTitleDetails = tvTitleDetails;
    this.tvTitleRemark = tvTitleRemark;
    this.tvTransID = tvTransID;
    this.tvTransactionTimeline = tvTransactionTimeline;
    this.tvmobileNumber = tvmobileNumber;
    this.txnView = txnView;
    this.view2 = view2;
  }

  /**
   * Abstract, so the concrete subclass decides what happens when the value changes; the annotation
   * allows null.
   */
  public abstract void setResource(@Nullable Status resource);

  /**
   * Returns the field exactly as stored, which is null before any value is set or after null is
   * set.
   */
  @Nullable
  public Status getResource() {
    return resource;
  }

  /**
   * Same contract as setResource, for the curRef variable.
   */
  public abstract void setCurRef(@Nullable EmpNewTransactionHistoryDetail curRef);

  @Nullable
  public EmpNewTransactionHistoryDetail getCurRef() {
    return curRef;
  }

  /**
   * Same contract as setResource; the argument is a payload object, not a full response.
   */
  public abstract void setWalletHistoryDetailResponse(
      @Nullable WalletHistoryDetailPayload walletHistoryDetailResponse);

  @Nullable
  public WalletHistoryDetailPayload getWalletHistoryDetailResponse() {
    return walletHistoryDetailResponse;
  }

  /**
   * Same contract as setResource, for the full detail response.
   */
  public abstract void setDetailsData(@Nullable WalletHistoryDetailResponse detailsData);

  @Nullable
  public WalletHistoryDetailResponse getDetailsData() {
    return detailsData;
  }

  /**
   * Accepts any Object, so code that reads parseData back must check its type before casting.
   */
  public abstract void setParseData(@Nullable Object parseData);

  @Nullable
  public Object getParseData() {
    return parseData;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil, which is null unless the app
   * installed one. As with LayoutInflater, root also supplies layout params to the inflated root
   * view even when attachToRoot is false.
   */
  @NonNull
  public static EmptransactionHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root view are not applied until
   * the view is added to a parent.
   */
  @NonNull
  public static EmptransactionHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal infers its return type from the call site, so the binding it builds for this
   * fixed layout id comes back as this type without an explicit cast. Every non-deprecated inflate
   * overload ends up in this method or the next one.
   */
  @NonNull
  @Deprecated
  public static EmptransactionHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.emptransaction_history_details, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static EmptransactionHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.emptransaction_history_details, null, false, component);
  }

  /**
   * Binds a view that was already inflated; the view is expected to be the root view of this
   * layout, because the binding is looked up by this layout id.
   */
  public static EmptransactionHistoryDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit cast is needed because ViewDataBinding.bind returns the base binding type here.
   */
  @Deprecated
  public static EmptransactionHistoryDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptransactionHistoryDetailsBinding)ViewDataBinding.bind(component, view, R.layout.emptransaction_history_details);
  }
}
