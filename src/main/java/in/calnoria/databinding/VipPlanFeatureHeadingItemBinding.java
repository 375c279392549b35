/*
 * Gives typed access to a plan heading layout whose three text views show fields of a VipPlans
 * value. The inflate and bind overloads all end in ViewDataBinding.inflateInternal or in
 * ViewDataBinding's bind, using the vip_plan_feature_heading_item layout id. Besides the views,
 * the class holds the bound plan in mVipPlans. It is read through getVipPlans and written through
 * the abstract setVipPlans, so the subclass can mark the binding dirty and schedule the text
 * update.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoLightTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.vip.model.VipPlans;

public abstract class VipPlanFeatureHeadingItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout constraintPlanHeading;

  @NonNull
  public final RobotoBoldTextView txtVipPlan;

  @NonNull
  public final RobotoMediumTextView txtVipPlanAmount;

  @NonNull
  public final RobotoLightTextView txtVipPlanDuration;

  /**
   * Marked bindable so that changes can be announced with notifyPropertyChanged. The field is
   * public, but assigning it directly skips the dirty flag, so write it through setVipPlans.
   */
  @Bindable
   public VipPlans mVipPlans;

  /**
   * The constructor leaves mVipPlans null. Until setVipPlans is called, a rebind passes null text
   * to all three views.
   */
  public VipPlanFeatureHeadingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout constraintPlanHeading, RobotoBoldTextView txtVipPlan,
      RobotoMediumTextView txtVipPlanAmount, RobotoLightTextView txtVipPlanDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintPlanHeading = constraintPlanHeading;
    this.txtVipPlan = txtVipPlan;
    this.txtVipPlanAmount = txtVipPlanAmount;
    this.txtVipPlanDuration = txtVipPlanDuration;
  }

  @NonNull
  public static VipPlanFeatureHeadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipPlanFeatureHeadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipPlanFeatureHeadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_plan_feature_heading_item, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static VipPlanFeatureHeadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_plan_feature_heading_item, root, attachToRoot, bindingComponent);
  }

  public static VipPlanFeatureHeadingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipPlanFeatureHeadingItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (VipPlanFeatureHeadingItemBinding)bind(bindingComponent, view, R.layout.vip_plan_feature_heading_item);
  }

  @Nullable
  public VipPlans getVipPlans() {
    return mVipPlans;
  }

  /**
   * An implementation must store the value, flag it dirty and request a rebind. A null value is
   * accepted.
   */
  public abstract void setVipPlans(@Nullable VipPlans vipPlans);
}
