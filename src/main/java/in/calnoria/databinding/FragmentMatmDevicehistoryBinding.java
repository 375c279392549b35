/*
 * Holds typed references to the twelve id-bearing views of the fragment_matm_devicehistory layout,
 * and static factories that either inflate that layout or wrap a view already inflated from it.
 * Each factory without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated counterpart. Only those counterparts name the layout id, calling
 * ViewDataBinding.inflateInternal or bind. Subclasses pass the views in through the constructor,
 * and the fields are final, so each reference is fixed for the life of the binding.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class FragmentMatmDevicehistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cdfilter;

  @NonNull
  public final LinearLayout dateLL;

  @NonNull
  public final RobotoMediumTextView datefilter;

  @NonNull
  public final LinearLayout datelayer;

  @NonNull
  public final ImageView dropdate;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView hgy;

  @NonNull
  public final RobotoBoldTextView norecTV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then stores each view.
   * Callers must keep this parameter order: three ImageViews and two LinearLayouts share types, so
   * swapped arguments would still compile and point fields at the wrong views.
   */
  public FragmentMatmDevicehistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cdfilter, LinearLayout dateLL,
      RobotoMediumTextView datefilter, LinearLayout datelayer, ImageView dropdate,
      TextView errorMsg, FrameLayout framelayout, ImageView hgy, RobotoBoldTextView norecTV,
      ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdfilter = cdfilter;
    this.dateLL = dateLL;
    this.datefilter = datefilter;
    this.datelayer = datelayer;
    this.dropdate = dropdate;
    this.errorMsg = errorMsg;
    this.framelayout = framelayout;
    this.hgy = hgy;
    this.norecTV = norecTV;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipe = swipe;
  }

  /**
   * Uses the default component. When attachToRoot is true the inflated layout is added to root;
   * otherwise root, if given, only supplies layout params.
   */
  @NonNull
  public static FragmentMatmDevicehistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and the default component, by way of the two-argument overload.
   */
  @NonNull
  public static FragmentMatmDevicehistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here. inflateInternal inflates R.layout.fragment_matm_devicehistory
   * and returns the binding created for it, typed by the explicit generic argument.
   */
  @Deprecated
  @NonNull
  public static FragmentMatmDevicehistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatmDevicehistoryBinding>inflateInternal(inflater, R.layout.fragment_matm_devicehistory, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false, so the returned root
   * gets no parent layout params.
   */
  @Deprecated
  @NonNull
  public static FragmentMatmDevicehistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMatmDevicehistoryBinding>inflateInternal(inflater, R.layout.fragment_matm_devicehistory, null, false, component);
  }

  /**
   * Wraps a view that is already the root of this layout, using the default component.
   */
  public static FragmentMatmDevicehistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatmDevicehistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind result is cast to this type, so the view passed in is expected to come
    // from fragment_matm_devicehistory.
    return (FragmentMatmDevicehistoryBinding)bind(component, view, R.layout.fragment_matm_devicehistory);
  }
}
