/*
 * Declares typed references to the views of the activity_spice_offers layout and a bindable Status
 * resource whose setter a subclass provides. A subclass constructor fills the final view fields
 * once. Each static factory falls back to DataBindingUtil's default component when none is given.
 * Every factory path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one
 * layout id.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;

/**
 * Callers get instances only from inflate or bind; the concrete subclass provides setResource.
 */
public abstract class ActivitySpiceOffersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ConstraintLayout clEarnings;

  @NonNull
  public final ConstraintLayout clOfferContainer;

  @NonNull
  public final FrameLayout containerParent;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgMenuSecond;

  @NonNull
  public final ImageView imgMenuThird;

  @NonNull
  public final RobotoMediumTextView lblOfferLoss;

  @NonNull
  public final RobotoMediumTextView lblTotalEarningAmount;

  @NonNull
  public final RecyclerView rcvActiveInactiveOffers;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RobotoMediumTextView txtOfferLossAmount;

  @NonNull
  public final TextView txtSeparator;

  @NonNull
  public final RobotoMediumTextView txtTotalEarningAmount;

  @NonNull
  public final Toolbar whiteToolbar;

  /**
   * The field is public, but writing it directly sets no dirty bit and schedules no rebind;
   * setResource does both.
   */
  @Bindable
  public Status resource;

  /**
   * _localFieldCount tells the base class how many observed fields to track. The implementation in
   * this package passes 0.
   */
  public ActivitySpiceOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, ConstraintLayout clEarnings, ConstraintLayout clOfferContainer,
      FrameLayout containerParent, ImageView imgMenu, ImageView imgMenuSecond,
      ImageView imgMenuThird, RobotoMediumTextView lblOfferLoss,
      RobotoMediumTextView lblTotalEarningAmount, RecyclerView rcvActiveInactiveOffers,
      SwipeRefreshLayout swipeContainer, RobotoMediumTextView txtOfferLossAmount,
      TextView txtSeparator, RobotoMediumTextView txtTotalEarningAmount, Toolbar whiteToolbar) {
    // The base class is built first; the view fields are then assigned once and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.clEarnings = clEarnings;
    this.clOfferContainer = clOfferContainer;
    this.containerParent = containerParent;
    this.imgMenu = imgMenu;
    this.imgMenuSecond = imgMenuSecond;
    this.imgMenuThird = imgMenuThird;
    this.lblOfferLoss = lblOfferLoss;
    this.lblTotalEarningAmount = lblTotalEarningAmount;
    this.rcvActiveInactiveOffers = rcvActiveInactiveOffers;
    this.swipeContainer = swipeContainer;
    this.txtOfferLossAmount = txtOfferLossAmount;
    this.txtSeparator = txtSeparator;
    this.txtTotalEarningAmount = txtTotalEarningAmount;
    this.whiteToolbar = whiteToolbar;
  }

  /**
   * Implementations store the value, set a dirty bit and schedule a rebind.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return resource;
  }

  @NonNull
  public static ActivitySpiceOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpiceOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; attachToRoot true also adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpiceOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding; the return type is
    // inferred from this method's signature.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_spice_offers, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySpiceOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached tree without parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, in.calnoria.R.layout.activity_spice_offers, null, false, component);
  }

  public static ActivitySpiceOffersBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpiceOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_spice_offers, since that layout id
    // decides which binding is built.
    return (ActivitySpiceOffersBinding)ViewDataBinding.bind(component, view, in.calnoria.R.layout.activity_spice_offers);
  }
}
