/*
 * Declares the typed handle for the settlement screen's layout: one final field per view with an
 * id, plus two bindable values, an amount string and a status, whose abstract setters are supplied
 * by the Impl subclass. Callers get an instance through the static inflate or bind factories, and
 * every one of them resolves to the fragment_settlement layout. Callers then push values through
 * setPntAmount and setResource so that the Impl can mark them dirty and schedule a rebind.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentSettlementBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout badgeLayout1;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView ivAdjust;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView noRecord;

  /**
   * Receives the amount text: the Impl passes mPntAmount to WidgetViewBinding.setAmount on this
   * view whenever that value, or the whole binding, is marked dirty.
   */
  @NonNull
  public final RobotoBoldTextView offerKnowMore;

  @NonNull
  public final RobotoRegularTextView offerTxtOne;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RecyclerView recTransaction;

  @NonNull
  public final RecyclerView recylerviewFilter;

  @NonNull
  public final RelativeLayout relTopPendingAmount;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RobotoRegularTextView tvBadge;

  /**
   * Public so the data binding library can read it, but writes should go through setPntAmount,
   * because assigning the field directly sets no dirty bit and schedules no rebind.
   */
  @Bindable
  public String mPntAmount;

  /**
   * The Impl forwards this to the included loading-state binding and does not show it on any view
   * of this layout.
   */
  @Bindable
  public Status mResource;

  /**
   * The Impl constructor casts each view out of its bindings array by index before calling this,
   * so this argument order must stay in step with that call.
   */
  public FragmentSettlementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout badgeLayout1, RelativeLayout empty, TextView errorMsg,
      FrameLayout framelayout, ImageView ivAdjust, LinearLayout llFilters,
      NestedScrollView nestedScrollView, ImageView noRecord, RobotoBoldTextView offerKnowMore,
      RobotoRegularTextView offerTxtOne, ProgressBar progressBar, ProgressBar progressBar1,
      RecyclerView recTransaction, RecyclerView recylerviewFilter,
      RelativeLayout relTopPendingAmount, RelativeLayout relativeLayout, RobotoRegularTextView tvBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLayout1 = badgeLayout1;
    this.empty = empty;
    this.errorMsg = errorMsg;
    this.framelayout = framelayout;
    this.ivAdjust = ivAdjust;
    this.llFilters = llFilters;
    this.nestedScrollView = nestedScrollView;
    this.noRecord = noRecord;
    this.offerKnowMore = offerKnowMore;
    this.offerTxtOne = offerTxtOne;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.recTransaction = recTransaction;
    this.recylerviewFilter = recylerviewFilter;
    this.relTopPendingAmount = relTopPendingAmount;
    this.relativeLayout = relativeLayout;
    this.tvBadge = tvBadge;
  }

  public abstract void setPntAmount(@Nullable String pntAmount);

  @Nullable
  public String getPntAmount() {
    return mPntAmount;
  }

  @Nullable
  public Status getResource() {
    return mResource;
  }

  public abstract void setResource(@Nullable Status resource);

  @NonNull
  public static FragmentSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentSettlementBinding>inflateInternal(inflater, R.layout.fragment_settlement, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettlementBinding>inflateInternal(inflater, R.layout.fragment_settlement, root, attachToRoot, component);
  }

  public static FragmentSettlementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettlementBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from fragment_settlement; the cast
    // to this type holds only for a view from that layout.
    return (FragmentSettlementBinding)bind(component, view, R.layout.fragment_settlement);
  }
}
