/*
 * Exposes the custom_progress_view layout's error message, container and progress bar, plus a
 * bindable Status named resource. The getter returns the stored status, and the abstract setter
 * lets a subclass decide how a new status reaches the views. Static factories inflate the layout
 * or bind to an existing view, using DataBindingUtil's default component when none is passed.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

public abstract class CustomProgressViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final RelativeLayout framelayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the last status given to setResource; null until one is set.
   */
  @Bindable
  public Status mResource;

  /**
   * A subclass must pass the three views in this order, matching how it reads them from its
   * bindings array.
   */
  public CustomProgressViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMsg, RelativeLayout framelayout, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMsg = errorMsg;
    this.framelayout = framelayout;
    this.progressBar = progressBar;
  }

  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * Implemented by a subclass, which is expected to store the value here and schedule a rebind.
   */
  public abstract void setResource(@Nullable Status Resource);

  @NonNull
  public static CustomProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, returning a detached root.
    return ViewDataBinding.<CustomProgressViewBinding>inflateInternal(inflater, R.layout.custom_progress_view, null, false, component);
  }

  @NonNull
  public static CustomProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is added to root during inflation.
    return ViewDataBinding.<CustomProgressViewBinding>inflateInternal(inflater, R.layout.custom_progress_view, root, attachToRoot, component);
  }

  public static CustomProgressViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomProgressViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for custom_progress_view on the given view and casts it to this type.
    return (CustomProgressViewBinding)bind(component, view, R.layout.custom_progress_view);
  }
}
