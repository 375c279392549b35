/*
 * Declares the typed handle for the pack-selection layout: four view references and two bindable
 * plan values with abstract setters, reached through static inflate and bind factories that all
 * resolve to fragment_spice_pay_pack_selection. Callers inflate or bind, then set the banner
 * details and the date. The Impl subclass stores those values in the public fields below, and the
 * getters return them.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.prefferedplan.model.PlanBannerDetails;
import spice.mudra.prefferedplan.model.PlanDate;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class FragmentSpicePayPackSelectionBinding extends ViewDataBinding {
  /**
   * Written by setPlanBannerDetails in the Impl and read back by getPlanBannerDetails.
   */
  @Bindable
  public PlanBannerDetails mPlanBannerDetails;

  /**
   * Written by setPlanDate in the Impl and read back by getPlanDate.
   */
  @Bindable
  public PlanDate mPlanDate;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgSpicePayLogo;

  @NonNull
  public final RecyclerView recyclerViewSPayType;

  @NonNull
  public final RobotoMediumTextView txtConfirm;

  /**
   * The root view is not a field here. Only the four children with ids are passed in, in the order
   * the Impl casts them from its bindings array.
   */
  public FragmentSpicePayPackSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgClose, AppCompatImageView imgSpicePayLogo,
      RecyclerView recyclerViewSPayType, RobotoMediumTextView txtConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgSpicePayLogo = imgSpicePayLogo;
    this.recyclerViewSPayType = recyclerViewSPayType;
    this.txtConfirm = txtConfirm;
  }

  public abstract void setPlanBannerDetails(@Nullable PlanBannerDetails planBannerDetails);

  @Nullable
  public PlanBannerDetails getPlanBannerDetails() {
    return mPlanBannerDetails;
  }

  @Nullable
  public PlanDate getPlanDate() {
    return mPlanDate;
  }

  public abstract void setPlanDate(@Nullable PlanDate planDate);

  @NonNull
  public static FragmentSpicePayPackSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSpicePayPackSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is not attached to any view
    // group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpicePayPackSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSpicePayPackSelectionBinding>inflateInternal(inflater, R.layout.fragment_spice_pay_pack_selection, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSpicePayPackSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpicePayPackSelectionBinding>inflateInternal(inflater, R.layout.fragment_spice_pay_pack_selection, root, attachToRoot, component);
  }

  public static FragmentSpicePayPackSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpicePayPackSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_spice_pay_pack_selection.
    return (FragmentSpicePayPackSelectionBinding)bind(component, view, R.layout.fragment_spice_pay_pack_selection);
  }
}
