/*
 * Wraps the device-type selection item and exposes six views as public final fields: an image, a
 * name label, a radio button, a text input layout, its edit field and a constraint container.
 * Static bind and inflate factories either attach the wrapper to an existing view or inflate
 * item_select_device_type. The overloads without a component pass DataBindingUtil's default
 * component on to deprecated overloads, which call ViewDataBinding with this layout's resource id.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class ItemSelectDeviceTypeBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout constraintID;
  @NonNull
  public final TextInputEditText editTextDevice;
  @NonNull
  public final AppCompatImageView imageDevice;
  @NonNull
  public final AppCompatRadioButton radioButton;
  @NonNull
  public final RobotoMediumTextView textDeviceName;
  @NonNull
  public final TextInputLayout textInputDevice;


  /**
   * Parameters arrive in alphabetical field order, not layout order, and the subclass reorders its
   * located views to match. Adding a view therefore means changing both this signature and the
   * subclass call.
   */
  public ItemSelectDeviceTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintID, TextInputEditText editTextDevice,
      AppCompatImageView imageDevice, AppCompatRadioButton radioButton,
      RobotoMediumTextView textDeviceName, TextInputLayout textInputDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintID = constraintID;
    this.editTextDevice = editTextDevice;
    this.imageDevice = imageDevice;
    this.radioButton = radioButton;
    this.textDeviceName = textDeviceName;
    this.textInputDevice = textInputDevice;
  }

  public static ItemSelectDeviceTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the returned view is not
    // yet added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectDeviceTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSelectDeviceTypeBinding) ViewDataBinding.bind(component, view, R.layout.item_select_device_type);
  }

  @Deprecated
  @NonNull
  public static ItemSelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSelectDeviceTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_device_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and has no parent layout params.
    return (ItemSelectDeviceTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_select_device_type, null, false, component);
  }
}
