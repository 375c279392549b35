/*
 * Abstract binding for loading_state that exposes errorMsg, framelayout and progressBar and holds
 * one bindable variable, mResource, of type Status. Reads go through getResource, which returns
 * the field as last stored. Writes go through the abstract setResource, which is left to a
 * subclass. The static bind and inflate overloads all end in ViewDataBinding.bind or
 * inflateInternal with this layout id, substituting DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

public abstract class LoadingStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Starts as null, and nothing in this class assigns it, so getResource returns null until other
   * code does.
   */
  @Bindable
  public Status mResource;

  public LoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMsg, FrameLayout framelayout, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMsg = errorMsg;
    this.framelayout = framelayout;
    this.progressBar = progressBar;
  }

  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  public static LoadingStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingStateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from loading_state.
    return (LoadingStateBinding)bind(bindingComponent, view, R.layout.loading_state);
  }

  @Deprecated
  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LoadingStateBinding)inflateInternal(inflater, R.layout.loading_state, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached and must be added
    // to a view tree by the caller.
    return (LoadingStateBinding)inflateInternal(inflater, R.layout.loading_state, null, false, component);
  }
}
