/*
 * Holds typed references to the views of the activity_refund_axis layout, one bindable Status
 * variable, and static factories that inflate or bind that layout through ViewDataBinding. The
 * constructor stores views that the library has already located, in a fixed parameter order.
 * loadingView is the binding of an included layout, not a view. setMStatus is abstract, so how the
 * Status reaches any view is decided by the concrete subclass.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityRefundAxisBinding extends ViewDataBinding {
  /**
   * Like every view field below, this is final and assigned once in the constructor, so a
   * reference to it stays valid for the binding's life.
   */
  @NonNull
  public final RobotoMediumTextView accountHolderNameValue;

  @NonNull
  public final RobotoMediumTextView accountNumberValue;

  @NonNull
  public final RobotoMediumTextView accountTypeValue;

  @NonNull
  public final ImageView activationIcon;

  @NonNull
  public final RobotoBoldTextView activiationTitle;

  @NonNull
  public final RobotoRegularTextView applicationDate;

  @NonNull
  public final RobotoRegularTextView applicationId;

  @NonNull
  public final RobotoMediumTextView branchCodeValue;

  @NonNull
  public final RobotoMediumTextView branchNameValue;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final ConstraintLayout constraintAddBank;

  @NonNull
  public final ConstraintLayout constraintRefundStatusDesc;

  @NonNull
  public final ConstraintLayout constraintSheildData;

  @NonNull
  public final RobotoMediumTextView customerIdValue;

  /**
   * Typed only as View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgShield;

  @NonNull
  public final LinearLayout layoutPrintReceipt;

  @NonNull
  public final LinearLayout linearHelp;

  @NonNull
  public final LinearLayoutCompat linearMain;

  @NonNull
  public final LinearLayout llAccountCreated;

  @NonNull
  public final LinearLayout llApplicantInfo;

  @NonNull
  public final LinearLayout llBackHome;

  /**
   * A child binding: the included layout's views and its own variables are reached through it, not
   * through fields of this class.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final ImageView powerdByAxis;

  @NonNull
  public final RobotoMediumTextView textRefund;

  @NonNull
  public final RobotoRegularTextView textRefundDesc;

  @NonNull
  public final RobotoMediumTextView textRefundHear;

  @NonNull
  public final RobotoRegularTextView tvPhysicalCardNote;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final RobotoRegularTextView waletBalance;

  @NonNull
  public final ImageView walletIcon;

  /**
   * The variable name itself starts with m, which is why the accessors are setMStatus and
   * getMStatus rather than setStatus and getStatus. It is null until it is first set.
   */
  @Bindable
  public Status mStatus;

  /**
   * Receives 31 views, including the nested binding, and stores them without checks. A swapped
   * argument of the same type would be accepted silently.
   */
  public ActivityRefundAxisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView accountHolderNameValue, RobotoMediumTextView accountNumberValue,
      RobotoMediumTextView accountTypeValue, ImageView activationIcon,
      RobotoBoldTextView activiationTitle, RobotoRegularTextView applicationDate,
      RobotoRegularTextView applicationId, RobotoMediumTextView branchCodeValue,
      RobotoMediumTextView branchNameValue, AppCompatButton btnDone,
      ConstraintLayout constraintAddBank, ConstraintLayout constraintRefundStatusDesc,
      ConstraintLayout constraintSheildData, RobotoMediumTextView customerIdValue, View divider,
      ImageView imgShield, LinearLayout layoutPrintReceipt, LinearLayout linearHelp,
      LinearLayoutCompat linearMain, LinearLayout llAccountCreated, LinearLayout llApplicantInfo,
      LinearLayout llBackHome, LoadingStateBinding loadingView, ImageView powerdByAxis,
      RobotoMediumTextView textRefund, RobotoRegularTextView textRefundDesc,
      RobotoMediumTextView textRefundHear, RobotoRegularTextView tvPhysicalCardNote, View viewShadow,
      RobotoRegularTextView waletBalance, ImageView walletIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountHolderNameValue = accountHolderNameValue;
    this.accountNumberValue = accountNumberValue;
    this.accountTypeValue = accountTypeValue;
    this.activationIcon = activationIcon;
    this.activiationTitle = activiationTitle;
    this.applicationDate = applicationDate;
    this.applicationId = applicationId;
    this.branchCodeValue = branchCodeValue;
    this.branchNameValue = branchNameValue;
    this.btnDone = btnDone;
    this.constraintAddBank = constraintAddBank;
    this.constraintRefundStatusDesc = constraintRefundStatusDesc;
    this.constraintSheildData = constraintSheildData;
    this.customerIdValue = customerIdValue;
    this.divider = divider;
    this.imgShield = imgShield;
    this.layoutPrintReceipt = layoutPrintReceipt;
    this.linearHelp = linearHelp;
    this.linearMain = linearMain;
    this.llAccountCreated = llAccountCreated;
    this.llApplicantInfo = llApplicantInfo;
    this.llBackHome = llBackHome;
    this.loadingView = loadingView;
    this.powerdByAxis = powerdByAxis;
    this.textRefund = textRefund;
    this.textRefundDesc = textRefundDesc;
    this.textRefundHear = textRefundHear;
    this.tvPhysicalCardNote = tvPhysicalCardNote;
    this.viewShadow = viewShadow;
    this.waletBalance = waletBalance;
    this.walletIcon = walletIcon;
  }

  /**
   * Abstract: only the subclass decides whether a new Status marks anything dirty or schedules a
   * rebind.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  /**
   * Delegates with the process-wide default component. When attachToRoot is true, the inflated
   * layout is added to root.
   */
  @NonNull
  public static ActivityRefundAxisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRefundAxisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundAxisBinding>inflateInternal(inflater, in.calnoria.R.layout.activity_refund_axis, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so a parent's layout params are not applied to
   * the root; the caller must add the view itself.
   */
  @NonNull
  public static ActivityRefundAxisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRefundAxisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundAxisBinding>inflateInternal(inflater, in.calnoria.R.layout.activity_refund_axis, null, false, component);
  }

  /**
   * For a view already inflated from this layout. It uses the default component, like the other
   * non-deprecated factories.
   */
  public static ActivityRefundAxisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundAxisBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRefundAxisBinding)bind(component, view, in.calnoria.R.layout.activity_refund_axis);
  }
}
