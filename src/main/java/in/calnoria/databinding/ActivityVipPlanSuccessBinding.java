/*
 * Holds typed references to the nine views of the activity_vip_plan_success layout. Two of them
 * are LottieAnimationView instances. There are no bindable variables and no nested bindings, so
 * the class only stores views and offers inflate and bind factories. Every factory resolves
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_vip_plan_success, and uses DataBindingUtil's default component when none is
 * given.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public abstract class ActivityVipPlanSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ConstrExclusiveMember;

  @NonNull
  public final ConstraintLayout constraintMembership;

  @NonNull
  public final AppCompatImageView imgBlowLine;

  @NonNull
  public final AppCompatImageView imgSpiceVip;

  @NonNull
  public final AppCompatImageView imgTopNodge;

  /**
   * Despite the img prefix this is a LottieAnimationView, so it is driven with Lottie animation
   * calls rather than image setters.
   */
  @NonNull
  public final LottieAnimationView imgVipSuccess;

  @NonNull
  public final RobotoMediumTextView txtSuccess;

  @NonNull
  public final RobotoBoldTextView txtWelcome;

  @NonNull
  public final LottieAnimationView vipNudgeIcon;

  /**
   * Each view argument is stored once in a final field; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  public ActivityVipPlanSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ConstrExclusiveMember,
      ConstraintLayout constraintMembership, AppCompatImageView imgBlowLine,
      AppCompatImageView imgSpiceVip, AppCompatImageView imgTopNodge,
      LottieAnimationView imgVipSuccess, RobotoMediumTextView txtSuccess,
      RobotoBoldTextView txtWelcome, LottieAnimationView vipNudgeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ConstrExclusiveMember = ConstrExclusiveMember;
    this.constraintMembership = constraintMembership;
    this.imgBlowLine = imgBlowLine;
    this.imgSpiceVip = imgSpiceVip;
    this.imgTopNodge = imgTopNodge;
    this.imgVipSuccess = imgVipSuccess;
    this.txtSuccess = txtSuccess;
    this.txtWelcome = txtWelcome;
    this.vipNudgeIcon = vipNudgeIcon;
  }

  /**
   * Delegates with the default component; attachToRoot decides whether the inflated root joins
   * root.
   */
  @NonNull
  public static ActivityVipPlanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipPlanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipPlanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here or in the next overload; the cast relies on
    // inflateInternal returning the binding registered for this layout id.
    return (ActivityVipPlanSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_plan_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVipPlanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityVipPlanSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_plan_success, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_vip_plan_success without inflating again.
   */
  public static ActivityVipPlanSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipPlanSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding is checked against this layout id, so a view from another layout does not yield this
    // type.
    return (ActivityVipPlanSuccessBinding)ViewDataBinding.bind(component, view, R.layout.activity_vip_plan_success);
  }
}
