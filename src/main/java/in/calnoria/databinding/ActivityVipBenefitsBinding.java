/*
 * Abstract binding for the activity_vip_benefits layout. It holds final references to the layout's
 * views and to two included layouts' bindings, plus three @Bindable variables. Subclasses supply
 * the three setters, and each getter returns the field its setter writes. Every inflate and bind
 * overload ends in ViewDataBinding for R.layout.activity_vip_benefits, using the default component
 * when none is given.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.prefferedplan.model.PlanBannerDetails;
import spice.mudra.prefferedplan.model.PlanDate;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

/**
 * A concrete subclass must implement setPlanBannerDetails, setPlanDate and setResource, and it
 * decides which of them mark views for rebinding.
 */
public abstract class ActivityVipBenefitsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnBecomeVip;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final Group groupVipBenefits;

  @NonNull
  public final AppCompatImageView imgSpiceVip;

  @NonNull
  public final AppCompatImageView imgTopNodge;

  @NonNull
  public final LinearLayout llMembership;

  /**
   * Backing field for the planBannerDetails variable, read by getPlanBannerDetails; it stays null
   * until something assigns it.
   */
  @Bindable
  public PlanBannerDetails mPlanBannerDetails;

  @Bindable
  public PlanDate mPlanDate;

  /**
   * Holds the last Status given to setResource; the implementation class forwards it into the
   * included loading binding when bindings execute.
   */
  @Bindable
  public Status mResource;

  /**
   * A nested binding for an included layout, not a plain view, so it has its own variables and
   * pending work, which this binding drives.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final RecyclerView recyclerBenefits;

  @NonNull
  public final RobotoMediumTextView txtBenefitsUnlocked;

  @NonNull
  public final RobotoMediumTextView txtCongratulations;

  @NonNull
  public final RobotoBoldTextView txtStartJourney;

  @NonNull
  public final RobotoMediumTextView txtValidity;

  @NonNull
  public final RobotoBoldTextView txtVipStatus;

  @NonNull
  public final ViptoolbarBinding vipToolBar;

  /**
   * Stores views already located in the inflated tree. _localFieldCount tells the base class how
   * many observed local fields to track; the implementation passes 2, one for each included
   * binding.
   */
  public ActivityVipBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnBecomeVip, ConstraintLayout constraintTop, Group groupVipBenefits,
      AppCompatImageView imgSpiceVip, AppCompatImageView imgTopNodge, LinearLayout llMembership,
      LoadingStateBinding loadingView, RecyclerView recyclerBenefits,
      RobotoMediumTextView txtBenefitsUnlocked, RobotoMediumTextView txtCongratulations,
      RobotoBoldTextView txtStartJourney, RobotoMediumTextView txtValidity,
      RobotoBoldTextView txtVipStatus, ViptoolbarBinding vipToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBecomeVip = btnBecomeVip;
    this.constraintTop = constraintTop;
    this.groupVipBenefits = groupVipBenefits;
    this.imgSpiceVip = imgSpiceVip;
    this.imgTopNodge = imgTopNodge;
    this.llMembership = llMembership;
    this.loadingView = loadingView;
    this.recyclerBenefits = recyclerBenefits;
    this.txtBenefitsUnlocked = txtBenefitsUnlocked;
    this.txtCongratulations = txtCongratulations;
    this.txtStartJourney = txtStartJourney;
    this.txtValidity = txtValidity;
    this.txtVipStatus = txtVipStatus;
    this.vipToolBar = vipToolBar;
  }

  public abstract void setPlanBannerDetails(@Nullable PlanBannerDetails planBannerDetails);

  @Nullable
  public PlanBannerDetails getPlanBannerDetails() {
    return mPlanBannerDetails;
  }

  public abstract void setPlanDate(@Nullable PlanDate planDate);

  @Nullable
  public PlanDate getPlanDate() {
    return mPlanDate;
  }

  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    return mResource;
  }

  @NonNull
  public static ActivityVipBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with the default component, so the layout is inflated
    // with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_vip_benefits and returns the binding created for
    // that layout, typed as this class.
    return ViewDataBinding.<ActivityVipBenefitsBinding>inflateInternal(inflater, R.layout.activity_vip_benefits, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityVipBenefitsBinding>inflateInternal(inflater, R.layout.activity_vip_benefits, null, false, component);
  }

  public static ActivityVipBenefitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for this layout id on the given view; the cast
    // assumes the view was inflated from activity_vip_benefits.
    return (ActivityVipBenefitsBinding)bind(component, view, R.layout.activity_vip_benefits);
  }
}
