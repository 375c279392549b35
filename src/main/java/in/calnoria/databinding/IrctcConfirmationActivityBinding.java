/*
 * Gives typed, final access to the views of a confirmation layout, plus one bindable Status value,
 * resource, that the layout's expressions can read. Callers get an instance from the static
 * inflate or bind methods. These inflate the layout, or attach to a view that already exists,
 * through ViewDataBinding using R.layout.irctc_confirmation_activity. The shorter overloads only
 * add DataBindingUtil's default component. Views are passed in once through the constructor and
 * never change. mResource can be replaced through setResource, which each concrete subclass must
 * implement.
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

public abstract class IrctcConfirmationActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOtp;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final LinearLayout llCallMail;

  @NonNull
  public final LinearLayout llIdActivation;

  @NonNull
  public final LinearLayout llPrintView;

  @NonNull
  public final LinearLayout llProdcut;

  @NonNull
  public final LinearLayout llProdcutPrice;

  @NonNull
  public final LinearLayout llReqDate;

  @NonNull
  public final LinearLayout llReqId;

  @NonNull
  public final LinearLayout llShareView;

  @NonNull
  public final LinearLayout llViewsDetails;

  @NonNull
  public final RobotoRegularTextView mailUs;

  @NonNull
  public final RelativeLayout relDownload;

  @NonNull
  public final RelativeLayout relShare;

  @NonNull
  public final RelativeLayout relStatusView;

  @NonNull
  public final RelativeLayout relTopView;

  @NonNull
  public final RobotoRegularTextView tvAmount;

  @NonNull
  public final RobotoRegularTextView tvAmountWords;

  @NonNull
  public final RobotoRegularTextView tvCall;

  @NonNull
  public final RobotoMediumTextView tvCallStatus;

  @NonNull
  public final RobotoBoldTextView tvDetails;

  @NonNull
  public final RobotoMediumTextView tvNeedCall;

  @NonNull
  public final RobotoRegularTextView tvPrintAcc;

  @NonNull
  public final RobotoRegularTextView tvPrintReceipt;

  @NonNull
  public final RobotoRegularTextView tvShareAcc;

  @NonNull
  public final RobotoRegularTextView tvShareReceipt;

  @NonNull
  public final RobotoBoldTextView tvStatus;

  @NonNull
  public final RobotoRegularTextView tvStatusView;

  @NonNull
  public final RobotoMediumTextView txtIdactivate;

  @NonNull
  public final RobotoMediumTextView txtProduct;

  @NonNull
  public final RobotoMediumTextView txtProductprice;

  @NonNull
  public final RobotoMediumTextView txtReqDate;

  @NonNull
  public final RobotoMediumTextView txtReqID;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view1;

  @Bindable
  public Status mResource;

  /**
   * Only stores references. The view arguments follow the fields' alphabetical order, and many
   * neighbouring parameters share a type: long runs of LinearLayout and RobotoMediumTextView, for
   * instance. A subclass that swaps two of them would compile but wire the wrong view.
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  public IrctcConfirmationActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnOtp, ImageView ivArrow, ImageView ivArrow1,
      ImageView ivBanner, ImageView ivPrint, ImageView ivShare, ImageView ivTimer,
      LinearLayout llCallMail, LinearLayout llIdActivation, LinearLayout llPrintView,
      LinearLayout llProdcut, LinearLayout llProdcutPrice, LinearLayout llReqDate,
      LinearLayout llReqId, LinearLayout llShareView, LinearLayout llViewsDetails,
      RobotoRegularTextView mailUs, RelativeLayout relDownload, RelativeLayout relShare,
      RelativeLayout relStatusView, RelativeLayout relTopView, RobotoRegularTextView tvAmount,
      RobotoRegularTextView tvAmountWords, RobotoRegularTextView tvCall,
      RobotoMediumTextView tvCallStatus, RobotoBoldTextView tvDetails, RobotoMediumTextView tvNeedCall,
      RobotoRegularTextView tvPrintAcc, RobotoRegularTextView tvPrintReceipt,
      RobotoRegularTextView tvShareAcc, RobotoRegularTextView tvShareReceipt,
      RobotoBoldTextView tvStatus, RobotoRegularTextView tvStatusView,
      RobotoMediumTextView txtIdactivate, RobotoMediumTextView txtProduct,
      RobotoMediumTextView txtProductprice, RobotoMediumTextView txtReqDate,
      RobotoMediumTextView txtReqID, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOtp = btnOtp;
    this.ivArrow = ivArrow;
    this.ivArrow1 = ivArrow1;
    this.ivBanner = ivBanner;
    this.ivPrint = ivPrint;
    this.ivShare = ivShare;
    this.ivTimer = ivTimer;
    this.llCallMail = llCallMail;
    this.llIdActivation = llIdActivation;
    this.llPrintView = llPrintView;
    this.llProdcut = llProdcut;
    this.llProdcutPrice = llProdcutPrice;
    this.llReqDate = llReqDate;
    this.llReqId = llReqId;
    this.llShareView = llShareView;
    this.llViewsDetails = llViewsDetails;
    this.mailUs = mailUs;
    this.relDownload = relDownload;
    this.relShare = relShare;
    this.relStatusView = relStatusView;
    this.relTopView = relTopView;
    this.tvAmount = tvAmount;
    this.tvAmountWords = tvAmountWords;
    this.tvCall = tvCall;
    this.tvCallStatus = tvCallStatus;
    this.tvDetails = tvDetails;
    this.tvNeedCall = tvNeedCall;
    this.tvPrintAcc = tvPrintAcc;
    this.tvPrintReceipt = tvPrintReceipt;
    this.tvShareAcc = tvShareAcc;
    this.tvShareReceipt = tvShareReceipt;
    this.tvStatus = tvStatus;
    this.tvStatusView = tvStatusView;
    this.txtIdactivate = txtIdactivate;
    this.txtProduct = txtProduct;
    this.txtProductprice = txtProductprice;
    this.txtReqDate = txtReqDate;
    this.txtReqID = txtReqID;
    this.view1 = view1;
  }

  /**
   * Returns the value setResource last stored, or null if none was stored. Reading it causes no
   * rebind.
   */
  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * Abstract, so the concrete binding decides how a new Status is stored and how views refresh
   * from it. Null is allowed, as the annotation states.
   */
  public abstract void setResource(@Nullable Status resource);

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters. A null default component is passed through as is.
   */
  @NonNull
  public static IrctcConfirmationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent, so parent-dependent layout attributes are not applied until the root view is added
   * somewhere.
   */
  @NonNull
  public static IrctcConfirmationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated forms take an explicit component. Both of them inflate
   * R.layout.irctc_confirmation_activity, with null root and false used in the two-argument form.
   */
  @Deprecated
  @NonNull
  public static IrctcConfirmationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.irctc_confirmation_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IrctcConfirmationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.irctc_confirmation_activity, null, false, component);
  }

  /**
   * For a view inflated elsewhere; the view should be the root of a tree inflated from this
   * layout.
   */
  public static IrctcConfirmationActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IrctcConfirmationActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call is typed as ViewDataBinding, so its result is cast to this binding type
    // before it is returned.
    return (IrctcConfirmationActivityBinding) ViewDataBinding.bind(component, view, R.layout.irctc_confirmation_activity);
  }
}
