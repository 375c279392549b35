/*
 * Gives typed, direct access to the views of the transaction_history_details layout and to three
 * data-binding variables that feed it. The static inflate and bind methods build an instance
 * through ViewDataBinding, either by inflating the layout fresh or by wrapping a view tree that is
 * already inflated. The constructor then stores each view reference once in a final field. The
 * three variables are written through abstract setters that a concrete subclass supplies, and read
 * back through plain getters that return the stored field.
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

import spice.mudra.activity.NewTransactionHistoryDetail;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.wallethistorynew.responses.WalletHistoryDetailPayload;

/**
 * Abstract, so no instance exists without a concrete subclass; the factory methods below return
 * whatever subclass ViewDataBinding produces for this layout, typed as this class.
 */
public abstract class TransactionHistoryDetailsBinding extends ViewDataBinding {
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
  public final ImageView ivrc;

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

  /**
   * noteWebView and noteWebView1 are WebView instances, so content for them goes through WebView
   * loading calls rather than setText.
   */
  @NonNull
  public final WebView noteWebView;

  @NonNull
  public final WebView noteWebView1;

  /**
   * Five RecyclerView fields follow: rcyGridView, rcyImagesView, rcyListView, rcyTrnLeg and
   * recTransLeg. Each shows nothing until the caller sets an adapter and a layout manager on it.
   */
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
  public final RelativeLayout relServiceCenter;

  @NonNull
  public final RelativeLayout relShare;

  @NonNull
  public final RelativeLayout relThermalPrinter;

  @NonNull
  public final RelativeLayout relTopTrans;

  /**
   * Despite the rel prefix shared with the RelativeLayout fields around it, relView is declared as
   * a LinearLayout, so layout parameters for its children must be LinearLayout.LayoutParams.
   */
  @NonNull
  public final LinearLayout relView;

  @NonNull
  public final RelativeLayout relWalletMovement;

  @NonNull
  public final RelativeLayout rlQueryStatus;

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
   * tvDownloadCoi is a plain TextView, unlike most tv fields; tvShareCoi further down is the same,
   * so neither is interchangeable with the Roboto-typed fields without a cast.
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
   * tvIcon is an ImageView, not a text view, so it takes drawables or bitmaps rather than text.
   */
  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final RobotoMediumTextView tvInvoiceDownload;

  @NonNull
  public final RobotoRegularTextView tvPrintAcc;

  @NonNull
  public final RobotoRegularTextView tvPrintReceipt;

  @NonNull
  public final RobotoMediumTextView tvQueryBtn;

  @NonNull
  public final RobotoRegularTextView tvQueryStatus;

  @NonNull
  public final RobotoMediumTextView tvRedirectModule;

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
  public final RobotoRegularTextView tvTitleQueryRaised;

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
   * vcin and view2 are typed only as View, so without a cast only base View operations such as
   * visibility or background are available on them.
   */
  @NonNull
  public final View vcin;

  @NonNull
  public final View view2;

  /**
   * Bindable variable holding a NewTransactionHistoryDetail; being public and non-final, it stays
   * null until the setter or a direct assignment stores a value.
   */
  @Bindable
  public NewTransactionHistoryDetail mCurRef;

  /**
   * Bindable variable holding a Status; null until set, and readable through getResource.
   */
  @Bindable
  public Status mResource;

  /**
   * Bindable variable holding the WalletHistoryDetailPayload; null until set, and readable through
   * getWalletHistoryDetailResponse.
   */
  @Bindable
  public WalletHistoryDetailPayload mWalletHistoryDetailResponse;

