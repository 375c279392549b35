/*
 * Declares the typed view fields of the transaction-success layout, its bindable status value and
 * static factories that inflate or bind that layout. A concrete subclass fills the final fields
 * through the constructor and implements setMStatus, while getMStatus returns the last stored
 * value. Each inflate overload ends in inflateInternal with the activity_spqr_success_transact
 * layout id, and both bind overloads end in ViewDataBinding.bind with the same id, so every
 * binding made here belongs to that one layout. Overloads without a component argument pass the
 * default component from DataBindingUtil.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivitySpqrSuccessTransactBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView activationIcon;

  @NonNull
  public final android.widget.ImageView ivspqr;

  @NonNull
  public final RobotoRegularTextView tvAcn;

  @NonNull
  public final RobotoBoldTextView tvAmountSuccess;

  @NonNull
  public final RobotoRegularTextView tvAmtInRoman;

  /**
   * Holds the binding of the included loading-state layout rather than a view; its views are
   * reached through that binding.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RobotoMediumTextView activiationTitle;

  @NonNull
  public final android.widget.LinearLayout linearSpeaker;

  @NonNull
  public final android.widget.ImageView walletIcon;

  @NonNull
  public final android.widget.LinearLayout llApplicantInfo;

  @NonNull
  public final android.widget.LinearLayout llAccountCreated;

  @NonNull
  public final android.widget.LinearLayout layoutShareReceipt;

  @NonNull
  public final android.widget.LinearLayout layoutPrintReceipt;

  @NonNull
  public final android.widget.LinearLayout layoutHelp;

  @NonNull
  public final android.widget.LinearLayout llBackHome;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat linearMain;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final RobotoMediumTextView tvSpqrName;

  @NonNull
  public final RobotoMediumTextView tvMonNo;

  @NonNull
  public final RobotoMediumTextView accountNumberValue;

  @NonNull
  public final RobotoMediumTextView tvName;

  @NonNull
  public final RobotoMediumTextView tvTransid;

  @NonNull
  public final RobotoMediumTextView tvrrnNum;

  @NonNull
  public final View divider;

  /**
   * Public and writable, but a direct assignment sets no dirty bit and schedules no rebind; the
   * subclass setter does both.
   */
  @Bindable
  public spice.mudra.network.Status mStatus;

  /**
   * Parameters run in alphabetical order, not field order, so a subclass must pass each view in
   * this exact position; _localFieldCount is the number of observed fields, passed on to
   * ViewDataBinding.
   */
  public ActivitySpqrSuccessTransactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView accountNumberValue, ImageView activationIcon,
      RobotoMediumTextView activiationTitle, Button btnDone, View divider, ImageView ivspqr,
      LinearLayout layoutHelp, LinearLayout layoutPrintReceipt, LinearLayout layoutShareReceipt,
      LinearLayoutCompat linearMain, LinearLayout linearSpeaker, LinearLayout llAccountCreated,
      LinearLayout llApplicantInfo, LinearLayout llBackHome, LoadingStateBinding loadingView,
      RobotoRegularTextView tvAcn, RobotoBoldTextView tvAmountSuccess,
      RobotoRegularTextView tvAmtInRoman, RobotoMediumTextView tvMonNo, RobotoMediumTextView tvName,
      RobotoMediumTextView tvSpqrName, RobotoMediumTextView tvTransid,
      RobotoMediumTextView tvrrnNum, View viewShadow, ImageView walletIcon) {
    // The superclass is set up first; each final field is then assigned exactly once from the
    // matching parameter.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNumberValue = accountNumberValue;
    this.activationIcon = activationIcon;
    this.activiationTitle = activiationTitle;
    this.btnDone = btnDone;
    this.divider = divider;
    this.ivspqr = ivspqr;
    this.layoutHelp = layoutHelp;
    this.layoutPrintReceipt = layoutPrintReceipt;
    this.layoutShareReceipt = layoutShareReceipt;
    this.linearMain = linearMain;
    this.linearSpeaker = linearSpeaker;
    this.llAccountCreated = llAccountCreated;
    this.llApplicantInfo = llApplicantInfo;
    this.llBackHome = llBackHome;
    this.loadingView = loadingView;
    this.tvAcn = tvAcn;
    this.tvAmountSuccess = tvAmountSuccess;
    this.tvAmtInRoman = tvAmtInRoman;
    this.tvMonNo = tvMonNo;
    this.tvName = tvName;
    this.tvSpqrName = tvSpqrName;
    this.tvTransid = tvTransid;
    this.tvrrnNum = tvrrnNum;
    this.viewShadow = viewShadow;
    this.walletIcon = walletIcon;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so views update on the
   * next binding pass rather than at once.
   */
  public abstract void setMStatus(@Nullable spice.mudra.network.Status MStatus);

  @Nullable
  public spice.mudra.network.Status getMStatus() {
    // Returns the field as stored, so the result is null until a status has been set.
    return mStatus;
  }

  @NonNull
  public static ActivitySpqrSuccessTransactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one; root and attachToRoot keep
    // their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpqrSuccessTransactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent to measure against, the layout is inflated unattached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpqrSuccessTransactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it in one step, with the
    // component given as a plain Object.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_spqr_success_transact, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySpqrSuccessTransactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_spqr_success_transact, null, false, component);
  }

  public static ActivitySpqrSuccessTransactBinding bind(@NonNull View view) {
    // For a view already inflated, such as an activity's content view, this wraps it with the
    // default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpqrSuccessTransactBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must be the root of this layout.
    return (ActivitySpqrSuccessTransactBinding)ViewDataBinding.bind(component, view, in.calnoria.R.layout.activity_spqr_success_transact);
  }
}
