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
 * Binding for the activity_status_axis layout: the status screen; no view is reached from code.
 */
public abstract class ActivityStatusAxisBinding extends ViewDataBinding {
  protected ActivityStatusAxisBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityStatusAxisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object; null means the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityStatusAxisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStatusAxisBinding>inflateInternal(inflater, R.layout.activity_status_axis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStatusAxisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStatusAxisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStatusAxisBinding>inflateInternal(inflater, R.layout.activity_status_axis, null, false, component);
  }

  public static ActivityStatusAxisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStatusAxisBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStatusAxisBinding)bind(component, view, R.layout.activity_status_axis);
  }
}
