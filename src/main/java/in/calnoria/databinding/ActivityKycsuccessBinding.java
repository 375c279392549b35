/*
 * Typed holder for the views of the activity_kycsuccess layout: five final fields, each filled
 * once by a subclass constructor. The static bind and inflate methods ask ViewDataBinding for an
 * instance for this layout and cast it to this type. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class ActivityKycsuccessBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivSuccess;

  /**
   * This type is LoadingStateBinding, which is different from the LoadingStateEkycBinding used by
   * the completed screen, so the two include fields are not interchangeable.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RobotoMediumTextView txtBackToHome;

  @NonNull
  public final RobotoMediumTextView txtMessage;

  /**
   * Parameters map one to one onto the fields; the subclass passes 1 as _localFieldCount, for
   * loadingView.
   */
  public ActivityKycsuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatImageView ivSuccess, LoadingStateBinding loadingView,
      RobotoMediumTextView txtBackToHome, RobotoMediumTextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivSuccess = ivSuccess;
    this.loadingView = loadingView;
    this.txtBackToHome = txtBackToHome;
    this.txtMessage = txtMessage;
  }

  public static ActivityKycsuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKycsuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKycsuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding returned for R.layout.activity_kycsuccess is not a
    // subclass of this type.
    return (ActivityKycsuccessBinding)ViewDataBinding.bind(component, view, R.layout.activity_kycsuccess);
  }

  @Deprecated
  @NonNull
  public static ActivityKycsuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout params.
    return (ActivityKycsuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_kycsuccess, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKycsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKycsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is neither attached nor given parent
    // layout params, so the caller must add getRoot() to the hierarchy.
    return (ActivityKycsuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_kycsuccess, null, false, component);
  }
}
