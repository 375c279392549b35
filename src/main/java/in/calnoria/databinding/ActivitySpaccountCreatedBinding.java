/*
 * Declares the views of the account-created screen: account detail values, application id and
 * date, a back-to-home button and container layouts. It also holds an included loading-state
 * binding and one bindable Status. Every inflate overload ends in inflateInternal on
 * activity_spaccount_created, and bind attaches to a view already inflated from that layout. A
 * subclass supplies setMStatus and the actual binding logic.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivitySpaccountCreatedBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView accountHolderNameValue;

  @NonNull
  public final RobotoMediumTextView accountNumberValue;

  @NonNull
  public final RobotoBoldTextView accountTitle;

  @NonNull
  public final RobotoMediumTextView accountTypeValue;

  @NonNull
  public final RobotoRegularTextView applicationDate;

  @NonNull
  public final RobotoRegularTextView applicationId;

  @NonNull
  public final Button btnBackToHome;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imgSpicePayMini;

  @NonNull
  public final LinearLayout llAccountCreated;

  @NonNull
  public final LinearLayout llApplicantInfo;

  @NonNull
  public final LinearLayout llBackHome;

  /**
   * This is a binding object for an included layout, with its own views and state, rather than a
   * single view.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RobotoBoldTextView txtPoweredby;

  @NonNull
  public final View viewShadow;

  @Bindable
  public Status mStatus;

  /**
   * The fifteen views arrive in alphabetical order of field name, already looked up from the
   * inflated layout. _localFieldCount tells the base class how many observed slots to allocate.
   */
  public ActivitySpaccountCreatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView accountHolderNameValue,
      RobotoMediumTextView accountNumberValue, RobotoBoldTextView accountTitle,
      RobotoMediumTextView accountTypeValue, RobotoRegularTextView applicationDate,
      RobotoRegularTextView applicationId, Button btnBackToHome, View divider,
      AppCompatImageView imgSpicePayMini, LinearLayout llAccountCreated,
      LinearLayout llApplicantInfo, LinearLayout llBackHome, LoadingStateBinding loadingView,
      RobotoBoldTextView txtPoweredby, View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountHolderNameValue = accountHolderNameValue;
    this.accountNumberValue = accountNumberValue;
    this.accountTitle = accountTitle;
    this.accountTypeValue = accountTypeValue;
    this.applicationDate = applicationDate;
    this.applicationId = applicationId;
    this.btnBackToHome = btnBackToHome;
    this.divider = divider;
    this.imgSpicePayMini = imgSpicePayMini;
    this.llAccountCreated = llAccountCreated;
    this.llApplicantInfo = llApplicantInfo;
    this.llBackHome = llBackHome;
    this.loadingView = loadingView;
    this.txtPoweredby = txtPoweredby;
    this.viewShadow = viewShadow;
  }

  /**
   * The getter below only returns the stored field; storing the value and requesting a rebind are
   * left to the implementation.
   */
  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  @NonNull
  public static ActivitySpaccountCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the one-argument form does the same with no
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpaccountCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpaccountCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root comes back detached for the caller to place.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_spaccount_created, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySpaccountCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the overload above, both on activity_spaccount_created.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_spaccount_created, root, attachToRoot, component);
  }

  public static ActivitySpaccountCreatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpaccountCreatedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to activity_spaccount_created.
    return (ActivitySpaccountCreatedBinding)ViewDataBinding.bind(component, view, R.layout.activity_spaccount_created);
  }
}
