/*
 * Declares the views of the vip_spp_feature_value_layout resource: a heading row, the root
 * container, a RecyclerView and the plan's amount and duration texts. It also declares the
 * bindable VipPlans value that feeds them. Factories that take no component fill in
 * DataBindingUtil's default component and delegate to overloads that call inflateInternal or bind
 * with this layout id. The subclass stores the value and binds it to the text views by
 * implementing setVipPlans. The RecyclerView is only exposed, not filled.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoLightTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.vip.model.VipPlans;

public abstract class VipSppFeatureValueLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout constraintPlanHeading;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final RecyclerView rvPlanVip;

  @NonNull
  public final RobotoMediumTextView txtVipPlanAmount;

  @NonNull
  public final RobotoLightTextView txtVipPlanDuration;

  /**
   * Written by the subclass's setVipPlans and returned by getVipPlans. It is null until a value is
   * set.
   */
  @Bindable
  public VipPlans mVipPlans;

  public VipSppFeatureValueLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout constraintPlanHeading, ConstraintLayout llMain,
      RecyclerView rvPlanVip, RobotoMediumTextView txtVipPlanAmount,
      RobotoLightTextView txtVipPlanDuration) {
    // The local field count goes to ViewDataBinding unchanged. The five views become final public
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintPlanHeading = constraintPlanHeading;
    this.llMain = llMain;
    this.rvPlanVip = rvPlanVip;
    this.txtVipPlanAmount = txtVipPlanAmount;
    this.txtVipPlanDuration = txtVipPlanDuration;
  }

  /**
   * Implementations are expected to store the plans in mVipPlans and request a rebind.
   */
  public abstract void setVipPlans(@Nullable VipPlans vipPlans);

  @Nullable
  public VipPlans getVipPlans() {
    return mVipPlans;
  }

  @NonNull
  public static VipSppFeatureValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This three-argument form delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipSppFeatureValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipSppFeatureValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means LayoutInflater applies no layout params from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_spp_feature_value_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static VipSppFeatureValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's parent and the attach flag go straight through.
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_spp_feature_value_layout, root, attachToRoot, component);
  }

  public static VipSppFeatureValueLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipSppFeatureValueLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view against vip_spp_feature_value_layout and casts the result to this
    // type.
    return (VipSppFeatureValueLayoutBinding)bind(component, view, R.layout.vip_spp_feature_value_layout);
  }
}
