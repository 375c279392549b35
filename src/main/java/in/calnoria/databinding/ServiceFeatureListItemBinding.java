/*
 * Declares typed view handles for the service_feature_list_item layout, together with the
 * plan-detail variable it displays. It also offers static factories that either inflate that
 * layout or attach to a view already inflated from it. Every factory ends in a ViewDataBinding
 * call keyed by R.layout.service_feature_list_item and casts the result to this type. The view
 * fields are final and set once by the constructor, so callers read them directly. The plan detail
 * is written only through the abstract setPlanDetail, so the subclass can schedule a rebind.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.servicepacks.model.SPPlanDetails;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ServiceFeatureListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintDetails;

  @NonNull
  public final ConstraintLayout constraintHeader;

  @NonNull
  public final LinearLayout constraintHeaderValue;

  @NonNull
  public final LinearLayout constraintValue;

  @NonNull
  public final RelativeLayout relAddValueCheck;

  @NonNull
  public final View space1;

  @NonNull
  public final RobotoBoldTextView txPacks;

  @NonNull
  public final RobotoMediumTextView txPacksValue;

  @NonNull
  public final RobotoRegularTextView txtActive;

  @NonNull
  public final RobotoBoldTextView txtAddHeader;

  @NonNull
  public final AppCompatCheckBox txtAddValueCheck;

  @NonNull
  public final RobotoBoldTextView txtOTCHeader;

  @NonNull
  public final RobotoRegularTextView txtOTCValue;

  @NonNull
  public final RobotoBoldTextView txtVariantHeader;

  @NonNull
  public final RobotoRegularTextView txtVariantValue;

  @Bindable
  public SPPlanDetails mPlanDetail;

  /**
   * Receives views already located by the subclass from the layout. _localFieldCount is the number
   * of observable fields tracked, and the subclass passes 0.
   */
  public ServiceFeatureListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintDetails, ConstraintLayout constraintHeader,
      LinearLayout constraintHeaderValue, LinearLayout constraintValue,
      RelativeLayout relAddValueCheck, View space1, RobotoBoldTextView txPacks,
      RobotoMediumTextView txPacksValue, RobotoRegularTextView txtActive,
      RobotoBoldTextView txtAddHeader, AppCompatCheckBox txtAddValueCheck,
      RobotoBoldTextView txtOTCHeader, RobotoRegularTextView txtOTCValue,
      RobotoBoldTextView txtVariantHeader, RobotoRegularTextView txtVariantValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintDetails = constraintDetails;
    this.constraintHeader = constraintHeader;
    this.constraintHeaderValue = constraintHeaderValue;
    this.constraintValue = constraintValue;
    this.relAddValueCheck = relAddValueCheck;
    this.space1 = space1;
    this.txPacks = txPacks;
    this.txPacksValue = txPacksValue;
    this.txtActive = txtActive;
    this.txtAddHeader = txtAddHeader;
    this.txtAddValueCheck = txtAddValueCheck;
    this.txtOTCHeader = txtOTCHeader;
    this.txtOTCValue = txtOTCValue;
    this.txtVariantHeader = txtVariantHeader;
    this.txtVariantValue = txtVariantValue;
  }

  /**
   * The subclass implements this to store the value, mark the binding dirty and request a rebind.
   * Null is accepted, and the next pass then hands null to each bound view.
   */
  public abstract void setPlanDetail(@Nullable SPPlanDetails PlanDetail);

  @Nullable
  public SPPlanDetails getPlanDetail() {
    return mPlanDetail;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the inflated view is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ServiceFeatureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view has no layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static ServiceFeatureListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceFeatureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ServiceFeatureListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_feature_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ServiceFeatureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ServiceFeatureListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.service_feature_list_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from service_feature_list_item instead of inflating a new one.
   * The view must come from that layout for the cast to hold.
   */
  public static ServiceFeatureListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceFeatureListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServiceFeatureListItemBinding)ViewDataBinding.bind(component, view, R.layout.service_feature_list_item);
  }
}
