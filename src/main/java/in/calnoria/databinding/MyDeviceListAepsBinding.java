/*
 * Gives typed access to the views of the my_device_list_aeps layout and holds the one bindable
 * variable, a Status. The constructor stores the located views, including the binding for the
 * included toolbar layout. Callers supply the Status through setResource, which the generated
 * subclass implements to trigger a rebind. The static inflate overloads all delegate to
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads attach to a view that
 * already exists.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class MyDeviceListAepsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintAlert;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final AppCompatButton fab;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final AppCompatImageView imgAlert;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMyDeviceList;

  /**
   * This field is the nested binding of the included toolbar layout, not a plain view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RobotoRegularTextView txtAlertDesc;

  @NonNull
  public final RobotoBoldTextView txtAlertTitle;

  /**
   * Holds the last value passed to setResource. It is null until then.
   */
  @Bindable
  public Status mResource;

  public MyDeviceListAepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintAlert, RelativeLayout emptyView, TextView errorMsg,
      AppCompatButton fab, FrameLayout framelayout, AppCompatImageView imgAlert,
      RelativeLayout main, ProgressBar progressBar, RecyclerView rvMyDeviceList, ToolbarBinding toolbar,
      RobotoRegularTextView txtAlertDesc, RobotoBoldTextView txtAlertTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintAlert = constraintAlert;
    this.emptyView = emptyView;
    this.errorMsg = errorMsg;
    this.fab = fab;
    this.framelayout = framelayout;
    this.imgAlert = imgAlert;
    this.main = main;
    this.progressBar = progressBar;
    this.rvMyDeviceList = rvMyDeviceList;
    this.toolbar = toolbar;
    this.txtAlertDesc = txtAlertDesc;
    this.txtAlertTitle = txtAlertTitle;
  }

  /**
   * Implemented by the generated subclass. The subclass stores the value and schedules a rebind,
   * so the layout's expressions that read the resource are reevaluated.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    // Returns the stored value without triggering any binding work.
    return mResource;
  }

  @NonNull
  public static MyDeviceListAepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyDeviceListAepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated hierarchy is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyDeviceListAepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic return type makes the cast implicit.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_device_list_aeps, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyDeviceListAepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_device_list_aeps, null, false, component);
  }

  public static MyDeviceListAepsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyDeviceListAepsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view carrying this layout's tag; a view from another layout fails
    // here.
    return (MyDeviceListAepsBinding)ViewDataBinding.bind(component, view, R.layout.my_device_list_aeps);
  }
}
