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
 * Binding for the activity_status_of_registration layout: the registration status screen; no view is reached from code.
 */
public abstract class ActivityStatusOfRegistrationBinding extends ViewDataBinding {
  protected ActivityStatusOfRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityStatusOfRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object; null means the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityStatusOfRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStatusOfRegistrationBinding>inflateInternal(inflater, R.layout.activity_status_of_registration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStatusOfRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStatusOfRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStatusOfRegistrationBinding>inflateInternal(inflater, R.layout.activity_status_of_registration, null, false, component);
  }

  public static ActivityStatusOfRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStatusOfRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStatusOfRegistrationBinding)bind(component, view, R.layout.activity_status_of_registration);
  }
}
