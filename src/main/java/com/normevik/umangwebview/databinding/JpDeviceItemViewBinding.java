/*
 * Declares the abstract data-binding type for the jp_device_item_view layout, holding final
 * references to an image, a container and two text views. The static inflate and bind methods
 * delegate to ViewDataBinding, which creates the concrete subclass for the layout, such as
 * JpDeviceItemViewBindingImpl, and returns it as this type. Overloads without a component use
 * DataBindingUtil's default component, so callers need only the LayoutInflater or the view.
 */
package com.normevik.umangwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.normevik.umangwebview.R;

public abstract class JpDeviceItemViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bioDeviceImg;

  @NonNull
  public final LinearLayoutCompat bioDeviceLay;

  @NonNull
  public final AppCompatTextView bioDeviceMakeTxt;

  @NonNull
  public final AppCompatTextView bioDeviceTxt;

  /**
   * The concrete subclass passes the views it found, plus 0 for _localFieldCount because there are
   * no observed fields.
   */
  public JpDeviceItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bioDeviceImg, LinearLayoutCompat bioDeviceLay,
      AppCompatTextView bioDeviceMakeTxt, AppCompatTextView bioDeviceTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bioDeviceImg = bioDeviceImg;
    this.bioDeviceLay = bioDeviceLay;
    this.bioDeviceMakeTxt = bioDeviceMakeTxt;
    this.bioDeviceTxt = bioDeviceTxt;
  }

  @NonNull
  public static JpDeviceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JpDeviceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent supplies layout params, and the view is added to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JpDeviceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JpDeviceItemViewBinding>inflateInternal(inflater, R.layout.jp_device_item_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static JpDeviceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, using the given component.
    return ViewDataBinding.<JpDeviceItemViewBinding>inflateInternal(inflater, R.layout.jp_device_item_view, null, false, component);
  }

  public static JpDeviceItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static JpDeviceItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view, and the result is
    // cast to this type.
    return (JpDeviceItemViewBinding)ViewDataBinding.bind(component, view, R.layout.jp_device_item_view);
  }
}
