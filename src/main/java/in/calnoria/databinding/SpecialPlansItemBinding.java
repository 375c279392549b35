/*
 * Gives typed access to the special_plans_item layout: a table layout, two text views, and a
 * bindable SpecialPlanPayload. The subclass implements the setter, which stores the payload in
 * mSpecialPlan, and getSpecialPlan returns whatever was last stored there. The static inflate and
 * bind overloads fill in the default component and hand off to ViewDataBinding to build the
 * concrete binding.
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

import in.calnoria.R;

import spice.mudra.prefferedplan.model.SpecialPlanPayload;

public abstract class SpecialPlansItemBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout tableHeadingLayout;

  @NonNull
  public final spice.mudra.utils.RobotoRegularTextView txtAmount;

  @NonNull
  public final spice.mudra.utils.RobotoRegularTextView txtCommission;

  @Bindable
  public SpecialPlanPayload mSpecialPlan;

  /**
   * Stores the view references the subclass pulled from its bindings array. None of these fields
   * change afterward.
   */
  public SpecialPlansItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableLayout tableHeadingLayout, spice.mudra.utils.RobotoRegularTextView txtAmount,
      spice.mudra.utils.RobotoRegularTextView txtCommission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tableHeadingLayout = tableHeadingLayout;
    this.txtAmount = txtAmount;
    this.txtCommission = txtCommission;
  }

  /**
   * Implementations store the payload, mark it dirty, and schedule a rebind. A null value is
   * allowed.
   */
  public abstract void setSpecialPlan(@Nullable SpecialPlanPayload specialPlan);

  @Nullable
  public SpecialPlanPayload getSpecialPlan() {
    return mSpecialPlan;
  }

  @NonNull
  public static SpecialPlansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the next add DataBindingUtil's default component and call the overloads
    // that take a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpecialPlansItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static SpecialPlansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated under the given parent, and it is attached only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.special_plans_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static SpecialPlansItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.special_plans_item, null, false, component);
  }

  public static SpecialPlansItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpecialPlansItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from special_plans_item, and the cast assumes the
    // result has this type.
    return (SpecialPlansItemBinding)bind(component, view, R.layout.special_plans_item);
  }
}
