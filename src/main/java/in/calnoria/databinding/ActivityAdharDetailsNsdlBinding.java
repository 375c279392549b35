/*
 * Holds typed references to the views of the activity_adhar_details_nsdl layout, two bindable
 * variables for a status and an owning activity, and static factories that create or attach the
 * binding. Callers get an instance from an inflate or bind overload and then set the variables.
 * The setters are abstract, so the concrete subclass decides how a value reaches the views. The
 * getters here just return the stored fields.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.nsdl.activity.ActivityNewAdharDetailsNsdl;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Each view field is final and assigned once in the constructor, so callers may keep references to
 * them. loadingView and toolbar are bindings of included layouts rather than plain views, so their
 * own views are reached through them.
 */
public abstract class ActivityAdharDetailsNsdlBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnStartCapture;

  @NonNull
  public final CheckBox checkBoxAdhar;

  @NonNull
  public final ConstraintLayout constraintMiddleName;

  @NonNull
  public final TextInputEditText editTextCustomerET;

  @NonNull
  public final ImageView imgMiddle;

  @NonNull
  public final ImageView imgViewDevice;

  @NonNull
  public final LinearLayout llCaptureView;

  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RelativeLayout relBioDevice;

  @NonNull
  public final RobotoBoldTextView textGetStarted;

  @NonNull
  public final TextInputLayout textInputMiddle;

  @NonNull
  public final RobotoRegularTextView textTermProceed;

  @NonNull
  public final ToolbarAxisBankAccountBinding toolbar;

  @NonNull
  public final RobotoRegularTextView tvChange;

  @NonNull
  public final RobotoRegularTextView tvDeviceName;

  @NonNull
  public final View view;

  /**
   * Backing field for the status variable. The subclass setter writes it and getMStatus reads it;
   * it stays null until a status is set.
   */
  @Bindable
  public Status mMStatus;

  /**
   * Backing field for the activity reference. The device name, the device image and both click
   * actions are read through it, so they stay empty or do nothing while it is null.
   */
  @Bindable
  public ActivityNewAdharDetailsNsdl mCurRef;

  /**
   * Stores the views the subclass has already located. _localFieldCount tells the base class how
   * many observed objects the subclass tracks.
   */
  public ActivityAdharDetailsNsdlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView btnStartCapture, CheckBox checkBoxAdhar, ConstraintLayout constraintMiddleName,
      TextInputEditText editTextCustomerET, ImageView imgMiddle, ImageView imgViewDevice,
      LinearLayout llCaptureView, LoadingStateBinding loadingView, RelativeLayout relBioDevice,
      RobotoBoldTextView textGetStarted, TextInputLayout textInputMiddle,
      RobotoRegularTextView textTermProceed, ToolbarAxisBankAccountBinding toolbar,
      RobotoRegularTextView tvChange, RobotoRegularTextView tvDeviceName, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartCapture = btnStartCapture;
    this.checkBoxAdhar = checkBoxAdhar;
    this.constraintMiddleName = constraintMiddleName;
    this.editTextCustomerET = editTextCustomerET;
    this.imgMiddle = imgMiddle;
    this.imgViewDevice = imgViewDevice;
    this.llCaptureView = llCaptureView;
    this.loadingView = loadingView;
    this.relBioDevice = relBioDevice;
    this.textGetStarted = textGetStarted;
    this.textInputMiddle = textInputMiddle;
    this.textTermProceed = textTermProceed;
    this.toolbar = toolbar;
    this.tvChange = tvChange;
    this.tvDeviceName = tvDeviceName;
    this.view = view;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so views change on the
   * next binding pass rather than at once.
   */
  public abstract void setMStatus(@Nullable Status MStatus);

  @Nullable
  public Status getMStatus() {
    return mMStatus;
  }

  public abstract void setCurRef(@Nullable ActivityNewAdharDetailsNsdl CurRef);

  @Nullable
  public ActivityNewAdharDetailsNsdl getCurRef() {
    return mCurRef;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ActivityAdharDetailsNsdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdharDetailsNsdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_adhar_details_nsdl, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityAdharDetailsNsdlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdharDetailsNsdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_adhar_details_nsdl, null, false, component);
  }

  /**
   * Binds to a view tree that is already inflated; the cast assumes view is the root of
   * activity_adhar_details_nsdl.
   */
  public static ActivityAdharDetailsNsdlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdharDetailsNsdlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAdharDetailsNsdlBinding)ViewDataBinding.bind(component, view, R.layout.activity_adhar_details_nsdl);
  }
}
