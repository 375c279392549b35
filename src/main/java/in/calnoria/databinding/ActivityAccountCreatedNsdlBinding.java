/*
 * Declares the typed view holder for the account-created layout. Each public final field is a view
 * or an included layout's binding from that layout, and the constructor assigns each one once. The
 * static inflate methods build a new instance from the layout, and the bind methods wrap a view
 * that is already inflated. The overloads without a component argument delegate with
 * DataBindingUtil's default component. One bindable Status value is also held here: getMStatus
 * reads it, and the abstract setMStatus, supplied by a concrete subclass, writes it.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityAccountCreatedNsdlBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView accountCifId;

  @NonNull
  public final RobotoMediumTextView accountHolderNameValue;

  @NonNull
  public final RobotoMediumTextView accountNumberValue;

  @NonNull
  public final RobotoMediumTextView accountTypeValue;

  @NonNull
  public final RobotoBoldTextView adhardSeedingTitle;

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
  public final AppCompatButton btnYes;

  @NonNull
  public final ConstraintLayout consytraintSeeding;

  @NonNull
  public final RobotoMediumTextView customerIdValue;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final RobotoRegularTextView knowMore;

  @NonNull
  public final LinearLayout layoutPrintReceipt;

  @NonNull
  public final LinearLayout linearNote;

  @NonNull
  public final LinearLayout llAccountCreated;

  @NonNull
  public final LinearLayout llApplicantInfo;

  @NonNull
  public final LinearLayout llBackHome;

  /**
   * This field holds the binding of an included layout, not a plain view; the subclass forwards
   * invalidation, lifecycle and execution to it.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final LoadingNewStateBinding loadingViewMain;

  @NonNull
  public final RobotoRegularTextView textSeeding;

  @NonNull
  public final View viewShadow;

  /**
   * Assign this through setMStatus: writing the public field directly skips the dirty bit and the
   * rebind that the implementing setter triggers.
   */
  @Bindable
  public Status mStatus;

  /**
   * The subclass has already located the views passed in here. _localFieldCount is the number of
   * observed local fields the base class tracks; the subclass passes 2, one for each included
   * binding.
   */
  public ActivityAccountCreatedNsdlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView accountCifId,
      RobotoMediumTextView accountHolderNameValue, RobotoMediumTextView accountNumberValue,
      RobotoMediumTextView accountTypeValue, RobotoBoldTextView adhardSeedingTitle,
      RobotoRegularTextView applicationDate, RobotoRegularTextView applicationId,
      RobotoMediumTextView branchCodeValue, RobotoMediumTextView branchNameValue,
      AppCompatButton btnDone, AppCompatButton btnYes, ConstraintLayout consytraintSeeding,
      RobotoMediumTextView customerIdValue, View divider, View dividerSecond,
      RobotoRegularTextView knowMore, LinearLayout layoutPrintReceipt, LinearLayout linearNote,
      LinearLayout llAccountCreated, LinearLayout llApplicantInfo, LinearLayout llBackHome,
      LoadingStateBinding loadingView, LoadingNewStateBinding loadingViewMain,
      RobotoRegularTextView textSeeding, View viewShadow) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.accountCifId = accountCifId;
    this.accountHolderNameValue = accountHolderNameValue;
    this.accountNumberValue = accountNumberValue;
    this.accountTypeValue = accountTypeValue;
    this.adhardSeedingTitle = adhardSeedingTitle;
    this.applicationDate = applicationDate;
    this.applicationId = applicationId;
    this.branchCodeValue = branchCodeValue;
    this.branchNameValue = branchNameValue;
    this.btnDone = btnDone;
    this.btnYes = btnYes;
    this.consytraintSeeding = consytraintSeeding;
    this.customerIdValue = customerIdValue;
    this.divider = divider;
    this.dividerSecond = dividerSecond;
    this.knowMore = knowMore;
    this.layoutPrintReceipt = layoutPrintReceipt;
    this.linearNote = linearNote;
    this.llAccountCreated = llAccountCreated;
    this.llApplicantInfo = llApplicantInfo;
    this.llBackHome = llBackHome;
    this.loadingView = loadingView;
    this.loadingViewMain = loadingViewMain;
    this.textSeeding = textSeeding;
    this.viewShadow = viewShadow;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is detached and the
   * caller must place it, for example through setContentView.
   */
  @NonNull
  public static ActivityAccountCreatedNsdlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component; otherwise it does the same detached
   * inflation as the single-argument overload.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountCreatedNsdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountCreatedNsdlBinding>inflateInternal(inflater, R.layout.activity_account_created_nsdl, null, false, component);
  }

  /**
   * Inflates under an optional parent; when attachToRoot is true, the root is added to that parent
   * during inflation.
   */
  @NonNull
  public static ActivityAccountCreatedNsdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountCreatedNsdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountCreatedNsdlBinding>inflateInternal(inflater, R.layout.activity_account_created_nsdl, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAccountCreatedNsdlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the view up against this layout's resource id and casts the result to this binding type.
   */
  @Deprecated
  public static ActivityAccountCreatedNsdlBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAccountCreatedNsdlBinding)bind(component, view, R.layout.activity_account_created_nsdl);
  }

  /**
   * Returns the last Status given to setMStatus, or null if none has been set.
   */
  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  /**
   * The generated subclass implements this: it stores the value, sets its dirty bit and requests a
   * rebind, so the value reaches the loadingView binding.
   */
  public abstract void setMStatus(@Nullable Status mStatus);
}
