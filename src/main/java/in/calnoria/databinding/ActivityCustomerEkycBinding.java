/*
 * Declares the binding for the customer eKYC screen. It exposes the id-bearing views of
 * activity_customer_ekyc, two included-layout bindings, and two bindable variables: a Status and a
 * CustomerEkyc reference. A concrete subclass supplies the abstract setters, while the getters
 * here return the stored fields directly. The static inflate and bind methods resolve the layout
 * resource and return an instance typed as this class.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.dmt2_0.CustomerEkyc;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityCustomerEkycBinding extends ViewDataBinding {

  @NonNull
  public final TextInputEditText adharnumber;

  /**
   * Holds the binding of an included layout rather than a plain view, so that layout's views are
   * reached through this field.
   */
  @NonNull
  public final CommonLayoutBenefitsOfEkycBinding benefitsLayout;

  @NonNull
  public final RobotoMediumTextView btnStartCapture;

  @NonNull
  public final ConstraintLayout clInner;

  @NonNull
  public final ConstraintLayout clOuter;

  @NonNull
  public final LinearLayout ekycOtpStep;

  @NonNull
  public final Guideline glHt;

  @NonNull
  public final Guideline glVl;

  @NonNull
  public final Guideline glVr;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView imgViewDevice;

  @NonNull
  public final ImageView imgadhar;

  @NonNull
  public final LinearLayout llCaptureView;

  /**
   * Also an included-layout binding; the loading state views are reached through it.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final RelativeLayout relBioDevice;

  @NonNull
  public final TextInputLayout tiladhar;

  @NonNull
  public final RobotoMediumTextView tvChange;

  @NonNull
  public final RobotoMediumTextView tvDeviceName;

  @NonNull
  public final RobotoBoldTextView tvSkip;

  @NonNull
  public final RobotoRegularTextView txtEkycDesc;

  @NonNull
  public final RobotoBoldTextView txtEkycTitle;

  @NonNull
  public final View vcV;

  @NonNull
  public final View view;

  @Bindable
  public Status mStatus;

  /**
   * Holds the CustomerEkyc reference as stored by the subclass's setCurRef; it stays null until
   * set.
   */
  @Bindable
  public CustomerEkyc mCurRef;

  /**
   * Stores the views and include bindings handed in by the subclass, in parameter order; no view
   * lookup happens here.
   */
  public ActivityCustomerEkycBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText adharnumber, CommonLayoutBenefitsOfEkycBinding benefitsLayout,
      RobotoMediumTextView btnStartCapture, ConstraintLayout clInner, ConstraintLayout clOuter,
      LinearLayout ekycOtpStep, Guideline glHt, Guideline glVl, Guideline glVr, ImageView imgBack,
      ImageView imgScan, ImageView imgViewDevice, ImageView imgadhar, LinearLayout llCaptureView,
      LoadingStateBinding loadingView, NestedScrollView nsView, RelativeLayout relBioDevice,
      TextInputLayout tiladhar, RobotoMediumTextView tvChange, RobotoMediumTextView tvDeviceName,
      RobotoBoldTextView tvSkip, RobotoRegularTextView txtEkycDesc,
      RobotoBoldTextView txtEkycTitle, View vcV, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adharnumber = adharnumber;
    this.benefitsLayout = benefitsLayout;
    this.btnStartCapture = btnStartCapture;
    this.clInner = clInner;
    this.clOuter = clOuter;
    this.ekycOtpStep = ekycOtpStep;
    this.glHt = glHt;
    this.glVl = glVl;
    this.glVr = glVr;
    this.imgBack = imgBack;
    this.imgScan = imgScan;
    this.imgViewDevice = imgViewDevice;
    this.imgadhar = imgadhar;
    this.llCaptureView = llCaptureView;
    this.loadingView = loadingView;
    this.nsView = nsView;
    this.relBioDevice = relBioDevice;
    this.tiladhar = tiladhar;
    this.tvChange = tvChange;
    this.tvDeviceName = tvDeviceName;
    this.tvSkip = tvSkip;
    this.txtEkycDesc = txtEkycDesc;
    this.txtEkycTitle = txtEkycTitle;
    this.vcV = vcV;
    this.view = view;
  }

  /**
   * The concrete subclass supplies the body; getMStatus reads mStatus directly, so it reflects
   * only what that body stores.
   */
  public abstract void setMStatus(@Nullable Status status);

  /**
   * Like setMStatus, implemented by the subclass; getCurRef returns mCurRef as that implementation
   * leaves it.
   */
  public abstract void setCurRef(@Nullable CustomerEkyc curRef);

  /**
   * Returns the field directly; null if no status has been stored.
   */
  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  @Nullable
  public CustomerEkyc getCurRef() {
    return mCurRef;
  }

  /**
   * Inflates activity_customer_ekyc with the default binding component; attachToRoot controls
   * whether the new root is added to root.
   */
  @NonNull
  public static ActivityCustomerEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit component, which the three-argument overload delegates to.
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerEkycBinding>inflateInternal(inflater, R.layout.activity_customer_ekyc, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy.
   */
  @NonNull
  public static ActivityCustomerEkycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerEkycBinding>inflateInternal(inflater, R.layout.activity_customer_ekyc, null, false, component);
  }

  /**
   * Binds an existing view using the default component.
   */
  public static ActivityCustomerEkycBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerEkycBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view is expected to come from
    // activity_customer_ekyc.
    return (ActivityCustomerEkycBinding)bind(component, view, R.layout.activity_customer_ekyc);
  }
}
