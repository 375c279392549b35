/*
 * Declares the binding for layout R.layout.common_sucess. It exposes the success image, the nested
 * loading-state binding and the title view, plus a bindable Status that a subclass sets through
 * setResource. The static bind and inflate methods pass the layout id to ViewDataBinding, use
 * DataBindingUtil's default component when none is given, and cast the result to this type.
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

public abstract class CommonSucessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSuccess;

  /**
   * Binding of the included loading-state layout; that layout's own views and variables are
   * reached through it.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RobotoRegularTextView tvTitle;

  /**
   * Written by the subclass's setResource and returned unchanged by getResource; it may be null.
   */
  @Bindable
  public Status mResource;

  public CommonSucessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSuccess, LoadingStateBinding loadingView, RobotoRegularTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSuccess = ivSuccess;
    this.loadingView = loadingView;
    this.tvTitle = tvTitle;
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static CommonSucessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonSucessBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonSucessBinding)ViewDataBinding.bind(component, view, R.layout.common_sucess);
  }

  @Deprecated
  @NonNull
  public static CommonSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommonSucessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_sucess, root, attachToRoot, component);
  }

  @NonNull
  public static CommonSucessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (CommonSucessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_sucess, null, false, component);
  }

  /**
   * The implementation stores the value and schedules a rebind that passes it on to loadingView.
   */
  public abstract void setResource(@Nullable Status Resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }
}
