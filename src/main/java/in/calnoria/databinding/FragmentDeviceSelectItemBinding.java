/*
 * Declares typed references to one device row (its root container, icon and name text) and static
 * factories that inflate or bind R.layout.fragment_device_select_item. Nothing in it is bindable,
 * so callers set the icon and text on the views directly.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentDeviceSelectItemBinding extends ViewDataBinding {
  /**
   * The row's root view itself rather than a child; the subclass casts slot 0 into it.
   */
  @NonNull
  public final ConstraintLayout deviceMain;

  @NonNull
  public final AppCompatImageView imgViewDevice;

  @NonNull
  public final RobotoRegularTextView txtName;

  /**
   * The fields are set once, from views the subclass casts.
   */
  public FragmentDeviceSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout deviceMain, AppCompatImageView imgViewDevice,
      RobotoRegularTextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceMain = deviceMain;
    this.imgViewDevice = imgViewDevice;
    this.txtName = txtName;
  }

  @NonNull
  public static FragmentDeviceSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the row gets layout params from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_select_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params declared on the row root are dropped.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_select_item, null, false, component);
  }

  public static FragmentDeviceSelectItemBinding bind(@NonNull View view) {
    // Wraps a row view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceSelectItemBinding)bind(component, view, R.layout.fragment_device_select_item);
  }
}
