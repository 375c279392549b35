/*
 * Declares the binding type for the fragment_common_unknown layout. It holds final references to
 * an included loading-state binding, a text view, a list, a swipe-refresh container and a plain
 * view, plus one bindable Status. Every inflate overload ends in inflateInternal with the layout
 * id and fills in the default component when none is given. bind attaches to a view that is
 * already inflated, and subclasses supply setResource.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;

public abstract class FragmentCommonUnknownBinding extends ViewDataBinding {

  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RobotoBoldTextView norecTV;

  @NonNull
  public final RecyclerView refundRV;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Typed as a plain View, so callers must cast before using anything beyond View methods.
   */
  @NonNull
  public final View vipNudgeIncluded;

  /**
   * Written by the subclass setter and returned by getResource. It is null until a value is set.
   */
  @Bindable
  public Status mResource;

  public FragmentCommonUnknownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingStateBinding loadingView, RobotoBoldTextView norecTV, RecyclerView refundRV,
      SwipeRefreshLayout swipeContainer, View vipNudgeIncluded) {
    // _localFieldCount sizes the base class's table of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.norecTV = norecTV;
    this.refundRV = refundRV;
    this.swipeContainer = swipeContainer;
    this.vipNudgeIncluded = vipNudgeIncluded;
  }

  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static FragmentCommonUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommonUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, no parent layout params are applied to the inflated root view.
    return ViewDataBinding.<FragmentCommonUnknownBinding>inflateInternal(inflater, R.layout.fragment_common_unknown, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCommonUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonUnknownBinding>inflateInternal(inflater, R.layout.fragment_common_unknown, root, attachToRoot, component);
  }

  public static FragmentCommonUnknownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonUnknownBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the fragment_common_unknown id and casts it to this
    // type.
    return (FragmentCommonUnknownBinding)ViewDataBinding.bind(component, view, R.layout.fragment_common_unknown);
  }
}
