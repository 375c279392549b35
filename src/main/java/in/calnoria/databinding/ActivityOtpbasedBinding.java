/*
 * Declares typed handles for the views of the activity_otpbased layout and its three nested
 * sub-bindings, plus static factories that inflate or bind that layout. Each inflate or bind
 * overload without a component argument fetches DataBindingUtil's default component. It then
 * forwards to the overload that takes one, which passes R.layout.activity_otpbased to
 * ViewDataBinding and casts the result. The fields are assigned once, in the constructor, which
 * the concrete subclass calls with views already pulled out of the inflated tree.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

public abstract class ActivityOtpbasedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSendOTP;

  @NonNull
  public final ConstraintLayout constTermsCondCheckBox;

  /**
   * Nested layouts are exposed as their own binding objects rather than as views, so their
   * children are reached through this field's members.
   */
  @NonNull
  public final LayoutOtpBaseAuthBinding includeOtpBaseAuth;

  @NonNull
  public final LinearLayout llIncludeOtpBaseAuth;

  @NonNull
  public final LoadingStateEkycBinding loadingView;

  @NonNull
  public final AppCompatCheckBox termsCondCheckBox;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvTermsCond;

  @NonNull
  public final RobotoBoldTextView txCustomerDetails;

  /**
   * _localFieldCount tells the base class how many observed local fields the subclass tracks. The
   * concrete subclass passes 3, one for each nested binding.
   */
  public ActivityOtpbasedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSendOTP, ConstraintLayout constTermsCondCheckBox,
      LayoutOtpBaseAuthBinding includeOtpBaseAuth, LinearLayout llIncludeOtpBaseAuth,
      LoadingStateEkycBinding loadingView, AppCompatCheckBox termsCondCheckBox,
      LayoutToolbarBinding toolbar, AppCompatTextView tvTermsCond,
      RobotoBoldTextView txCustomerDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendOTP = btnSendOTP;
    this.constTermsCondCheckBox = constTermsCondCheckBox;
    this.includeOtpBaseAuth = includeOtpBaseAuth;
    this.llIncludeOtpBaseAuth = llIncludeOtpBaseAuth;
    this.loadingView = loadingView;
    this.termsCondCheckBox = termsCondCheckBox;
    this.toolbar = toolbar;
    this.tvTermsCond = tvTermsCond;
    this.txCustomerDetails = txCustomerDetails;
  }

  @NonNull
  public static ActivityOtpbasedBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent, so it is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtpbasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtpbasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is where the layout id is fixed for the root-aware overloads. The returned object is
    // the concrete subclass built from the inflated tree, cast to this abstract type.
    return (ActivityOtpbasedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_otpbased, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOtpbasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and attachToRoot false, so the caller must
    // add the returned root to a container.
    return (ActivityOtpbasedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_otpbased, null, false, component);
  }

  public static ActivityOtpbasedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpbasedBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The layout id decides which binding type is created,
    // so the view must be the root inflated from activity_otpbased.
    return (ActivityOtpbasedBinding)ViewDataBinding.bind(component, view, R.layout.activity_otpbased);
  }
}
