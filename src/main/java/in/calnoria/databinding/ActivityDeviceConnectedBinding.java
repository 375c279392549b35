/*
 * Declares the binding for the device-connected screen: a toolbar with a back arrow, notification
 * and wallet views, title and subtitle text, a proceed button and a progress bar, all exposed as
 * final public fields. The static bind and inflate overloads all resolve to ViewDataBinding with
 * R.layout.activity_device_connected. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract and declares no variables or
 * setters, so instances come from a subclass that fills these fields from the mapped views.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityDeviceConnectedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final FrameLayout notificationLayout;

  @NonNull
  public final AppCompatButton proceed;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final RobotoRegularTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView waletBalance;

  @NonNull
  public final LinearLayout walletClickView;

  @NonNull
  public final ImageView walletIcon;

  @NonNull
  public final LinearLayout walletView;

  /**
   * The twelve view arguments are positional and are stored once in final fields. Several share a
   * type (three ImageViews, two LinearLayouts, two TextViews), so passing them in the wrong order
   * would still compile.
   */
  public ActivityDeviceConnectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backArrow, ImageView notification,
      FrameLayout notificationLayout, AppCompatButton proceed, ProgressBar progressBar,
      TextView subTitleText, RobotoRegularTextView titleText, Toolbar toolbar,
      TextView waletBalance, LinearLayout walletClickView, ImageView walletIcon,
      LinearLayout walletView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.notification = notification;
    this.notificationLayout = notificationLayout;
    this.proceed = proceed;
    this.progressBar = progressBar;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.waletBalance = waletBalance;
    this.walletClickView = walletClickView;
    this.walletIcon = walletIcon;
    this.walletView = walletView;
  }

  /**
   * Wraps a view hierarchy of this layout that is already inflated, instead of creating a new one.
   */
  public static ActivityDeviceConnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the layout is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceConnectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The overloads that take an explicit component are deprecated. The ones without a component
    // reach them by passing the default component.
    return (ActivityDeviceConnectedBinding)ViewDataBinding.bind(component, view, R.layout.activity_device_connected);
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityDeviceConnectedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_connected, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a window
    // or container itself.
    return (ActivityDeviceConnectedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_connected, null, false, component);
  }
}
