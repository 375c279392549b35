/*
 * Holds the three views of the loading_state_ekyc layout and offers static ways to inflate that
 * layout or bind an existing view to it. The constructor stores each view once in a final field.
 * The overloads without a component fetch DataBindingUtil's default component and forward to the
 * overloads that accept one.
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

public abstract class LoadingStateEkycBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ProgressBar progressBar;

  public LoadingStateEkycBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMsg, FrameLayout loadingView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMsg = errorMsg;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static LoadingStateEkycBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingStateEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.loading_state_ekyc, null, false, component);
  }

  @NonNull
  public static LoadingStateEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingStateEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding to build for
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.loading_state_ekyc, root, attachToRoot, component);
  }

  public static LoadingStateEkycBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingStateEkycBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that the generic bind call builds, and the result is cast
    // to this type.
    return (LoadingStateEkycBinding)ViewDataBinding.bind(component, view, R.layout.loading_state_ekyc);
  }
}