  public TransactionHistoryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, AppCompatButton btnAvailNow,
      RelativeLayout downloadInvoice, ImageView drIvDevice, ImageView drScIvDevice, ImageView ivArrow,
      ImageView ivArrow1, ImageView ivArrow11, ImageView ivArrow32, ImageView ivArrow4,
      ImageView ivBackPress, ImageView ivCancel, ImageView ivCancelArrow, ImageView ivCategoryImage,
      ImageView ivCele, ImageView ivHelp, ImageView ivPrint, ImageView ivShare,
      ImageView ivSlipPreview, ImageView ivrc, LinearLayout llCancelView, LinearLayout llCertificate,
      LinearLayout llHelpView, LinearLayout llPrintView, LinearLayout llShareView, WebView noteWebView,
      WebView noteWebView1, RecyclerView rcyGridView, RecyclerView rcyImagesView,
      RecyclerView rcyListView, RecyclerView rcyTrnLeg, RecyclerView recTransLeg,
      RelativeLayout relAdditionalDetails, RelativeLayout relCancel, RelativeLayout relCategogy,
      RelativeLayout relComplaintStatus, RelativeLayout relDistRemark, RelativeLayout relDvDetails,
      RelativeLayout relHelp, RelativeLayout relMyRemark, RelativeLayout relOptions,
      RelativeLayout relPrint, RelativeLayout relServiceCenter, RelativeLayout relShare,
      RelativeLayout relThermalPrinter, RelativeLayout relTopTrans, LinearLayout relView,
      RelativeLayout relWalletMovement, RelativeLayout rlQueryStatus, RelativeLayout shareInvoice,
      RobotoBoldTextView tvAmount, RobotoBoldTextView tvApprove, RobotoRegularTextView tvCancelAcc,
      RobotoRegularTextView tvCancelReceipt, RobotoBoldTextView tvCategoryName,
      RobotoMediumTextView tvComplaintStatus, RobotoMediumTextView tvComplaintTitle,
      RobotoRegularTextView tvDateTime, RobotoMediumTextView tvDistributorRemark,
      RobotoMediumTextView tvDistributorStatus, RobotoBoldTextView tvDocType, TextView tvDownloadCoi,
      RobotoRegularTextView tvDvSctp, RobotoBoldTextView tvDvServiceCenter,
      RobotoRegularTextView tvDvType, RobotoMediumTextView tvDvname, RobotoBoldTextView tvEdit,
      RobotoBoldTextView tvHeader, RobotoBoldTextView tvHeaderCertificate,
      RobotoRegularTextView tvHelpAcc, RobotoRegularTextView tvHelpReceipt, ImageView tvIcon,
      RobotoMediumTextView tvInvoiceDownload, RobotoRegularTextView tvPrintAcc,
      RobotoRegularTextView tvPrintReceipt, RobotoMediumTextView tvQueryBtn,
      RobotoRegularTextView tvQueryStatus, RobotoMediumTextView tvRedirectModule,
      RobotoBoldTextView tvReject, RobotoMediumTextView tvRemarkStatus, RobotoRegularTextView tvShareAcc,
      TextView tvShareCoi, RobotoRegularTextView tvShareReceipt, RobotoBoldTextView tvSlipHeader,
      RobotoRegularTextView tvTitleDescription, RobotoBoldTextView tvTitleDetails,
      RobotoRegularTextView tvTitleQueryRaised, RobotoMediumTextView tvTitleRemark,
      RobotoBoldTextView tvTransID, RobotoBoldTextView tvTransactionTimeline,
      RobotoRegularTextView tvmobileNumber, RelativeLayout txnView, View vcin, View view2) {
    // The base constructor receives the binding component, the root view and _localFieldCount
    // unchanged. The assignments after it only copy references, so arguments must arrive in
    // exactly the declared order: many neighbouring parameters share a type, for example the run
    // of ImageView and RelativeLayout parameters, and a swapped pair would still compile but point
    // two fields at the wrong views.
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
    this.ivrc = ivrc;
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
    this.relServiceCenter = relServiceCenter;
    this.relShare = relShare;
    this.relThermalPrinter = relThermalPrinter;
    this.relTopTrans = relTopTrans;
    this.relView = relView;
    this.relWalletMovement = relWalletMovement;
    this.rlQueryStatus = rlQueryStatus;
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
    this.tvInvoiceDownload = tvInvoiceDownload;
    this.tvPrintAcc = tvPrintAcc;
    this.tvPrintReceipt = tvPrintReceipt;
    this.tvQueryBtn = tvQueryBtn;
    this.tvQueryStatus = tvQueryStatus;
    this.tvRedirectModule = tvRedirectModule;
    this.tvReject = tvReject;
    this.tvRemarkStatus = tvRemarkStatus;
    this.tvShareAcc = tvShareAcc;
    this.tvShareCoi = tvShareCoi;
    this.tvShareReceipt = tvShareReceipt;
    this.tvSlipHeader = tvSlipHeader;
    this.tvTitleDescription = tvTitleDescription;
    this.tvTitleDetails = tvTitleDetails;
    this.tvTitleQueryRaised = tvTitleQueryRaised;
    this.tvTitleRemark = tvTitleRemark;
    this.tvTransID = tvTransID;
    this.tvTransactionTimeline = tvTransactionTimeline;
    this.tvmobileNumber = tvmobileNumber;
    this.txnView = txnView;
    this.vcin = vcin;
    this.view2 = view2;
  }

  /**
   * Abstract: the concrete subclass decides how the value is stored and whether the layout is
   * refreshed. getCurRef only reads mCurRef, so it reflects a new value only once that field has
   * been written.
   */
  public abstract void setCurRef(@Nullable NewTransactionHistoryDetail curRef);

  /**
   * Returns mCurRef exactly as stored, which is null before any value is set.
   */
  @Nullable
  public NewTransactionHistoryDetail getCurRef() {
    return mCurRef;
  }

  /**
   * Same pattern as setCurRef: the subclass implements the store, and getResource below only
   * returns mResource.
   */
  public abstract void setResource(@Nullable Status resource);

  /**
   * Returns mResource as stored, null before any value is set.
   */
  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * Abstract setter for the payload variable; its counterpart getter below returns
   * mWalletHistoryDetailResponse without any conversion.
   */
  public abstract void setWalletHistoryDetailResponse(
      @Nullable WalletHistoryDetailPayload walletHistoryDetailResponse);

  /**
   * Returns mWalletHistoryDetailResponse as stored, null before any value is set.
   */
  @Nullable
  public WalletHistoryDetailPayload getWalletHistoryDetailResponse() {
    return mWalletHistoryDetailResponse;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), which is null unless a default component was
   * registered. Following LayoutInflater rules, root supplies layout parameters for the inflated
   * tree, and attachToRoot true also adds that tree to root.
   */
  @NonNull
  public static TransactionHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the inflated root gets no parent layout parameters and is not attached
   * anywhere; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static TransactionHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component explicitly; the three-argument inflate delegates
   * here, and every inflate form ends in ViewDataBinding.inflateInternal with
   * R.layout.transaction_history_details.
   */
  @Deprecated
  @NonNull
  public static TransactionHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.transaction_history_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TransactionHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the overload above, with root fixed to null and attachToRoot fixed to false,
    // which the one-argument inflate relies on.
    return ViewDataBinding.inflateInternal(inflater, R.layout.transaction_history_details, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one, using
   * the default component as the inflate forms do.
   */
  public static TransactionHistoryDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransactionHistoryDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type; the layout id passed ties the
    // lookup to transaction_history_details, so the view given should be the root of a tree
    // inflated from that layout.
    return (TransactionHistoryDetailsBinding)ViewDataBinding.bind(component, view, R.layout.transaction_history_details);
  }
}
