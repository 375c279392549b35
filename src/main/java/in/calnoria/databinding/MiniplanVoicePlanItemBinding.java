/*
 * Exposes the views of the miniplan_voice_plan_item layout and one bindable PlanInfo, whose values
 * a subclass copies into those views. The static inflate and bind methods return an instance
 * backed by the default binding component. A caller then passes a plan to setPlanInfo, which the
 * subclass implements to mark the binding dirty and schedule a refresh. Until a plan is set,
 * getPlanInfo returns null and the first pass binds with no plan.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.miniplans.model.PlanInfo;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class MiniplanVoicePlanItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnBuyNow;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final RobotoBoldTextView txtActive;

  @NonNull
  public final RobotoRegularTextView txtMPDiscount;

  @NonNull
  public final RobotoMediumTextView txtMPPlanName;

  @NonNull
  public final RobotoMediumTextView txtMPPrice;

  @NonNull
  public final RobotoBoldTextView txtRecommended;

  @Bindable
  public PlanInfo mPlanInfo;

  public MiniplanVoicePlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBuyNow, ConstraintLayout constraintMain, RobotoBoldTextView txtActive,
      RobotoRegularTextView txtMPDiscount, RobotoMediumTextView txtMPPlanName,
      RobotoMediumTextView txtMPPrice, RobotoBoldTextView txtRecommended) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyNow = btnBuyNow;
    this.constraintMain = constraintMain;
    this.txtActive = txtActive;
    this.txtMPDiscount = txtMPDiscount;
    this.txtMPPlanName = txtMPPlanName;
    this.txtMPPrice = txtMPPrice;
    this.txtRecommended = txtRecommended;
  }

  /**
   * Implementations store the plan, set a dirty bit and request a rebind; the views change when
   * the scheduled pass runs, not during this call.
   */
  public abstract void setPlanInfo(@Nullable PlanInfo planInfo);

  @Nullable
  public PlanInfo getPlanInfo() {
    // Returns the last value passed to setPlanInfo, or null if none was.
    return mPlanInfo;
  }

  @NonNull
  public static MiniplanVoicePlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MiniplanVoicePlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniplanVoicePlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the item comes back detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.miniplan_voice_plan_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MiniplanVoicePlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.miniplan_voice_plan_item, root, attachToRoot, component);
  }

  public static MiniplanVoicePlanItemBinding bind(@NonNull View view) {
    // Wraps an existing tree without inflating; view must be the root of a tree inflated from this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniplanVoicePlanItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from miniplan_voice_plan_item.
    return (MiniplanVoicePlanItemBinding)bind(component, view, R.layout.miniplan_voice_plan_item);
  }
}
