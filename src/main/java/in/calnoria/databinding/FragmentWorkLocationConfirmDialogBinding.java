package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

/**
 * Binding for the fragment_work_location_confirm_dialog layout: the work location confirm dialog; no view is reached from code.
 */
public abstract class FragmentWorkLocationConfirmDialogBinding extends ViewDataBinding {
  protected FragmentWorkLocationConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWorkLocationConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object; null means the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentWorkLocationConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkLocationConfirmDialogBinding>inflateInternal(inflater, R.layout.fragment_work_location_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkLocationConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkLocationConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkLocationConfirmDialogBinding>inflateInternal(inflater, R.layout.fragment_work_location_confirm_dialog, null, false, component);
  }

  public static FragmentWorkLocationConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkLocationConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWorkLocationConfirmDialogBinding)bind(component, view, R.layout.fragment_work_location_confirm_dialog);
  }
}
