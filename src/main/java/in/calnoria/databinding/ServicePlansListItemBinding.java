/*
 * Declares view handles for the service_plans_list_item layout (an image, a spacer and two text
 * views), plus the SPActivePlan variable they display. Its static inflate and bind methods each
 * end in a ViewDataBinding call keyed by R.layout.service_plans_list_item and cast the result to
 * this type, so the layout in use must be that one. Changing the shown plan goes through the
 * abstract setSelectedPlan, which the subclass implements to schedule a rebind.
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

import spice.mudra.servicepacks.model.SPActivePlan;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ServicePlansListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgPlan;

  @NonNull
  public final View space1;

  @NonNull
  public final RobotoRegularTextView txtPlanAmount;

  @NonNull
  public final RobotoBoldTextView txtPlanName;

  /**
   * Holds the last value given to setSelectedPlan. Assigning it directly would not mark the
   * binding dirty, so the views would keep their old content.
   */
  @Bindable
  public SPActivePlan mSelectedPlan;

  public ServicePlansListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgPlan, View space1, RobotoRegularTextView txtPlanAmount,
      RobotoBoldTextView txtPlanName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPlan = imgPlan;
    this.space1 = space1;
    this.txtPlanAmount = txtPlanAmount;
    this.txtPlanName = txtPlanName;
  }

  /**
   * Accepts null, and the next pass then hands null for the name, amount and icon.
   */
  public abstract void setSelectedPlan(@Nullable SPActivePlan SelectedPlan);

  @Nullable
  public SPActivePlan getSelectedPlan() {
    return mSelectedPlan;
  }

  /**
   * Uses the default component. attachToRoot decides whether the new view is added to root or
   * whether root only supplies layout parameters.
   */
  @NonNull
  public static ServicePlansListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServicePlansListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServicePlansListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ServicePlansListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_plans_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ServicePlansListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ServicePlansListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_plans_list_item, null, false, component);
  }

  /**
   * Binds a view already inflated from service_plans_list_item instead of inflating again. Any
   * other layout fails the cast.
   */
  public static ServicePlansListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServicePlansListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServicePlansListItemBinding)ViewDataBinding.bind(component, view, R.layout.service_plans_list_item);
  }
}
