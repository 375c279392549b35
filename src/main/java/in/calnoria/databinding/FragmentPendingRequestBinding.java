/*
 * Declares typed handles for the views of the fragment_pending_request layout and one bindable
 * Status value, plus static factories that either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with the same
 * layout id, and the library builds the concrete subclass, whose constructor fills the final view
 * fields. Callers then pass a Status through setResource, whose body lives in the subclass;
 * getResource only reads the stored field back.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class FragmentPendingRequestBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout badgeLayout1;

  @NonNull
  public final ImageView ivAdjust;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final NestedScrollView nsScrollView;

  @NonNull
  public final RecyclerView recTransaction;

  @NonNull
  public final RecyclerView recylerviewFilter;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RobotoRegularTextView tvBadge;

  @NonNull
  public final RobotoRegularTextView tvNorecord;

  /**
   * Written only through the subclass's setResource; it stays null until a caller sets it, and
   * getResource returns it unchanged.
   */
  @Bindable
  public Status mResource;

  /**
   * Receives each view already located in the inflated tree; _localFieldCount is handed to the
   * library for observable field tracking.
   */
  public FragmentPendingRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout badgeLayout1, ImageView ivAdjust, LinearLayout llFilters,
      RelativeLayout mainContent, NestedScrollView nsScrollView, RecyclerView recTransaction,
      RecyclerView recylerviewFilter, RelativeLayout relativeLayout,
      RobotoRegularTextView tvBadge, RobotoRegularTextView tvNorecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLayout1 = badgeLayout1;
    this.ivAdjust = ivAdjust;
    this.llFilters = llFilters;
    this.mainContent = mainContent;
    this.nsScrollView = nsScrollView;
    this.recTransaction = recTransaction;
    this.recylerviewFilter = recylerviewFilter;
    this.relativeLayout = relativeLayout;
    this.tvBadge = tvBadge;
    this.tvNorecord = tvNorecord;
  }

  /**
   * Left abstract so the concrete binding can also mark its state dirty and schedule a rebind, not
   * just store the value.
   */
  public abstract void setResource(@Nullable Status Resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static FragmentPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated view is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPendingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters from a container are applied to the root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what tells the library which concrete binding class to construct.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pending_request, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pending_request, null, false, component);
  }

  public static FragmentPendingRequestBinding bind(@NonNull View view) {
    // For a view that was inflated elsewhere; uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPendingRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_pending_request, since the library
    // picks the binding class by that layout id.
    return (FragmentPendingRequestBinding)bind(component, view, R.layout.fragment_pending_request);
  }
}
