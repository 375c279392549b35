/*
 * Declares the binding contract for the settlement history details screen: public references to
 * its views, three bindable variables (amountColorCode, resource and curRef), and static factories
 * that inflate or bind the settlement_history_details layout. The subclass receives every view
 * from its mapped bindings array, in constructor argument order, and implements the abstract
 * setters. Those setters decide which variable changes trigger a rebind. The getters only read the
 * stored fields, so they return whatever was last assigned.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import in.calnoria.R;

import spice.mudra.activity.NewSettlementHistoryDetails;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract, so callers get the concrete implementation through inflate or bind, never with new.
 */
public abstract class SettlementHistoryDetailsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor; a field is null only if the subclass
   * passes null for it.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout downloadInvoice;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow11;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCancelArrow;

  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llCancelView;

  @NonNull
  public final LinearLayout llCertificate;

  @NonNull
  public final LinearLayout llGridviewDetail;

  @NonNull
  public final LinearLayout llHelpView;

  @NonNull
  public final LinearLayout llPrintView;

  @NonNull
  public final LinearLayout llShareView;

  @NonNull
  public final LinearLayout llSummaryDetail;

  @NonNull
  public final RecyclerView rcyGridView;

  @NonNull
  public final RelativeLayout relCancel;

  @NonNull
  public final RelativeLayout relHelp;

  @NonNull
  public final RelativeLayout relPrint;

  @NonNull
  public final RelativeLayout relShare;

  @NonNull
  public final RelativeLayout relTopTrans;

  @NonNull
  public final LinearLayout relView;

  @NonNull
  public final RelativeLayout shareInvoice;

  @NonNull
  public final RobotoBoldTextView tvAmount;

  @NonNull
  public final RobotoRegularTextView tvCancelAcc;

  @NonNull
  public final RobotoRegularTextView tvCancelReceipt;

  @NonNull
  public final RobotoBoldTextView tvCategoryAmountSr;

  @NonNull
  public final RobotoRegularTextView tvCategoryDateTime;

  @NonNull
  public final RobotoBoldTextView tvCategoryName;

  @NonNull
  public final RobotoBoldTextView tvDocType;

  @NonNull
  public final TextView tvDownloadCoi;

  @NonNull
  public final RobotoBoldTextView tvHeader;

  @NonNull
  public final RobotoRegularTextView tvHelpAcc;

  @NonNull
  public final RobotoRegularTextView tvHelpReceipt;

  @NonNull
  public final RobotoRegularTextView tvPrintAcc;

  @NonNull
  public final RobotoRegularTextView tvPrintReceipt;

  @NonNull
  public final RobotoRegularTextView tvShareAcc;

  @NonNull
  public final TextView tvShareCoi;

  @NonNull
  public final RobotoRegularTextView tvShareReceipt;

  @NonNull
  public final RobotoBoldTextView tvTransID;

  @NonNull
  public final RelativeLayout txnView;

  @NonNull
  public final View view2;

  /**
   * Public and writable, but a direct assignment skips setAmountColorCode, so no dirty bit is set
   * and no rebind is requested; use the setter for a change that should reach the views.
   */
  @Bindable
  public String mamountColorCode;

  /**
   * Holds the Status that the implementation hands on to its included loading layout.
   */
  @Bindable
  public Status mresource;

  /**
   * Read back by getCurRef; whether setting it affects any view depends on the implementation's
   * setter.
   */
  @Bindable
  public NewSettlementHistoryDetails mcurRef;

  /**
   * Parameters are in alphabetical order by view name, and the subclass must cast and pass its
   * bindings slots in exactly this order. A swapped pair of views of the same type would compile
   * but bind the wrong widgets. _localFieldCount is the number of observable fields the base class
   * tracks.
   */
  public SettlementHistoryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, RelativeLayout downloadInvoice,
      ImageView ivArrow, ImageView ivArrow1, ImageView ivArrow11, ImageView ivBackPress,
      ImageView ivCancel, ImageView ivCancelArrow, ImageView ivCategoryImage, ImageView ivHelp,
      ImageView ivPrint, ImageView ivShare, LinearLayout llCancelView, LinearLayout llCertificate,
      LinearLayout llGridviewDetail, LinearLayout llHelpView, LinearLayout llPrintView,
      LinearLayout llShareView, LinearLayout llSummaryDetail, RecyclerView rcyGridView,
      RelativeLayout relCancel, RelativeLayout relHelp, RelativeLayout relPrint,
      RelativeLayout relShare, RelativeLayout relTopTrans, LinearLayout relView,
      RelativeLayout shareInvoice, RobotoBoldTextView tvAmount, RobotoRegularTextView tvCancelAcc,
      RobotoRegularTextView tvCancelReceipt, RobotoBoldTextView tvCategoryAmountSr,
      RobotoRegularTextView tvCategoryDateTime, RobotoBoldTextView tvCategoryName,
      RobotoBoldTextView tvDocType, TextView tvDownloadCoi, RobotoBoldTextView tvHeader,
      RobotoRegularTextView tvHelpAcc, RobotoRegularTextView tvHelpReceipt,
      RobotoRegularTextView tvPrintAcc, RobotoRegularTextView tvPrintReceipt,
      RobotoRegularTextView tvShareAcc, TextView tvShareCoi, RobotoRegularTextView tvShareReceipt,
      RobotoBoldTextView tvTransID, RelativeLayout txnView, View view2) {
    // The base class must be set up first, because it keeps the root and component that the later
    // binding calls rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.downloadInvoice = downloadInvoice;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivArrow11 = ivArrow11;
    this.ivBackPress = ivBackPress;
    this.ivCancel = ivCancel;
    this.ivCancelArrow = ivCancelArrow;
    this.ivCategoryImage = ivCategoryImage;
    this.ivHelp = ivHelp;
    this.ivPrint = ivPrint;
    this.ivShare = ivShare;
    this.llCancelView = llCancelView;
    this.llCertificate = llCertificate;
    this.llGridviewDetail = llGridviewDetail;
    this.llHelpView = llHelpView;
    this.llPrintView = llPrintView;
    this.llShareView = llShareView;
    this.llSummaryDetail = llSummaryDetail;
    this.rcyGridView = rcyGridView;
    this.relCancel = relCancel;
    this.relHelp = relHelp;
    this.relPrint = relPrint;
    this.relShare = relShare;
    this.relTopTrans = relTopTrans;
    this.relView = relView;
    this.shareInvoice = shareInvoice;
    this.tvAmount = tvAmount;
    this.tvCancelAcc = tvCancelAcc;
    this.tvCancelReceipt = tvCancelReceipt;
    this.tvCategoryAmountSr = tvCategoryAmountSr;
    this.tvCategoryDateTime = tvCategoryDateTime;
    this.tvCategoryName = tvCategoryName;
    this.tvDocType = tvDocType;
    this.tvDownloadCoi = tvDownloadCoi;
    this.tvHeader = tvHeader;
    this.tvHelpAcc = tvHelpAcc;
    this.tvHelpReceipt = tvHelpReceipt;
    this.tvPrintAcc = tvPrintAcc;
    this.tvPrintReceipt = tvPrintReceipt;
    this.tvShareAcc = tvShareAcc;
    this.tvShareCoi = tvShareCoi;
    this.tvShareReceipt = tvShareReceipt;
    this.tvTransID = tvTransID;
    this.txnView = txnView;
    this.view2 = view2;
  }

  /**
   * The implementation decides whether to mark a dirty bit and request a rebind; the getter below
   * only returns the stored field.
   */
  public abstract void setAmountColorCode(@Nullable String amountColorCode);

  @Nullable
  public String getAmountColorCode() {
    return mamountColorCode;
  }

  /**
   * Stores the Status that is later passed to the included loading layout during executeBindings.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mresource;
  }

  /**
   * The implementation may only store this value; see its setter for whether a rebind follows.
   */
  public abstract void setCurRef(@Nullable NewSettlementHistoryDetails curRef);

  @Nullable
  public NewSettlementHistoryDetails getCurRef() {
    return mcurRef;
  }

  @NonNull
  public static SettlementHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil, which may be null if none was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettlementHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root is not yet added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettlementHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates settlement_history_details and returns the binding built for it;
    // the cast through the type parameter assumes that layout maps to this class.
    return ViewDataBinding.<SettlementHistoryDetailsBinding>inflateInternal(inflater, R.layout.settlement_history_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettlementHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false means the inflated root gets no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<SettlementHistoryDetailsBinding>inflateInternal(inflater, R.layout.settlement_history_details, null, false, component);
  }

  public static SettlementHistoryDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettlementHistoryDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds view under the settlement_history_details layout and casts the result to this type.
    return (SettlementHistoryDetailsBinding)bind(component, view, R.layout.settlement_history_details);
  }
}
