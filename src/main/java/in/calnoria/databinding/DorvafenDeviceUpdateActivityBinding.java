/*
 * Gives typed, non-null access to the seventeen views of the dorvafen_device_update_activity
 * layout, which a subclass fills from the inflated view tree. Callers get an instance from a
 * static inflate method, which builds a new tree, or from bind, which wraps a tree already
 * inflated from that layout. Both routes go through DataBindingUtil and its default binding
 * component. No bindable variable is declared, so the final view fields are the whole public
 * surface.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class DorvafenDeviceUpdateActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btFirmware;

  @NonNull
  public final AppCompatButton btKeyInject;

  @NonNull
  public final ImageView ivBackPress;

  @NonNull
  public final ImageView ivFirmware;

  /**
   * Holds a RobotoRegularTextView, not an ImageView, whatever the prefix suggests.
   */
  @NonNull
  public final RobotoRegularTextView ivFirmwareSuccess;

  @NonNull
  public final ImageView ivImageView;

  @NonNull
  public final ImageView ivKeyInjec;

  @NonNull
  public final RelativeLayout llFirwareUpdate;

  @NonNull
  public final RelativeLayout llkeyInject;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout relFirmware;

  @NonNull
  public final RobotoMediumTextView tvFirmware;

  @NonNull
  public final RobotoMediumTextView tvInstructions;

  @NonNull
  public final RobotoMediumTextView tvKey;

  @NonNull
  public final RobotoRegularTextView tvKeyProgress;

  @NonNull
  public final RobotoRegularTextView tvProgress;

  @NonNull
  public final View view1;

  public DorvafenDeviceUpdateActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btFirmware, AppCompatButton btKeyInject,
      ImageView ivBackPress, ImageView ivFirmware, RobotoRegularTextView ivFirmwareSuccess,
      ImageView ivImageView, ImageView ivKeyInjec, RelativeLayout llFirwareUpdate,
      RelativeLayout llkeyInject, ProgressBar progress, RelativeLayout relFirmware,
      RobotoMediumTextView tvFirmware, RobotoMediumTextView tvInstructions,
      RobotoMediumTextView tvKey, RobotoRegularTextView tvKeyProgress,
      RobotoRegularTextView tvProgress, View view1) {
    // _localFieldCount is the number of observable fields the base class tracks for change events;
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass supplies these views from its mapped bindings array, in parameter order rather
    // than slot order.
    this.btFirmware = btFirmware;
    this.btKeyInject = btKeyInject;
    this.ivBackPress = ivBackPress;
    this.ivFirmware = ivFirmware;
    this.ivFirmwareSuccess = ivFirmwareSuccess;
    this.ivImageView = ivImageView;
    this.ivKeyInjec = ivKeyInjec;
    this.llFirwareUpdate = llFirwareUpdate;
    this.llkeyInject = llkeyInject;
    this.progress = progress;
    this.relFirmware = relFirmware;
    this.tvFirmware = tvFirmware;
    this.tvInstructions = tvInstructions;
    this.tvKey = tvKey;
    this.tvKeyProgress = tvKeyProgress;
    this.tvProgress = tvProgress;
    this.view1 = view1;
  }

  @NonNull
  public static DorvafenDeviceUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DorvafenDeviceUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the new tree comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DorvafenDeviceUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dorvafen_device_update_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DorvafenDeviceUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root, and the returned binding still
    // refers to the inflated layout's own views.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dorvafen_device_update_activity, root, attachToRoot, component);
  }

  public static DorvafenDeviceUpdateActivityBinding bind(@NonNull View view) {
    // Does not inflate anything; it wraps an existing tree, so view must be the root of a tree
    // inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DorvafenDeviceUpdateActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from dorvafen_device_update_activity.
    return (DorvafenDeviceUpdateActivityBinding)bind(component, view, R.layout.dorvafen_device_update_activity);
  }
}
