/*
 * Binds the vip_membership_plan_item layout: eleven typed view references plus one bindable
 * VipPlans that the concrete subclass spreads over the heading, price, validity and the two device
 * images. Callers obtain an instance through inflate or bind. Both routes reach ViewDataBinding's
 * helpers with the vip_membership_plan_item resource and return the subclass. The overloads
 * without a component argument supply DataBindingUtil's default. After that, setVipPlan is the
 * only data entry point; the remaining views, such as the buy button and the guidelines, are
 * exposed for callers to use directly.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.vip.model.VipPlans;

public abstract class VipMembershipPlanItemBinding extends ViewDataBinding {
  /**
   * The subclass binds nothing to this view; any behaviour must be attached by the caller.
   */
  @NonNull
  public final RobotoBoldTextView btnBuyNow;

  @NonNull
  public final ConstraintLayout constraintMain;

  /**
   * The subclass shows or hides this group as one unit from the plan's showAddressFlag.
   */
  @NonNull
  public final Group gpVipSmall;

  /**
   * Neither guideline takes part in data binding; they are exposed only as references.
   */
  @NonNull
  public final Guideline guildLineVip1;

  @NonNull
  public final Guideline guildLineVip2;

  @NonNull
  public final AppCompatImageView imgMiniMatm;

  /**
   * This image's visibility is driven by the same showAddressFlag as gpVipSmall.
   */
  @NonNull
  public final AppCompatImageView imgVip;

  @NonNull
  public final AppCompatImageView imgVipSmall;

  @NonNull
  public final RobotoBoldTextView txtHeading;

  @NonNull
  public final RobotoBoldTextView txtPlanPrice;

  @NonNull
  public final RobotoMediumTextView txtValidity;

  /**
   * Written by setVipPlan, which also flags the binding dirty; a direct write to this public field
   * does not trigger a rebind.
   */
  @Bindable
  public VipPlans mVipPlan;

  /**
   * The subclass supplies all eleven views already cast from its mapped array, and zero observed
   * local fields.
   */
  public VipMembershipPlanItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoBoldTextView btnBuyNow, ConstraintLayout constraintMain,
      Group gpVipSmall, Guideline guildLineVip1, Guideline guildLineVip2,
      AppCompatImageView imgMiniMatm, AppCompatImageView imgVip, AppCompatImageView imgVipSmall,
      RobotoBoldTextView txtHeading, RobotoBoldTextView txtPlanPrice,
      RobotoMediumTextView txtValidity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyNow = btnBuyNow;
    this.constraintMain = constraintMain;
    this.gpVipSmall = gpVipSmall;
    this.guildLineVip1 = guildLineVip1;
    this.guildLineVip2 = guildLineVip2;
    this.imgMiniMatm = imgMiniMatm;
    this.imgVip = imgVip;
    this.imgVipSmall = imgVipSmall;
    this.txtHeading = txtHeading;
    this.txtPlanPrice = txtPlanPrice;
    this.txtValidity = txtValidity;
  }

  /**
   * Null is accepted; every field read from the plan then stays null and is passed to the view
   * helpers as null.
   */
  public abstract void setVipPlan(@Nullable VipPlans VipPlan);

  @Nullable
  public VipPlans getVipPlan() {
    return mVipPlan;
  }

  @NonNull
  public static VipMembershipPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipMembershipPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipMembershipPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the item's root unattached, ready for a
    // container to add.
    return ViewDataBinding.<VipMembershipPlanItemBinding>inflateInternal(inflater, R.layout.vip_membership_plan_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static VipMembershipPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipMembershipPlanItemBinding>inflateInternal(inflater, R.layout.vip_membership_plan_item, root, attachToRoot, component);
  }

  public static VipMembershipPlanItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipMembershipPlanItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from vip_membership_plan_item.
    return (VipMembershipPlanItemBinding)ViewDataBinding.bind(component, view, R.layout.vip_membership_plan_item);
  }
}
