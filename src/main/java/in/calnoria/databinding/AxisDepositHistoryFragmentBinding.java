/*
 * Declares the binding type for the axis_deposit_history_fragment layout: public final references
 * to its views, set once by the constructor, plus one bindable Status variable, resource. The
 * static inflate methods build a new view tree and its binding through
 * ViewDataBinding.inflateInternal, while bind wraps a tree that already exists; both cast the
 * result to this type. Storing the resource and rebinding are left to
 * AxisDepositHistoryFragmentBindingImpl, which overrides setResource.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class AxisDepositHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout badgeLayout1;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final ImageView ivAdjust;

  @NonNull
  public final LinearLayout llFilters;

  /**
   * A nested binding for an included layout rather than a View; the subclass registers it as a
   * contained binding and forwards the resource to it.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final ImageView noRecord;

  @NonNull
  public final RecyclerView recTransaction;

  @NonNull
  public final RecyclerView recylerviewFilter;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RobotoRegularTextView tvBadge;

  /**
   * Read by getResource and by the subclass's executeBindings; null until something assigns it.
   */
  @Bindable
  public Status mResource;

  /**
   * _localFieldCount sizes the table of observed objects kept by ViewDataBinding; the subclass
   * passes 1, for loadingView.
   */
  public AxisDepositHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout badgeLayout1, RelativeLayout empty, ImageView ivAdjust, LinearLayout llFilters,
      LoadingStateBinding loadingView, ImageView noRecord, RecyclerView recTransaction,
      RecyclerView recylerviewFilter, RelativeLayout relativeLayout, RobotoRegularTextView tvBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLayout1 = badgeLayout1;
    this.empty = empty;
    this.ivAdjust = ivAdjust;
    this.llFilters = llFilters;
    this.loadingView = loadingView;
    this.noRecord = noRecord;
    this.recTransaction = recTransaction;
    this.recylerviewFilter = recylerviewFilter;
    this.relativeLayout = relativeLayout;
    this.tvBadge = tvBadge;
  }

  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static AxisDepositHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AxisDepositHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AxisDepositHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.axis_deposit_history_fragment under root; the cast holds only while that
    // layout is bound to this class.
    return (AxisDepositHistoryFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.axis_deposit_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AxisDepositHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against any container and
    // nothing is attached.
    return (AxisDepositHistoryFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.axis_deposit_history_fragment, null, false, component);
  }

  public static AxisDepositHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AxisDepositHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from the same layout instead of inflating a new one.
    return (AxisDepositHistoryFragmentBinding)ViewDataBinding.bind(component, view, R.layout.axis_deposit_history_fragment);
  }
}
