/*
 * Gives typed access to the other-device layout: the included app bar binding and a next text
 * view, both handed in by a concrete subclass. Every static factory ends in inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_other_device. When no component is given,
 * DataBindingUtil's default component is used, so the overloads differ only in parent and
 * attachment handling.
 */
package com.normevik.umangwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.umangwebview.R;

public abstract class ActivityOtherDeviceBinding extends ViewDataBinding {
  /**
   * Binding of the included app bar layout; its toolbar, logo and header are reached through it.
   */
  @NonNull
  public final AppbarDigilockerViewBinding actionbar;

  /**
   * Text view located by its id in the inflated tree.
   */
  @NonNull
  public final AppCompatTextView nextTxt;

  public ActivityOtherDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppbarDigilockerViewBinding actionbar, AppCompatTextView nextTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.nextTxt = nextTxt;
  }

  @NonNull
  public static ActivityOtherDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtherDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root stays detached and its layout_
    // attributes are not turned into LayoutParams.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_other_device, null, false, component);
  }

  @NonNull
  public static ActivityOtherDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtherDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_other_device, root, attachToRoot, component);
  }

  public static ActivityOtherDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding through the mapper for this layout id, so the view must be the root of
    // that layout for the cast to succeed.
    return (ActivityOtherDeviceBinding)ViewDataBinding.bind(component, view, R.layout.activity_other_device);
  }
}
