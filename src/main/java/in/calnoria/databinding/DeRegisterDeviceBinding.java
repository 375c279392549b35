/*
 * Declares the binding for the de_register_device layout: it keeps final references to the image,
 * agree button, terms row and two text views, plus a bindable Status that subclasses set through
 * the abstract setResource and callers read through getResource. Static inflate overloads create
 * the layout and bind overloads attach to an existing view; the overloads without a component pass
 * the library's default one and forward to the explicit ones.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class DeRegisterDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgService;

  @NonNull
  public final AppCompatButton llAgree;

  @NonNull
  public final LinearLayout llTermsAcceptance;

  @NonNull
  public final RobotoRegularTextView txtDesc;

  @NonNull
  public final RobotoRegularTextView txtTitle;

  /**
   * getResource returns this as last stored; it stays null until setResource assigns it.
   */
  @Bindable
  public Status mResource;

  public DeRegisterDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgService, AppCompatButton llAgree, LinearLayout llTermsAcceptance,
      RobotoRegularTextView txtDesc, RobotoRegularTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgService = imgService;
    this.llAgree = llAgree;
    this.llTermsAcceptance = llTermsAcceptance;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  /**
   * Subclasses decide what storing a new Status does; the subclass shown only assigns mResource.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static DeRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding the library creates for
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.de_register_device, root, attachToRoot, component);
  }

  @NonNull
  public static DeRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.de_register_device, null, false, component);
  }

  public static DeRegisterDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeRegisterDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding class the library builds for the view.
    return (DeRegisterDeviceBinding)bind(component, view, R.layout.de_register_device);
  }
}
