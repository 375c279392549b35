/*
 * Holds the loading frame and progress bar of the loading_story layout. It offers static entry
 * points that inflate the layout or bind an existing view to it. Each overload without a component
 * argument fetches DataBindingUtil's default component and delegates. Inflation ends in
 * inflateInternal and binding ends in ViewDataBinding.bind.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public abstract class LoadingStoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout framelayoutLoader;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Both views are assigned once here and stay fixed for the life of the binding.
   */
  public LoadingStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout framelayoutLoader, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.framelayoutLoader = framelayoutLoader;
    this.progressBar = progressBar;
  }

  @NonNull
  public static LoadingStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.loading_story, null, false, component);
  }

  @NonNull
  public static LoadingStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, the inflated view takes its layout parameters from root. It is added
    // to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.loading_story, root, attachToRoot, component);
  }

  public static LoadingStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the generic bind call to this type.
    return (LoadingStoryBinding)ViewDataBinding.bind(component, view, R.layout.loading_story);
  }
}
