/*
 * Abstract binding for the discounted mini plan sheet layout, exposing nineteen views as final
 * public fields plus two bindable variables, a PlanInfo and a Status. Concrete subclasses
 * implement the two setters, while the getters here just return the stored fields. The static bind
 * and inflate factories resolve to ViewDataBinding.bind or inflateInternal with
 * R.layout.mini_plan_discounted_sheet and cast the result to this type.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import in.calnoria.R;

import spice.mudra.miniplans.model.PlanInfo;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class MiniPlanDiscountedSheetBinding extends ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnDontWant;

  @NonNull
  public final ConstraintLayout consDetails;

  @NonNull
  public final ConstraintLayout constMiniPlan;

  @NonNull
  public final Group groupExpire;

  @NonNull
  public final Group groupMiniPlan;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LottieAnimationView imgPaymentConfirm;

  /**
   * A binding object for an included layout rather than a view; its own views are reached through
   * it.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RecyclerView recyclerViewChoosePlan;

  @NonNull
  public final RecyclerView recyclerViewFeatures;

  @NonNull
  public final ScrollView scrollViewMiniPlan;

  @NonNull
  public final RobotoBoldTextView txtChoosePlan;

  @NonNull
  public final RobotoRegularTextView txtPlanExpireDetails;

  @NonNull
  public final RobotoMediumTextView txtPlanExpireHeading;

  @NonNull
  public final RobotoMediumTextView txtPlanExpireOr;

  @NonNull
  public final View txtPlanExpireOrLine;

  @NonNull
  public final View txtPlanFeatureLine;

  @NonNull
  public final RobotoBoldTextView txtVoiceAlertHeading;

  /**
   * Typed as a plain View, so no child views of it are exposed through this binding.
   */
  @NonNull
  public final View vipNudgeIncluded;

  @Bindable
  public PlanInfo mPlanInfo;

  /**
   * Set through setResource, which the subclass forwards to loadingView during executeBindings.
   */
  @Bindable
  public Status mResource;

  /**
   * Stores each view once; _localFieldCount is the number of observable slots the base class
   * reserves, 1 in the subclass for loadingView.
   */
  public MiniPlanDiscountedSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RobotoMediumTextView btnDontWant, ConstraintLayout consDetails,
      ConstraintLayout constMiniPlan, Group groupExpire, Group groupMiniPlan, ImageView imgCross,
      LottieAnimationView imgPaymentConfirm, LoadingStateBinding loadingView,
      RecyclerView recyclerViewChoosePlan, RecyclerView recyclerViewFeatures,
      ScrollView scrollViewMiniPlan, RobotoBoldTextView txtChoosePlan,
      RobotoRegularTextView txtPlanExpireDetails, RobotoMediumTextView txtPlanExpireHeading,
      RobotoMediumTextView txtPlanExpireOr, View txtPlanExpireOrLine, View txtPlanFeatureLine,
      RobotoBoldTextView txtVoiceAlertHeading, View vipNudgeIncluded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDontWant = btnDontWant;
    this.consDetails = consDetails;
    this.constMiniPlan = constMiniPlan;
    this.groupExpire = groupExpire;
    this.groupMiniPlan = groupMiniPlan;
    this.imgCross = imgCross;
    this.imgPaymentConfirm = imgPaymentConfirm;
    this.loadingView = loadingView;
    this.recyclerViewChoosePlan = recyclerViewChoosePlan;
    this.recyclerViewFeatures = recyclerViewFeatures;
    this.scrollViewMiniPlan = scrollViewMiniPlan;
    this.txtChoosePlan = txtChoosePlan;
    this.txtPlanExpireDetails = txtPlanExpireDetails;
    this.txtPlanExpireHeading = txtPlanExpireHeading;
    this.txtPlanExpireOr = txtPlanExpireOr;
    this.txtPlanExpireOrLine = txtPlanExpireOrLine;
    this.txtPlanFeatureLine = txtPlanFeatureLine;
    this.txtVoiceAlertHeading = txtVoiceAlertHeading;
    this.vipNudgeIncluded = vipNudgeIncluded;
  }

  /**
   * Whether a new value schedules a rebind is left to the subclass.
   */
  public abstract void setPlanInfo(@Nullable PlanInfo planInfo);

  @Nullable
  public PlanInfo getPlanInfo() {
    // Returns the last stored value, which stays null until a PlanInfo is set.
    return mPlanInfo;
  }

  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    // Returns the last Status passed to setResource, or null before any call.
    return mResource;
  }

  public static MiniPlanDiscountedSheetBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MiniPlanDiscountedSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the sheet is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniPlanDiscountedSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is typed Object and forwarded unchanged to ViewDataBinding.bind.
    return (MiniPlanDiscountedSheetBinding)ViewDataBinding.bind(component, view, R.layout.mini_plan_discounted_sheet);
  }

  @Deprecated
  @NonNull
  public static MiniPlanDiscountedSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MiniPlanDiscountedSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mini_plan_discounted_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static MiniPlanDiscountedSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no layout params come from a parent and the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniPlanDiscountedSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false.
    return (MiniPlanDiscountedSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.mini_plan_discounted_sheet, null, false, component);
  }
}
