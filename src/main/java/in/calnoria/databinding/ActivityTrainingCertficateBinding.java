/*
 * Declares typed fields for the activity_training_certficate layout: two nested bindings for
 * included layouts, a RecyclerView and a text view. Overloads without a component pass
 * DataBindingUtil's default component along. The component-taking overloads call ViewDataBinding
 * to inflate the layout or bind an existing view of it, and return the concrete subclass.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public abstract class ActivityTrainingCertficateBinding extends ViewDataBinding {
  /**
   * This is a nested binding for an included layout rather than a view; its own views are reached
   * through its fields.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RecyclerView recyclerTds;

  /**
   * Also a nested binding for an included layout.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RobotoMediumTextView tvNoPost;

  /**
   * The view arguments must come in this order, because the subclass casts its array slots to
   * match it.
   */
  public ActivityTrainingCertficateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingStateBinding loadingView, RecyclerView recyclerTds,
      ToolbarBinding toolbar, RobotoMediumTextView tvNoPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.recyclerTds = recyclerTds;
    this.toolbar = toolbar;
    this.tvNoPost = tvNoPost;
  }

  @NonNull
  public static ActivityTrainingCertficateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrainingCertficateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_training_certficate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrainingCertficateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrainingCertficateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_training_certficate, null, false, component);
  }

  public static ActivityTrainingCertficateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainingCertficateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only if view is the root of activity_training_certficate.
    return (ActivityTrainingCertficateBinding)bind(component, view, R.layout.activity_training_certficate);
  }
}
