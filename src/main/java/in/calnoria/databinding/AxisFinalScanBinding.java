/*
 * Abstract base binding for the axis_final_scan layout. Each view and included binding is exposed
 * as a public final field, assigned once in the constructor. Two bindable variables, mCurRef and
 * mStatus, are read through plain getters but written only through abstract setters that a
 * subclass implements. The static inflate and bind methods all lead to ViewDataBinding calls tied
 * to R.layout.axis_final_scan, and the overloads without a component use DataBindingUtil's default
 * component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import in.calnoria.R;

import spice.mudra.axis.activity.newactivity.ActivityRescanAxis;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class AxisFinalScanBinding extends ViewDataBinding {

  @NonNull
  public final RobotoMediumTextView btnStartCapture;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final ConstraintLayout constraintScan;

  @NonNull
  public final ImageView imgHand;

  @NonNull
  public final ImageView imgMiddle;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final ImageView imgViewDevice;

  @NonNull
  public final LinearLayout llCaptureView;

  @NonNull
  public final LoadingNewStateBinding loadingView;

  @NonNull
  public final RelativeLayout relBioDevice;

  @NonNull
  public final CircleImageView roundedImageView;

  @NonNull
  public final RobotoMediumTextView textAdharNo;

  @NonNull
  public final RobotoBoldTextView textGetStarted;

  @NonNull
  public final RobotoMediumTextView textName;

  @NonNull
  public final RobotoRegularTextView textTermProceed;

  @NonNull
  public final RobotoMediumTextView textVeriify;

  @NonNull
  public final ToolbarSpiceAxisBinding toolbar;

  @NonNull
  public final RobotoRegularTextView tvChange;

  @NonNull
  public final RobotoRegularTextView tvDeviceName;

  @NonNull
  public final View view;

  /**
   * This holds null until setCurRef is called; getCurRef reads the field directly and does not
   * force a rebind.
   */
  @Bindable
  public ActivityRescanAxis mCurRef;

  /**
   * Read by getMStatus and written only through the abstract setMStatus; it is null until that
   * setter runs.
   */
  @Bindable
  public Status mStatus;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its table of observed fields. Every view
   * argument arrives already resolved from the inflated layout, so the constructor only stores
   * them.
   */
  public AxisFinalScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView btnStartCapture, AppCompatButton btnSubmit,
      ConstraintLayout constraintBottom, ConstraintLayout constraintScan, ImageView imgHand,
      ImageView imgMiddle, ImageView imgTick, ImageView imgViewDevice, LinearLayout llCaptureView,
      LoadingNewStateBinding loadingView, RelativeLayout relBioDevice,
      CircleImageView roundedImageView, RobotoMediumTextView textAdharNo,
      RobotoBoldTextView textGetStarted, RobotoMediumTextView textName,
      RobotoRegularTextView textTermProceed, RobotoMediumTextView textVeriify,
      ToolbarSpiceAxisBinding toolbar, RobotoRegularTextView tvChange,
      RobotoRegularTextView tvDeviceName, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartCapture = btnStartCapture;
    this.btnSubmit = btnSubmit;
    this.constraintBottom = constraintBottom;
    this.constraintScan = constraintScan;
    this.imgHand = imgHand;
    this.imgMiddle = imgMiddle;
    this.imgTick = imgTick;
    this.imgViewDevice = imgViewDevice;
    this.llCaptureView = llCaptureView;
    this.loadingView = loadingView;
    this.relBioDevice = relBioDevice;
    this.roundedImageView = roundedImageView;
    this.textAdharNo = textAdharNo;
    this.textGetStarted = textGetStarted;
    this.textName = textName;
    this.textTermProceed = textTermProceed;
    this.textVeriify = textVeriify;
    this.toolbar = toolbar;
    this.tvChange = tvChange;
    this.tvDeviceName = tvDeviceName;
    this.view = view;
  }

  /**
   * The subclass's implementation decides how a new value is stored and whether it triggers a
   * rebind; the base class holds no logic for it.
   */
  public abstract void setCurRef(@Nullable ActivityRescanAxis curRef);

  @Nullable
  public ActivityRescanAxis getCurRef() {
    return mCurRef;
  }

  public abstract void setMStatus(@Nullable Status mStatus);

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  /**
   * Uses whatever component was set as the default on DataBindingUtil. If none was set, that
   * component is null.
   */
  @NonNull
  public static AxisFinalScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AxisFinalScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AxisFinalScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates axis_final_scan into root, attaching it only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.axis_final_scan, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AxisFinalScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned view hierarchy is not added to
    // any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.axis_final_scan, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from axis_final_scan, instead of inflating a new one.
   */
  public static AxisFinalScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AxisFinalScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view passed in must come
    // from the axis_final_scan layout.
    return ((AxisFinalScanBinding)ViewDataBinding.bind(component, view, R.layout.axis_final_scan));
  }
}
