/*
 * Declares the abstract binding for the activity_mini_success layout. It holds the image view, the
 * included loading-state binding and the title text view from that layout, plus one bindable
 * Status value. Callers get an instance through the inflate or bind factories, and each of them
 * reaches ViewDataBinding with this layout id. The concrete subclass implements setResource and
 * passes the stored value into loadingView when bindings run.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityMiniSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RobotoRegularTextView tvTitle;

  @Bindable
  public Status mResource;

  /**
   * Only stores the views that the subclass has already located; the local field count goes to
   * ViewDataBinding unchanged.
   */
  public ActivityMiniSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSuccess, LoadingStateBinding loadingView, RobotoRegularTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSuccess = ivSuccess;
    this.loadingView = loadingView;
    this.tvTitle = tvTitle;
  }

  /**
   * An implementation must store the value in mResource, because getResource reads only that
   * field.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    // Returns null until setResource has stored a value.
    return mResource;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as they do in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityMiniSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMiniSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument overload, which inflates with a null root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMiniSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mini_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMiniSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false, so the caller must add the
    // returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mini_success, null, false, component);
  }

  public static ActivityMiniSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMiniSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_mini_success.
    return (ActivityMiniSuccessBinding)bind(component, view, R.layout.activity_mini_success);
  }
}
