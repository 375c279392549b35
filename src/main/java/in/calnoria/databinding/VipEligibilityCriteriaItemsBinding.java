/*
 * Typed handle for an eligibility-criteria row: a table heading, business and frequency text
 * views, and a recycler list, plus the EligibilityCriteria bound to them. The subclass supplies
 * setEligibilityCriteria. Every static inflate and bind method targets the same layout resource,
 * and the overloads without a component argument pass DataBindingUtil's default component to the
 * ones that take it.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.vip.model.EligibilityCriteria;

public abstract class VipEligibilityCriteriaItemsBinding extends ViewDataBinding {
  /**
   * A recycler view that the binding hands to callers. No expression in the layout writes to it.
   */
  @NonNull
  public final RecyclerView llPrize;

  /**
   * Reached by id only. It receives no bound value here.
   */
  @NonNull
  public final TableLayout tableHeadingLayout;

  @NonNull
  public final RobotoRegularTextView txtBusiness;

  @NonNull
  public final RobotoRegularTextView txtFrequency;

  /**
   * Stores whatever the subclass setter was last given, and it may be null.
   */
  @Bindable
  public EligibilityCriteria mEligibilityCriteria;

  public VipEligibilityCriteriaItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView llPrize, TableLayout tableHeadingLayout,
      RobotoRegularTextView txtBusiness, RobotoRegularTextView txtFrequency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPrize = llPrize;
    this.tableHeadingLayout = tableHeadingLayout;
    this.txtBusiness = txtBusiness;
    this.txtFrequency = txtFrequency;
  }

  public abstract void setEligibilityCriteria(@Nullable EligibilityCriteria eligibilityCriteria);

  @Nullable
  public EligibilityCriteria getEligibilityCriteria() {
    return mEligibilityCriteria;
  }

  @NonNull
  public static VipEligibilityCriteriaItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only shapes the layout parameters and the view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipEligibilityCriteriaItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_eligibility_criteria_items, root, attachToRoot, component);
  }

  @NonNull
  public static VipEligibilityCriteriaItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipEligibilityCriteriaItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the view is neither attached nor given parent-derived layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_eligibility_criteria_items, null, false, component);
  }

  public static VipEligibilityCriteriaItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipEligibilityCriteriaItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires view to have been inflated from this layout resource.
    return (VipEligibilityCriteriaItemsBinding)ViewDataBinding.bind(component, view, R.layout.vip_eligibility_criteria_items);
  }
}
