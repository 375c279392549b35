/*
 * Declares the typed view references and the bindable Status for the activity_account_created
 * layout, together with static factories that inflate or bind that layout through the data binding
 * library. Subclasses receive every view already resolved in the constructor and implement
 * setMStatus to decide how a new status is rebound. Factory overloads without a component fill in
 * the default component. Every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id.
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

import com.airbnb.lottie.LottieAnimationView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityAccountCreatedBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView accountHolderNameValue;

  @NonNull
  public final RobotoMediumTextView accountNumberValue;

  @NonNull
  public final RobotoMediumTextView accountTypeValue;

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
  public final RobotoBoldTextView cardUserName;

  @NonNull
  public final ConstraintLayout constaintApply;

  @NonNull
  public final RobotoMediumTextView customerIdValue;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final LottieAnimationView imgDiscoverPlan;

  @NonNull
  public final RobotoRegularTextView knowMore;

  @NonNull
  public final LinearLayout layoutPrintReceipt;

  @NonNull
  public final LinearLayout llAccountCreated;

  @NonNull
  public final LinearLayout llApplicantInfo;

  @NonNull
  public final LinearLayout llBackHome;

  @NonNull
  public final LinearLayoutCompat llCardView;

  /**
   * Binding of the included loading-state layout, held as a nested binding rather than a plain
   * view.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RobotoRegularTextView textUserLoan;

  @NonNull
  public final RobotoMediumTextView textViewApply;

  @NonNull
  public final RobotoRegularTextView tvPhysicalCardNote;

  @NonNull
  public final View viewShadow;

  @Bindable
  public Status mStatus;

  /**
   * Every view arrives already cast from the bindings array. _localFieldCount tells the base class
   * how many observed fields the subclass tracks.
   */
  public ActivityAccountCreatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView accountHolderNameValue, RobotoMediumTextView accountNumberValue,
      RobotoMediumTextView accountTypeValue, RobotoRegularTextView applicationDate,
      RobotoRegularTextView applicationId, RobotoMediumTextView branchCodeValue,
      RobotoMediumTextView branchNameValue, AppCompatButton btnDone,
      RobotoBoldTextView cardUserName, ConstraintLayout constaintApply,
      RobotoMediumTextView customerIdValue, View divider, ImageView imgBackground,
      LottieAnimationView imgDiscoverPlan, RobotoRegularTextView knowMore,
      LinearLayout layoutPrintReceipt, LinearLayout llAccountCreated, LinearLayout llApplicantInfo,
      LinearLayout llBackHome, LinearLayoutCompat llCardView, LoadingStateBinding loadingView,
      RobotoRegularTextView textUserLoan, RobotoMediumTextView textViewApply,
      RobotoRegularTextView tvPhysicalCardNote, View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountHolderNameValue = accountHolderNameValue;
    this.accountNumberValue = accountNumberValue;
    this.accountTypeValue = accountTypeValue;
    this.applicationDate = applicationDate;
    this.applicationId = applicationId;
    this.branchCodeValue = branchCodeValue;
    this.branchNameValue = branchNameValue;
    this.btnDone = btnDone;
    this.cardUserName = cardUserName;
    this.constaintApply = constaintApply;
    this.customerIdValue = customerIdValue;
    this.divider = divider;
    this.imgBackground = imgBackground;
    this.imgDiscoverPlan = imgDiscoverPlan;
    this.knowMore = knowMore;
    this.layoutPrintReceipt = layoutPrintReceipt;
    this.llAccountCreated = llAccountCreated;
    this.llApplicantInfo = llApplicantInfo;
    this.llBackHome = llBackHome;
    this.llCardView = llCardView;
    this.loadingView = loadingView;
    this.textUserLoan = textUserLoan;
    this.textViewApply = textViewApply;
    this.tvPhysicalCardNote = tvPhysicalCardNote;
    this.viewShadow = viewShadow;
  }

  /**
   * Abstract so the generated subclass can store the value, mark it dirty and schedule a rebind.
   */
  public abstract void setMStatus(@Nullable Status status);

  @Nullable
  public Status getMStatus() {
    // Returns null until a status is set, or after null is set.
    return mStatus;
  }

  @NonNull
  public static ActivityAccountCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component installed through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the root's layout parameters from a parent are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null root and false attachToRoot leave the returned view detached from any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_created, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccountCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed to the inflater unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_created, root, attachToRoot, component);
  }

  public static ActivityAccountCreatedBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountCreatedBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method creates the binding registered for this layout id, and the result is cast to
    // this type.
    return (ActivityAccountCreatedBinding)ViewDataBinding.bind(component, view, R.layout.activity_account_created);
  }
}
