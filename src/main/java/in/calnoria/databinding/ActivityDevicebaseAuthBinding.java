/*
 * Declares the binding type for the activity_devicebase_auth layout. Public final fields expose
 * its views and four included child bindings, and a bindable resource field holds a status value.
 * The static inflate and bind methods produce an instance through ViewDataBinding. A concrete
 * subclass fills every field through the constructor and implements setResource, and callers then
 * reach views directly through the fields.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;

/**
 * Abstract so that a subclass supplies setResource and the binding pass. The view fields are fixed
 * at construction and never reassigned.
 */
public abstract class ActivityDevicebaseAuthBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnStartCapture;

  @NonNull
  public final ConstraintLayout constTermsCondCheckBox;

  @NonNull
  public final WebView emudraWebview;

  @NonNull
  public final Group groupChangeDevice;

  @NonNull
  public final AppCompatImageView imgViewDevice;

  /**
   * Included layouts are exposed as their own binding objects, not plain views. Their inner views
   * are reached through the fields of includeBioBaseAuth, includeUdIdBase, loadingView and
   * toolbar.
   */
  @NonNull
  public final LayoutBioBaseAuthBinding includeBioBaseAuth;

  @NonNull
  public final LayoutUdidBaseAuthBinding includeUdIdBase;

  @NonNull
  public final CardView llCaptureView;

  @NonNull
  public final RelativeLayout llIncludeOtpBaseAuth;

  @NonNull
  public final LoadingStateEkycBinding loadingView;

  @NonNull
  public final RadioButton rbBiometric;

  @NonNull
  public final RadioButton rbIRIS;

  @NonNull
  public final ConstraintLayout rlBiometric;

  @NonNull
  public final ConstraintLayout rlIRIS;

  @NonNull
  public final ConstraintLayout rlSelectFinger;

  @NonNull
  public final CheckBox termsCondCheckBox;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvBiometric;

  @NonNull
  public final AppCompatTextView tvBiometricDesc;

  @NonNull
  public final AppCompatTextView tvChange;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvIRIS;

  @NonNull
  public final AppCompatTextView tvIRISDesc;

  @NonNull
  public final AppCompatTextView tvTermsCond;

  @NonNull
  public final RobotoBoldTextView txCustomerDetails;

  @Bindable
  public Status mResource;

  /**
   * Receives every view already located in the inflated tree. _localFieldCount is the number of
   * observed fields the base class tracks for change callbacks.
   */
  public ActivityDevicebaseAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnStartCapture, ConstraintLayout constTermsCondCheckBox, WebView emudraWebview,
      Group groupChangeDevice, AppCompatImageView imgViewDevice,
      LayoutBioBaseAuthBinding includeBioBaseAuth, LayoutUdidBaseAuthBinding includeUdIdBase,
      CardView llCaptureView, RelativeLayout llIncludeOtpBaseAuth, LoadingStateEkycBinding loadingView,
      RadioButton rbBiometric, RadioButton rbIRIS, ConstraintLayout rlBiometric, ConstraintLayout rlIRIS,
      ConstraintLayout rlSelectFinger, CheckBox termsCondCheckBox, LayoutToolbarBinding toolbar,
      AppCompatTextView tvBiometric, AppCompatTextView tvBiometricDesc, AppCompatTextView tvChange,
      AppCompatTextView tvDeviceName, AppCompatTextView tvIRIS, AppCompatTextView tvIRISDesc,
      AppCompatTextView tvTermsCond, RobotoBoldTextView txCustomerDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartCapture = btnStartCapture;
    this.constTermsCondCheckBox = constTermsCondCheckBox;
    this.emudraWebview = emudraWebview;
    this.groupChangeDevice = groupChangeDevice;
    this.imgViewDevice = imgViewDevice;
    this.includeBioBaseAuth = includeBioBaseAuth;
    this.includeUdIdBase = includeUdIdBase;
    this.llCaptureView = llCaptureView;
    this.llIncludeOtpBaseAuth = llIncludeOtpBaseAuth;
    this.loadingView = loadingView;
    this.rbBiometric = rbBiometric;
    this.rbIRIS = rbIRIS;
    this.rlBiometric = rlBiometric;
    this.rlIRIS = rlIRIS;
    this.rlSelectFinger = rlSelectFinger;
    this.termsCondCheckBox = termsCondCheckBox;
    this.toolbar = toolbar;
    this.tvBiometric = tvBiometric;
    this.tvBiometricDesc = tvBiometricDesc;
    this.tvChange = tvChange;
    this.tvDeviceName = tvDeviceName;
    this.tvIRIS = tvIRIS;
    this.tvIRISDesc = tvIRISDesc;
    this.tvTermsCond = tvTermsCond;
    this.txCustomerDetails = txCustomerDetails;
  }

  /**
   * Left to the subclass, which decides how the value reaches the views.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ActivityDevicebaseAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. root may be null, and then no
   * parent layout parameters apply.
   */
  @NonNull
  public static ActivityDevicebaseAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * These deprecated overloads take an explicit component. inflateInternal inflates
   * R.layout.activity_devicebase_auth and returns its binding cast to this type.
   */
  @Deprecated
  @NonNull
  public static ActivityDevicebaseAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_devicebase_auth, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDevicebaseAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_devicebase_auth, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityDevicebaseAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevicebaseAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed on R.layout.activity_devicebase_auth, and its result is cast to this
    // type.
    return (ActivityDevicebaseAuthBinding)bind(component, view, R.layout.activity_devicebase_auth);
  }
}
