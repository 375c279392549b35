/*
 * Gives typed access to a plan feature value layout with a container, a status image and a bold
 * text view, and holds a nullable feature string for it. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or in ViewDataBinding's bind, using the
 * vip_plan_feature_value_item layout id. DataBindingUtil.getDefaultComponent() is used when no
 * component is given. getFeature reads mFeature directly, while setFeature is left to a subclass,
 * which decides how the string reaches the views.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;

public abstract class VipPlanFeatureValueItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout constraintPlanValue;

  @NonNull
  public final AppCompatImageView imgStatus;

  @NonNull
  public final RobotoBoldTextView txtVipValue;

  /**
   * Bindable so that a change can be announced by property id. Writing the public field directly
   * bypasses whatever setFeature does.
   */
  @Bindable
   public String mFeature;

  /**
   * The field count goes unchanged to ViewDataBinding, and mFeature stays null until setFeature
   * runs.
   */
  public VipPlanFeatureValueItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout constraintPlanValue, AppCompatImageView imgStatus,
      RobotoBoldTextView txtVipValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintPlanValue = constraintPlanValue;
    this.imgStatus = imgStatus;
    this.txtVipValue = txtVipValue;
  }

  @NonNull
  public static VipPlanFeatureValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipPlanFeatureValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VipPlanFeatureValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_plan_feature_value_item, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static VipPlanFeatureValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.vip_plan_feature_value_item, root, attachToRoot, bindingComponent);
  }

  public static VipPlanFeatureValueItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipPlanFeatureValueItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be a root inflated from vip_plan_feature_value_item, and the cast relies on
    // that lookup returning this binding type.
    return (VipPlanFeatureValueItemBinding)bind(bindingComponent, view, R.layout.vip_plan_feature_value_item);
  }

  @Nullable
  public String getFeature() {
    return mFeature;
  }

  public abstract void setFeature(@Nullable String feature);
}
