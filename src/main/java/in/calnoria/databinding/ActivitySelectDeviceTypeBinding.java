/*
 * Declares the typed view fields for the select-device-type layout (a toolbar with back controls,
 * a list and a proceed button), plus static factories that inflate the layout or bind an existing
 * view to it. There are no bindable variables. Each factory ends in a ViewDataBinding call with
 * R.layout.activity_select_device_type, and the overloads without a component use the default
 * component from DataBindingUtil.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class ActivitySelectDeviceTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout backLayout;

  /**
   * List shown on the screen; this binding never sets its adapter.
   */
  @NonNull
  public final RecyclerView recyclerTransaction;

  @NonNull
  public final AppCompatButton textViewProceed;

  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  public ActivitySelectDeviceTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backArrow, LinearLayout backLayout,
      RecyclerView recyclerTransaction, AppCompatButton textViewProceed,
      RobotoMediumTextView titleText, Toolbar toolbar) {
    // The superclass receives the root and the count of observed fields before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.backLayout = backLayout;
    this.recyclerTransaction = recyclerTransaction;
    this.textViewProceed = textViewProceed;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_device_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, leaving the caller to attach the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_device_type, null, false, component);
  }

  public static ActivitySelectDeviceTypeBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectDeviceTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySelectDeviceTypeBinding)ViewDataBinding.bind(component, view, R.layout.activity_select_device_type);
  }
}
