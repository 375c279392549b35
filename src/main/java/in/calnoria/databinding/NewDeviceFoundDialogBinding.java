/*
 * Declares the typed handle for the new_device_found_dialog layout. It holds eleven view
 * references fixed at construction and one bindable Status, whose setter a subclass must supply.
 * The static inflate and bind methods all go through the data-binding runtime with that layout's
 * id. They use the default binding component unless one is given, and return the result typed as
 * this class.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class NewDeviceFoundDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintAlert;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final AppCompatImageView imageBiometric;

  @NonNull
  public final AppCompatImageView imgAlert;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMyDeviceList;

  @NonNull
  public final RobotoBoldTextView txtAlertDesc;

  @NonNull
  public final RobotoBoldTextView txtAlertTitle;

  @NonNull
  public final RobotoBoldTextView txtRegisterDevice;

  @NonNull
  public final RobotoMediumTextView txtTransferConfirmation;

  /**
   * Holds the status that setResource stores and getResource returns.
   */
  @Bindable
  public Status mResource;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views arrive already found and cast, in the same alphabetical order as the fields, and each is
   * stored once.
   */
  public NewDeviceFoundDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintAlert, TextView errorMsg, FrameLayout framelayout,
      AppCompatImageView imageBiometric, AppCompatImageView imgAlert, ProgressBar progressBar,
      RecyclerView rvMyDeviceList, RobotoBoldTextView txtAlertDesc,
      RobotoBoldTextView txtAlertTitle, RobotoBoldTextView txtRegisterDevice,
      RobotoMediumTextView txtTransferConfirmation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintAlert = constraintAlert;
    this.errorMsg = errorMsg;
    this.framelayout = framelayout;
    this.imageBiometric = imageBiometric;
    this.imgAlert = imgAlert;
    this.progressBar = progressBar;
    this.rvMyDeviceList = rvMyDeviceList;
    this.txtAlertDesc = txtAlertDesc;
    this.txtAlertTitle = txtAlertTitle;
    this.txtRegisterDevice = txtRegisterDevice;
    this.txtTransferConfirmation = txtTransferConfirmation;
  }

  /**
   * The implementation stores the status, marks it dirty and schedules a rebind. Callers go
   * through this method so the views are refreshed.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static NewDeviceFoundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the given root only supplies layout parameters and the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewDeviceFoundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is not attached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewDeviceFoundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates new_device_found_dialog and builds its binding with the given
    // component in one step.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_device_found_dialog, root, attachToRoot, component);
  }

  public static NewDeviceFoundDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewDeviceFoundDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view that is already inflated. The cast assumes the view
    // came from new_device_found_dialog.
    return (NewDeviceFoundDialogBinding)bind(component, view, R.layout.new_device_found_dialog);
  }

  @Deprecated
  @NonNull
  public static NewDeviceFoundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the root-taking overload with a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_device_found_dialog, null, false, component);
  }
}
