/*
 * Abstract binding for loading_new_state that exposes three views, errorMsg, framelayout and
 * progressBar, plus static bind and inflate factories. Those factories all end in
 * ViewDataBinding.bind or inflateInternal with this layout id. When no component is passed they
 * use DataBindingUtil.getDefaultComponent(), and the component-taking forms are marked deprecated.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class LoadingNewStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stores the views a subclass resolved. In the subclass, framelayout is the layout root itself.
   */
  public LoadingNewStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMsg, FrameLayout framelayout, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMsg = errorMsg;
    this.framelayout = framelayout;
    this.progressBar = progressBar;
  }

  public static LoadingNewStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadingNewStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingNewStateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view came from loading_new_state.
    return (LoadingNewStateBinding)bind(bindingComponent, view, R.layout.loading_new_state);
  }

  @Deprecated
  @NonNull
  public static LoadingNewStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root. Either way, root, if given,
    // supplies the layout params for the inflated root.
    return (LoadingNewStateBinding)inflateInternal(inflater, R.layout.loading_new_state, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LoadingNewStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingNewStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LoadingNewStateBinding)inflateInternal(inflater, R.layout.loading_new_state, null, false, component);
  }
}
