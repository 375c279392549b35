/*
 * Declares the binding for the device_success_dialog layout: final fields keep the device image,
 * agree button, two RobotoRegularTextView views and the RobotoMediumTextView title handed in by
 * the constructor. Static inflate methods create the layout and bind methods wrap an existing
 * view, with the component-less overloads passing the library's default component on to the
 * explicit ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class DeviceSuccessDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgDevice;

  @NonNull
  public final AppCompatButton llAgree;

  @NonNull
  public final RobotoRegularTextView textDeviceId;

  @NonNull
  public final RobotoRegularTextView textDeviceMsg;

  @NonNull
  public final RobotoMediumTextView textTitle;

  public DeviceSuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgDevice, AppCompatButton llAgree, RobotoRegularTextView textDeviceId,
      RobotoRegularTextView textDeviceMsg, RobotoMediumTextView textTitle) {
    // The base class keeps the component, root and local field count; the view fields below are
    // assigned only here and are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDevice = imgDevice;
    this.llAgree = llAgree;
    this.textDeviceId = textDeviceId;
    this.textDeviceMsg = textDeviceMsg;
    this.textTitle = textTitle;
  }

  @NonNull
  public static DeviceSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set globally through DataBindingUtil, and it is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.device_success_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeviceSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.device_success_dialog, null, false, component);
  }

  public static DeviceSuccessDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceSuccessDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the result is
    // cast to this type.
    return (DeviceSuccessDialogBinding)bind(component, view, R.layout.device_success_dialog);
  }
}
