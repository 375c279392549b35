/*
 * Declares the typed holder for a dashboard group row: sixteen view references and five @Bindable
 * variables. Among the views are a RecyclerView and two included sections exposed as plain View.
 * The variables are the group node, three callbacks and a RecycledViewPool. Callers obtain an
 * instance through the inflate or bind factories, which pass default-component calls to the
 * deprecated overloads that inflate or wrap row_item_dynamic_dashborad_parent_view and cast the
 * result. Each variable has a getter that reads its public field and an abstract setter. The
 * getters return null until a value has been stored.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.dynamicDash.OnDDashCallback;
import spice.mudra.dynamicDash.OnDDashPassbookComplaint;
import spice.mudra.dynamicDash.OnShowMoreLess;
import spice.mudra.dynamicDash.dynamodels.DynamicCategories;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class RowItemDynamicDashboradParentViewBinding extends ViewDataBinding {
  @NonNull
  public final RobotoRegularTextView complaint;

  /**
   * Typed as plain View, so callers must cast before using anything specific to the included
   * layout's root.
   */
  @NonNull
  public final View constraintIncludedPrimeMember;

  @NonNull
  public final AppCompatImageView inCardIcon;

  @NonNull
  public final RobotoRegularTextView inCardTxt;

  @NonNull
  public final AppCompatImageView ivAxisBranding;

  @NonNull
  public final AppCompatImageView ivCatNew;

  @NonNull
  public final LinearLayout llBBpsPassComp;

  @NonNull
  public final CardView llsmasurvey;

  @NonNull
  public final RobotoRegularTextView passbook;

  /**
   * RecyclerView inside the row; it pairs with the mMViewPool variable of type RecycledViewPool.
   */
  @NonNull
  public final RecyclerView recycleChildTiles;

  @NonNull
  public final RelativeLayout relHeading;

  @NonNull
  public final RelativeLayout relHeadingInner;

  @NonNull
  public final ConstraintLayout relInCardPromotion;

  @NonNull
  public final RelativeLayout rlBackground;

  /**
   * Also a plain View, so the same cast applies as for constraintIncludedPrimeMember.
   */
  @NonNull
  public final View smasurveyincluded;

  @NonNull
  public final RobotoBoldTextView tvHeading;

  /**
   * Group data for the row; null until setGroupNode stores a value.
   */
  @Bindable
  public DynamicCategories mGroupNode;

  /**
   * Callback of the same type as the tile binding's mMCallback.
   */
  @Bindable
  public OnDDashCallback mMCallback;

  /**
   * Callback typed as OnDDashPassbookComplaint, held separately from the general callback.
   */
  @Bindable
  public OnDDashPassbookComplaint mMCallbackPassComp;

  /**
   * Callback typed as OnShowMoreLess, the third callback variable.
   */
  @Bindable
  public OnShowMoreLess mMCallbackShowMore;

  /**
   * A RecycledViewPool can be shared by several RecyclerViews, so they reuse view holders instead
   * of each inflating its own.
   */
  @Bindable
  public RecyclerView.RecycledViewPool mMViewPool;

  /**
   * Parameters follow the field order; a subclass hands the views over positionally, so any
   * reordering here must be mirrored there.
   */
  public RowItemDynamicDashboradParentViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoRegularTextView complaint, View constraintIncludedPrimeMember,
      AppCompatImageView inCardIcon, RobotoRegularTextView inCardTxt,
      AppCompatImageView ivAxisBranding, AppCompatImageView ivCatNew, LinearLayout llBBpsPassComp,
      CardView llsmasurvey, RobotoRegularTextView passbook, RecyclerView recycleChildTiles,
      RelativeLayout relHeading, RelativeLayout relHeadingInner,
      ConstraintLayout relInCardPromotion, RelativeLayout rlBackground, View smasurveyincluded,
      RobotoBoldTextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complaint = complaint;
    this.constraintIncludedPrimeMember = constraintIncludedPrimeMember;
    this.inCardIcon = inCardIcon;
    this.inCardTxt = inCardTxt;
    this.ivAxisBranding = ivAxisBranding;
    this.ivCatNew = ivCatNew;
    this.llBBpsPassComp = llBBpsPassComp;
    this.llsmasurvey = llsmasurvey;
    this.passbook = passbook;
    this.recycleChildTiles = recycleChildTiles;
    this.relHeading = relHeading;
    this.relHeadingInner = relHeadingInner;
    this.relInCardPromotion = relInCardPromotion;
    this.rlBackground = rlBackground;
    this.smasurveyincluded = smasurveyincluded;
    this.tvHeading = tvHeading;
  }

  @NonNull
  public static RowItemDynamicDashboradParentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemDynamicDashboradParentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static RowItemDynamicDashboradParentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_item_dynamic_dashborad_parent_view and casts, since inflateInternal returns the
    // common base type.
    return (RowItemDynamicDashboradParentViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_dynamic_dashborad_parent_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static RowItemDynamicDashboradParentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the root view gets no parent layout parameters until it is
    // added to a parent.
    return (RowItemDynamicDashboradParentViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_item_dynamic_dashborad_parent_view, null, false, component);
  }

  public static RowItemDynamicDashboradParentViewBinding bind(@NonNull View view) {
    // Wraps an already inflated group view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemDynamicDashboradParentViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from row_item_dynamic_dashborad_parent_view, because the layout id passed
    // here decides which binding wraps it.
    return (RowItemDynamicDashboradParentViewBinding)ViewDataBinding.bind(component, view, R.layout.row_item_dynamic_dashborad_parent_view);
  }

  @Nullable
  public DynamicCategories getGroupNode() {
    return mGroupNode;
  }

  /**
   * Abstract: how storing the group node affects the views is decided by the concrete subclass,
   * not here.
   */
  public abstract void setGroupNode(@Nullable DynamicCategories groupNode);

  @Nullable
  public OnDDashCallback getMCallback() {
    return mMCallback;
  }

  public abstract void setMCallback(@Nullable OnDDashCallback mCallback);

  @Nullable
  public OnDDashPassbookComplaint getMCallbackPassComp() {
    return mMCallbackPassComp;
  }

  public abstract void setMCallbackPassComp(@Nullable OnDDashPassbookComplaint mCallbackPassComp);

  @Nullable
  public OnShowMoreLess getMCallbackShowMore() {
    return mMCallbackShowMore;
  }

  public abstract void setMCallbackShowMore(@Nullable OnShowMoreLess mCallbackShowMore);

  @Nullable
  public RecyclerView.RecycledViewPool getMViewPool() {
    return mMViewPool;
  }

  /**
   * Takes the pool from the caller, so one pool instance can be handed to many rows.
   */
  public abstract void setMViewPool(@Nullable RecyclerView.RecycledViewPool mViewPool);
}
