/*
 * Declares the public view handles and the bindable status for the preferred-plan layout, along
 * with static factories that inflate or bind that layout. The constructor only stores views that a
 * concrete subclass has already resolved. The layout id passed to inflateInternal and bind lets
 * the data binding library pick that subclass. Reading the status goes through getResource, while
 * writing it is left to the subclass, so the subclass can record its own dirty state.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoLightTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class ActivityPreferredPlanBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RobotoMediumTextView btnConfirm;

  @NonNull
  public final LottieAnimationView imageViewLogo;

  @NonNull
  public final LottieAnimationView imgDiscoverPlan;

  @NonNull
  public final ImageView imgLeftSlide;

  @NonNull
  public final ImageView imgRightSlide;

  @NonNull
  public final LinearLayout llDiscoverPlan;

  /**
   * This is the binding of the included loading layout, not a plain view; the subclass forwards
   * the status to it.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerviewPlanFeaturesList;

  @NonNull
  public final RecyclerView recyclerviewPlanList;

  @NonNull
  public final RelativeLayout relPlanList;

  @NonNull
  public final RobotoRegularTextView textViewChoosePlan;

  @NonNull
  public final RobotoBoldTextView textViewHeading;

  @NonNull
  public final RobotoLightTextView txtDiscoverPlan;

  @Bindable
  public Status mResource;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks; each view
   * argument is stored as passed.
   */
  public ActivityPreferredPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView btnConfirm, LottieAnimationView imageViewLogo,
      LottieAnimationView imgDiscoverPlan, ImageView imgLeftSlide, ImageView imgRightSlide,
      LinearLayout llDiscoverPlan, LoadingStateBinding loadingView, NestedScrollView nestedScrollView,
      RecyclerView recyclerviewPlanFeaturesList, RecyclerView recyclerviewPlanList,
      RelativeLayout relPlanList, RobotoRegularTextView textViewChoosePlan,
      RobotoBoldTextView textViewHeading, RobotoLightTextView txtDiscoverPlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.imageViewLogo = imageViewLogo;
    this.imgDiscoverPlan = imgDiscoverPlan;
    this.imgLeftSlide = imgLeftSlide;
    this.imgRightSlide = imgRightSlide;
    this.llDiscoverPlan = llDiscoverPlan;
    this.loadingView = loadingView;
    this.nestedScrollView = nestedScrollView;
    this.recyclerviewPlanFeaturesList = recyclerviewPlanFeaturesList;
    this.recyclerviewPlanList = recyclerviewPlanList;
    this.relPlanList = relPlanList;
    this.textViewChoosePlan = textViewChoosePlan;
    this.textViewHeading = textViewHeading;
    this.txtDiscoverPlan = txtDiscoverPlan;
  }

  /**
   * Subclasses store the value, mark themselves dirty and schedule a rebind.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static ActivityPreferredPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreferredPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the layout's root gets no layout params from a
    // parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreferredPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates activity_preferred_plan and returns the generated binding for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_preferred_plan, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityPreferredPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The parent and the attach flag decide whether, and where, the inflated root is added.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_preferred_plan, root, attachToRoot, bindingComponent);
  }

  public static ActivityPreferredPlanBinding bind(@NonNull View view) {
    // Binds a hierarchy that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreferredPlanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Builds the binding for this layout over an existing view tree instead of inflating a new
    // one.
    return (ActivityPreferredPlanBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_preferred_plan);
  }
}
