/*
 * Holds the views of the axis_sms_services_screen layout and one bindable variable, mStatus, and
 * provides the same inflate and bind factories as the nominee binding. Callers read the view
 * fields and pass a Status in through setMStatus, which the concrete subclass implements;
 * getMStatus reads the field directly.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;

public abstract class AxisSmsServicesScreenBinding extends ViewDataBinding {
  /**
   * Stays null until a value is assigned, because the constructor does not set it; getMStatus
   * returns this field as it is.
   */
  @Bindable
  public Status mStatus;

  @NonNull
  public final ImageView iiLanguage;

  @NonNull
  public final ImageView ivtop;

  @NonNull
  public final LoadingNewStateBinding loadingView;

  @NonNull
  public final RecyclerView rcServices;

  @NonNull
  public final RobotoBoldTextView textSaving;

  @NonNull
  public final ToolbarSpiceAxisBinding toolbar;

  @NonNull
  public final RobotoBoldTextView tvhbanking;

  /**
   * Unlike mStatus, which is not a constructor argument, only the views and the two included
   * bindings, loadingView and toolbar, are passed in and stored in final fields.
   */
  public AxisSmsServicesScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iiLanguage, ImageView ivtop,
      LoadingNewStateBinding loadingView, RecyclerView rcServices,
      RobotoBoldTextView textSaving, ToolbarSpiceAxisBinding toolbar,
      RobotoBoldTextView tvhbanking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iiLanguage = iiLanguage;
    this.ivtop = ivtop;
    this.loadingView = loadingView;
    this.rcServices = rcServices;
    this.textSaving = textSaving;
    this.toolbar = toolbar;
    this.tvhbanking = tvhbanking;
  }

  @Nullable
  public Status getMStatus() {
    return mStatus;
  }

  public abstract void setMStatus(@Nullable Status status);

  @NonNull
  public static AxisSmsServicesScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AxisSmsServicesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.axis_sms_services_screen, null, false, component);
  }

  @NonNull
  public static AxisSmsServicesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component, as each non-deprecated factory in this class does.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AxisSmsServicesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.axis_sms_services_screen, parent, attachToParent, component);
  }

  public static AxisSmsServicesScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AxisSmsServicesScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id is axis_sms_services_screen, whose concrete binding
    // extends this class.
    return (AxisSmsServicesScreenBinding)ViewDataBinding.bind(component, view, in.calnoria.R.layout.axis_sms_services_screen);
  }
}
