/*
 * Declares the typed view handles and the Status variable for the fragment_upi_cw_settelment
 * layout, with static factories that either inflate that layout or bind an existing view of it.
 * Seventeen public final fields cover the layout's id-bearing views, and a subclass fills them
 * once through the constructor. getResource() returns the mResource field that the subclass's
 * setResource() writes.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentUpiCwSettelmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout badgeLayout1;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView ivAdjust;

  @NonNull
  public final LinearLayout llBussiness;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final RobotoBoldTextView noDataFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressLoadmore;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final RecyclerView recylerviewFilter;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final RobotoMediumTextView tvAmountToSettel;

  @NonNull
  public final RobotoRegularTextView tvBadge;

  @NonNull
  public final RobotoMediumTextView tvMthAmount;

  @NonNull
  public final RobotoMediumTextView tvSettelAmount;

  /**
   * Bindable backing field for the resource variable; it is null until a subclass stores one.
   */
  @Bindable
  public Status mResource;

  /**
   * The parameters follow a fixed order that the subclass must match. Several share a type (three
   * RobotoMediumTextView, and two each of LinearLayout, ProgressBar, RecyclerView and
   * RelativeLayout), so swapping two of those still compiles and attaches the wrong view to a
   * field.
   */
  public FragmentUpiCwSettelmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout badgeLayout1, TextView errorMsg, FrameLayout framelayout,
      ImageView ivAdjust, LinearLayout llBussiness, LinearLayout llFilters,
      RobotoBoldTextView noDataFound, ProgressBar progressBar, ProgressBar progressLoadmore,
      RecyclerView recyclerMain, RecyclerView recylerviewFilter, RelativeLayout relativeLayout,
      SwipeRefreshLayout swipe, RobotoMediumTextView tvAmountToSettel, RobotoRegularTextView tvBadge,
      RobotoMediumTextView tvMthAmount, RobotoMediumTextView tvSettelAmount) {
    // The local field count sizes ViewDataBinding's observer slots for the fields the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLayout1 = badgeLayout1;
    this.errorMsg = errorMsg;
    this.framelayout = framelayout;
    this.ivAdjust = ivAdjust;
    this.llBussiness = llBussiness;
    this.llFilters = llFilters;
    this.noDataFound = noDataFound;
    this.progressBar = progressBar;
    this.progressLoadmore = progressLoadmore;
    this.recyclerMain = recyclerMain;
    this.recylerviewFilter = recylerviewFilter;
    this.relativeLayout = relativeLayout;
    this.swipe = swipe;
    this.tvAmountToSettel = tvAmountToSettel;
    this.tvBadge = tvBadge;
    this.tvMthAmount = tvMthAmount;
    this.tvSettelAmount = tvSettelAmount;
  }

  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  /**
   * Inflates under root with the default component; when attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentUpiCwSettelmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpiCwSettelmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the component through to inflateInternal, which inflates fragment_upi_cw_settelment
    // and creates the binding for it.
    return ViewDataBinding.<FragmentUpiCwSettelmentBinding>inflateInternal(inflater, R.layout.fragment_upi_cw_settelment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, for callers that attach the root themselves.
   */
  @NonNull
  public static FragmentUpiCwSettelmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpiCwSettelmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpiCwSettelmentBinding>inflateInternal(inflater, R.layout.fragment_upi_cw_settelment, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_upi_cw_settelment; the view must be the root of
   * that layout.
   */
  public static FragmentUpiCwSettelmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpiCwSettelmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUpiCwSettelmentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_upi_cw_settelment);
  }
}
