/*
 * Declares typed view references for the UPI result layout, a Status value exposed as a bindable
 * property, and static helpers that inflate wallet_upi_final_layout or wrap a view already
 * inflated from it. A subclass supplies the views through the constructor, which stores them in
 * final fields, and it also implements setResource. Callers reach views through the public fields
 * and read the current Status through getResource or the field itself.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class WalletUpiFinalLayoutBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked NonNull. Each one receives the matching constructor
   * argument once and is never reassigned.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnOtp;

  @NonNull
  public final android.widget.ImageView imgVoiceFeature;

  @NonNull
  public final android.widget.ImageView ivArrow;

  @NonNull
  public final android.widget.ImageView ivArrow1;

  @NonNull
  public final android.widget.ImageView ivBanner;

  @NonNull
  public final android.widget.ImageView ivPrint;

  @NonNull
  public final android.widget.ImageView ivShare;

  @NonNull
  public final android.widget.ImageView ivTimer;

  @NonNull
  public final android.widget.LinearLayout llInstrustions;

  @NonNull
  public final android.widget.LinearLayout llPrintView;

  @NonNull
  public final android.widget.LinearLayout llProdcut;

  @NonNull
  public final android.widget.LinearLayout llProdcutPrice;

  @NonNull
  public final android.widget.LinearLayout llReqDate;

  @NonNull
  public final android.widget.LinearLayout llReqId;

  @NonNull
  public final android.widget.LinearLayout llShareView;

  @NonNull
  public final android.widget.LinearLayout llViewsDetails;

  @NonNull
  public final android.widget.RelativeLayout relDownload;

  @NonNull
  public final android.widget.RelativeLayout relShare;

  @NonNull
  public final android.widget.RelativeLayout relStatusView;

  @NonNull
  public final android.widget.RelativeLayout relTopView;

  @NonNull
  public final android.widget.RelativeLayout rlStatusImg;

  @NonNull
  public final ImageView transIcon;

  @NonNull
  public final spice.mudra.utils.RobotoRegularTextView tvAmount;

  @NonNull
  public final spice.mudra.utils.RobotoRegularTextView tvAmountWords;

  @NonNull
  public final spice.mudra.utils.RobotoBoldTextView tvDetails;

  @NonNull
  public final spice.mudra.utils.RobotoRegularTextView tvPrintAcc;

  @NonNull
  public final spice.mudra.utils.RobotoRegularTextView tvPrintReceipt;

  @NonNull
  public final spice.mudra.utils.RobotoRegularTextView tvShareAcc;

  @NonNull
  public final spice.mudra.utils.RobotoRegularTextView tvShareReceipt;

  @NonNull
  public final spice.mudra.utils.RobotoBoldTextView tvStatus;

  @NonNull
  public final spice.mudra.utils.RobotoRegularTextView tvStatusView;

  @NonNull
  public final spice.mudra.utils.RobotoMediumTextView txtDateTime;

  @NonNull
  public final spice.mudra.utils.RobotoMediumTextView txtProcessingFee;

  @NonNull
  public final spice.mudra.utils.RobotoMediumTextView txtRecMode;

  @NonNull
  public final spice.mudra.utils.RobotoMediumTextView txtTransId;

  @NonNull
  public final View view1;

  /**
   * Bindable exposes resource as an observable property of the binding, so a subclass can announce
   * changes through notifyPropertyChanged. The field stays null until a subclass stores a value.
   */
  @Bindable
  public Status resource;

  /**
   * Arguments come in the same order as the fields, so a subclass must pass its slot casts in
   * exactly this order. Swapping two views of the same type would still compile but would wire the
   * wrong view to a field.
   */
  public WalletUpiFinalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnOtp, ImageView imgVoiceFeature, ImageView ivArrow, ImageView ivArrow1,
      ImageView ivBanner, ImageView ivPrint, ImageView ivShare, ImageView ivTimer,
      LinearLayout llInstrustions, LinearLayout llPrintView, LinearLayout llProdcut,
      LinearLayout llProdcutPrice, LinearLayout llReqDate, LinearLayout llReqId,
      LinearLayout llShareView, LinearLayout llViewsDetails, RelativeLayout relDownload,
      RelativeLayout relShare, RelativeLayout relStatusView, RelativeLayout relTopView,
      RelativeLayout rlStatusImg, ImageView transIcon, RobotoRegularTextView tvAmount,
      RobotoRegularTextView tvAmountWords, RobotoBoldTextView tvDetails,
      RobotoRegularTextView tvPrintAcc, RobotoRegularTextView tvPrintReceipt,
      RobotoRegularTextView tvShareAcc, RobotoRegularTextView tvShareReceipt,
      RobotoBoldTextView tvStatus, RobotoRegularTextView tvStatusView,
      RobotoMediumTextView txtDateTime, RobotoMediumTextView txtProcessingFee,
      RobotoMediumTextView txtRecMode, RobotoMediumTextView txtTransId, View view1) {
    // _localFieldCount is the number of observable fields the subclass watches, and
    // ViewDataBinding uses it to size its listener storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOtp = btnOtp;
    this.imgVoiceFeature = imgVoiceFeature;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivBanner = ivBanner;
    this.ivPrint = ivPrint;
    this.ivShare = ivShare;
    this.ivTimer = ivTimer;
    this.llInstrustions = llInstrustions;
    this.llPrintView = llPrintView;
    this.llProdcut = llProdcut;
    this.llProdcutPrice = llProdcutPrice;
    this.llReqDate = llReqDate;
    this.llReqId = llReqId;
    this.llShareView = llShareView;
    this.llViewsDetails = llViewsDetails;
    this.relDownload = relDownload;
    this.relShare = relShare;
    this.relStatusView = relStatusView;
    this.relTopView = relTopView;
    this.rlStatusImg = rlStatusImg;
    this.transIcon = transIcon;
    this.tvAmount = tvAmount;
    this.tvAmountWords = tvAmountWords;
    this.tvDetails = tvDetails;
    this.tvPrintAcc = tvPrintAcc;
    this.tvPrintReceipt = tvPrintReceipt;
    this.tvShareAcc = tvShareAcc;
    this.tvShareReceipt = tvShareReceipt;
    this.tvStatus = tvStatus;
    this.tvStatusView = tvStatusView;
    this.txtDateTime = txtDateTime;
    this.txtProcessingFee = txtProcessingFee;
    this.txtRecMode = txtRecMode;
    this.txtTransId = txtTransId;
    this.view1 = view1;
  }

  @NonNull
  public static WalletUpiFinalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletUpiFinalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and receives the inflated view only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WalletUpiFinalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through to the binding, while the annotation steers callers
    // to the overloads that use the default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.wallet_upi_final_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WalletUpiFinalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with no parent, so the returned root view has no layout parameters until
    // it is added to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.wallet_upi_final_layout, null, false, component);
  }

  public static WalletUpiFinalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletUpiFinalLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to view, or creates one; view must come from
    // wallet_upi_final_layout for the cast to hold.
    return (WalletUpiFinalLayoutBinding)ViewDataBinding.bind(component, view, R.layout.wallet_upi_final_layout);
  }

  @Nullable
  public Status getResource() {
    // Returns the field as it currently stands, which is null until a value has been stored.
    return resource;
  }

  /**
   * Implemented by a subclass, and getResource above returns whatever that implementation stores
   * in resource.
   */
  public abstract void setResource(@Nullable Status resource);
}
