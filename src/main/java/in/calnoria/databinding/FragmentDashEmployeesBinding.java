/*
 * Declares the view handles and one data property for the employees dashboard fragment layout.
 * Inflate overloads route to inflateInternal with fragment_dash_employees, and bind overloads cast
 * the result of ViewDataBinding.bind; both use the default component when none is given. Besides
 * plain views, it holds loadingView, the binding of a nested loading-state layout. It also holds
 * mResource, a Status value that layout expressions can read and that getResource returns.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldEditText;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentDashEmployeesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout badgeLayout1;

  @NonNull
  public final RobotoBoldEditText edtSearch;

  @NonNull
  public final RobotoRegularTextView fabFrame;

  @NonNull
  public final ImageView ivAdjust;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llFilters;

  /**
   * Typed as a binding rather than a View, so the nested layout's own views are reached through
   * this object.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RecyclerView recylerviewFilter;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSort;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final Spinner thresholdType;

  @NonNull
  public final RobotoRegularTextView tvBadge;

  @NonNull
  public final RobotoBoldTextView tvH1;

  @NonNull
  public final RobotoBoldTextView tvNoData;

  @NonNull
  public final RobotoRegularTextView tvSort;

  @Bindable
  public Status mResource;

  /**
   * Views arrive by position and are stored unchanged. loadingView is the one binding-typed
   * argument; every other argument is a view.
   */
  public FragmentDashEmployeesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout badgeLayout1, RobotoBoldEditText edtSearch,
      RobotoRegularTextView fabFrame, ImageView ivAdjust, ImageView ivImage, LinearLayout llFilters,
      LoadingStateBinding loadingView, RecyclerView recylerviewFilter,
      RelativeLayout relativeLayout, RelativeLayout rlSearch, RelativeLayout rlSort,
      RecyclerView rvUsers, Spinner thresholdType, RobotoRegularTextView tvBadge,
      RobotoBoldTextView tvH1, RobotoBoldTextView tvNoData, RobotoRegularTextView tvSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLayout1 = badgeLayout1;
    this.edtSearch = edtSearch;
    this.fabFrame = fabFrame;
    this.ivAdjust = ivAdjust;
    this.ivImage = ivImage;
    this.llFilters = llFilters;
    this.loadingView = loadingView;
    this.recylerviewFilter = recylerviewFilter;
    this.relativeLayout = relativeLayout;
    this.rlSearch = rlSearch;
    this.rlSort = rlSort;
    this.rvUsers = rvUsers;
    this.thresholdType = thresholdType;
    this.tvBadge = tvBadge;
    this.tvH1 = tvH1;
    this.tvNoData = tvNoData;
    this.tvSort = tvSort;
  }

  @NonNull
  public static FragmentDashEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDashEmployeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_dash_employees and returns the result typed as this class. attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dash_employees, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDashEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller places the returned root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dash_employees, null, false, component);
  }

  public static FragmentDashEmployeesBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashEmployeesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDashEmployeesBinding)ViewDataBinding.bind(component, view, R.layout.fragment_dash_employees);
  }

  @Nullable
  public Status getResource() {
    // Returns whatever was last stored in mResource, which may be null.
    return mResource;
  }

  /**
   * Left to the concrete binding, which decides how a new Status is stored and applied.
   */
  public abstract void setResource(@Nullable Status resource);
}
