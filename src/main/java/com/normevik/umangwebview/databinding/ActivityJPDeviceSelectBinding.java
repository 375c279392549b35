/*
 * Gives typed access to the device-selection layout: the included app bar binding and the device
 * RecyclerView, both handed in by a concrete subclass through the constructor. Every static
 * factory ends in inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_j_p_device_select. When no component is given, DataBindingUtil's default
 * component is used, so the overloads differ only in how parent and attachment are handled.
 */
package com.normevik.umangwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.umangwebview.R;

public abstract class ActivityJPDeviceSelectBinding extends ViewDataBinding {
  /**
   * Binding of the included app bar layout; its views are reached through this object rather than
   * as direct fields of this class.
   */
  @NonNull
  public final AppbarDigilockerViewBinding actionbar;

  /**
   * The device list view, found by id in the inflated tree.
   */
  @NonNull
  public final RecyclerView rvDevices;

  public ActivityJPDeviceSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppbarDigilockerViewBinding actionbar, RecyclerView rvDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.rvDevices = rvDevices;
  }

  @NonNull
  public static ActivityJPDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJPDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is attached to nothing and its layout_
    // attributes are not turned into LayoutParams.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_j_p_device_select, null, false, component);
  }

  @NonNull
  public static ActivityJPDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJPDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, but the binding still wraps
    // the inflated layout's own root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_j_p_device_select, root, attachToRoot, component);
  }

  public static ActivityJPDeviceSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJPDeviceSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding through the data binding mapper for this layout id, so the view passed in
    // must be the root of that layout for the cast to hold.
    return (ActivityJPDeviceSelectBinding)ViewDataBinding.bind(component, view, R.layout.activity_j_p_device_select);
  }
}
