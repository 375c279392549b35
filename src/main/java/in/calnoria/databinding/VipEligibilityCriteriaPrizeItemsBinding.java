/*
 * Typed handle for a prize row in the eligibility criteria: it exposes the prize image and text
 * views and the CriteriaData they show, and leaves setCriteriaData to a subclass. The static
 * inflate and bind overloads all lead to one layout resource. The shorter ones pass
 * DataBindingUtil's default component to the longer ones.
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

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.vip.model.CriteriaData;

public abstract class VipEligibilityCriteriaPrizeItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgPrize;

  @NonNull
  public final RobotoRegularTextView txtPrize;

  /**
   * Holds the value last passed to setCriteriaData, and getCriteriaData returns it as is. It is
   * null before the first call.
   */
  @Bindable
  public CriteriaData mCriteriaData;

  public VipEligibilityCriteriaPrizeItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imgPrize, RobotoRegularTextView txtPrize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPrize = imgPrize;
    this.txtPrize = txtPrize;
  }

  public abstract void setCriteriaData(@Nullable CriteriaData criteriaData);

  @Nullable
  public CriteriaData getCriteriaData() {
    return mCriteriaData;
  }

  @NonNull
  public static VipEligibilityCriteriaPrizeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipEligibilityCriteriaPrizeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_eligibility_criteria_prize_items, root, attachToRoot, component);
  }

  @NonNull
  public static VipEligibilityCriteriaPrizeItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipEligibilityCriteriaPrizeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is returned unattached and its root
    // layout parameters are not resolved against a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_eligibility_criteria_prize_items, null, false, component);
  }

  public static VipEligibilityCriteriaPrizeItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipEligibilityCriteriaPrizeItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast needs view to have been inflated from this exact layout resource.
    return (VipEligibilityCriteriaPrizeItemsBinding)ViewDataBinding.bind(component, view, R.layout.vip_eligibility_criteria_prize_items);
  }
}
