package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

/**
 * Binding for the activity_success_live layout: the live-photo success screen.
 */
public abstract class ActivitySuccessLiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  protected ActivitySuccessLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
  }

  @NonNull
  public static ActivitySuccessLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed as an Object; null means the default component.
   */
  @NonNull
  @Deprecated
  public static ActivitySuccessLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySuccessLiveBinding>inflateInternal(inflater, R.layout.activity_success_live, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySuccessLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuccessLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySuccessLiveBinding>inflateInternal(inflater, R.layout.activity_success_live, null, false, component);
  }

  public static ActivitySuccessLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuccessLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySuccessLiveBinding)bind(component, view, R.layout.activity_success_live);
  }
}
