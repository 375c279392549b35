/*
 * Holds typed references to the views of the activity_common_dmt_success_screen layout, including
 * a nested binding for an included loading view. It also holds a bindable Status named resource,
 * whose setter is left to a subclass. Callers get an instance through static inflate or bind
 * overloads. The shorter ones add the default binding component and delegate to the ones that
 * inflate or attach R.layout.activity_common_dmt_success_screen.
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

public abstract class ActivityCommonDmtSuccessScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPatternBack;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * A binding rather than a view, so the included layout's own views are reached through it.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RobotoRegularTextView tvTitle;

  /**
   * Value stored by the subclass's setResource. getResource returns it unchanged, and it is null
   * until set.
   */
  @Bindable
  public Status mResource;

  /**
   * Keeps each view as given. The count tells the base class how many observable fields the
   * subclass tracks.
   */
  public ActivityCommonDmtSuccessScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPatternBack, ImageView ivSuccess,
      LoadingStateBinding loadingView, RobotoRegularTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPatternBack = ivPatternBack;
    this.ivSuccess = ivSuccess;
    this.loadingView = loadingView;
    this.tvTitle = tvTitle;
  }

  /**
   * Here the status property is named resource, so callers use setResource and getResource rather
   * than the setMStatus pair of the other screens.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * No parent is given, so the returned root is detached and the caller must attach it.
   */
  @NonNull
  public static ActivityCommonDmtSuccessScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonDmtSuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonDmtSuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_common_dmt_success_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCommonDmtSuccessScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_common_dmt_success_screen, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout. The overload below casts the base result
   * to this type.
   */
  public static ActivityCommonDmtSuccessScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonDmtSuccessScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCommonDmtSuccessScreenBinding)bind(component, view, R.layout.activity_common_dmt_success_screen);
  }
}
