/*
 * Abstract binding for the activity_vip_new_plan layout. It exposes final references to the
 * layout's views, one included loading binding and a single @Bindable Status. The constructor only
 * stores what it receives; setResource is left to a subclass, and getResource returns the field
 * that setter writes. The static inflate and bind overloads route to ViewDataBinding for
 * R.layout.activity_vip_new_plan, using the default component when none is passed.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * All view fields are final and fixed at construction; the only mutable state is mResource.
 */
public abstract class ActivityVipNewPlanBinding extends ViewDataBinding {
  /**
   * Here this is a RobotoMediumTextView, unlike the LinearLayout of the same name in
   * ActivityVipBenefitsBinding, so code using that name must not assume one type across both
   * bindings.
   */
  @NonNull
  public final RobotoMediumTextView btnBecomeVip;

  @NonNull
  public final ConstraintLayout constraintBenefitReceived;

  @NonNull
  public final ConstraintLayout constraintMileStone;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final ConstraintLayout constraintVipMember;

  @NonNull
  public final ConstraintLayout cotrBenefitsHeader;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once, so showing
   * or hiding a section means changing the group, not each member view.
   */
  @NonNull
  public final Group gpBadgeEarned;

  @NonNull
  public final Group gpBecomeVip;

  @NonNull
  public final Group gpExclusiveMember;

  @NonNull
  public final Group gpSpecialPrivileges;

  @NonNull
  public final Group gpVipDiscoverBenefits;

  /**
   * Like the other groups, a visibility set directly on a member view is overridden by this
   * group's visibility.
   */
  @NonNull
  public final Group groupPlanList;

  @NonNull
  public final Group groupVipStatusValidity;

  /**
   * An invisible positioning anchor; moving it shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guideline1;

  /**
   * Despite the hsv prefix, this is a LinearLayout, not a scroll view.
   */
  @NonNull
  public final LinearLayout hsvVipFeaturesValue;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * A LottieAnimationView, so it plays an animation rather than holding a static image; it is
   * controlled with play and cancel calls.
   */
  @NonNull
  public final LottieAnimationView imgDiscoverPlan;

  @NonNull
  public final AppCompatImageView imgEarned;

  @NonNull
  public final AppCompatImageView imgSpiceVip;

  @NonNull
  public final AppCompatImageView imgTopNodge;

  /**
   * llAdvancePlan, llBasicPlan and llVipPlan are FrameLayouts despite the ll prefix, so children
   * stack over each other and don't line up in a row.
   */
  @NonNull
  public final FrameLayout llAdvancePlan;

  @NonNull
  public final FrameLayout llBasicPlan;

  @NonNull
  public final LinearLayout llBenefits;

  @NonNull
  public final LinearLayout llSppPlanDetails;

  @NonNull
  public final LinearLayout llVipFeatures;

  /**
   * A RecyclerView despite the ll prefix; it shows nothing until it has both an adapter and a
   * layout manager.
   */
  @NonNull
  public final RecyclerView llVipFeaturesValue;

  @NonNull
  public final FrameLayout llVipPlan;

  /**
   * A RelativeLayout, not a LinearLayout, despite the ll prefix.
   */
  @NonNull
  public final RelativeLayout llVipPlans;

  /**
   * The one bindable variable of this layout. It is written by the subclass setResource, returned
   * by getResource, and null until set.
   */
  @Bindable
  public Status mResource;

  /**
   * The binding of the included loading layout; its own variables must be set through it, not
   * through this class.
   */
  @NonNull
  public final LoadingStateBinding loadingView;

  @NonNull
  public final NestedScrollView planListScroll;

  @NonNull
  public final RadioButton radioAdvancedPlan;

  @NonNull
  public final RadioButton radioBasic;

  @NonNull
  public final RadioButton radioVipPlan;

  /**
   * A RadioGroup keeps single selection only among RadioButtons that are its direct children, and
   * its check listener reports the checked button's id.
   */
  @NonNull
  public final RadioGroup rdgPlans;

  /**
   * The six RecyclerView fields from here to rvTimelineLuckyDraw each need their own adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView recyclerBenefits;

  @NonNull
  public final RecyclerView rvBenefitReceived;

  @NonNull
  public final RecyclerView rvSpecialPrivileges;

  @NonNull
  public final RecyclerView rvSppPlanFeatureList;

  @NonNull
  public final RecyclerView rvTimeline;

  @NonNull
  public final RecyclerView rvTimelineLuckyDraw;

  @NonNull
  public final RobotoMediumTextView txtAllVipBenefits;

  @NonNull
  public final RobotoBoldTextView txtBREarned;

  @NonNull
  public final RobotoBoldTextView txtBRViewDetails;

  @NonNull
  public final RobotoMediumTextView txtBenefitReceived;

  @NonNull
  public final RobotoRegularTextView txtDiscover;

  @NonNull
  public final RobotoMediumTextView txtEarned;

  @NonNull
  public final RobotoMediumTextView txtExclusiveMember;

  @NonNull
  public final RobotoRegularTextView txtIntroducing;

  @NonNull
  public final RobotoMediumTextView txtRenewMembership;

  @NonNull
  public final RobotoMediumTextView txtSpecialPrivileges;

  @NonNull
  public final RobotoRegularTextView txtSppPlanDetails;

  @NonNull
  public final RobotoBoldTextView txtUrMilestones;

  @NonNull
  public final RobotoMediumTextView txtValidity;

  @NonNull
  public final RobotoBoldTextView txtViewDetails;

  @NonNull
  public final RobotoMediumTextView txtVipStatus;

  /**
   * A plain View, not a button, though it can still take a click listener.
   */
  @NonNull
  public final View viewBecomeVip;

  /**
   * The parameters come in the same order as the field declarations. Many neighbours share a type,
   * such as the Groups and RecyclerViews, so a call that passes two of them swapped still compiles
   * and wires the wrong views.
   */
  public ActivityVipNewPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView btnBecomeVip, ConstraintLayout constraintBenefitReceived,
      ConstraintLayout constraintMileStone, ConstraintLayout constraintTop,
      ConstraintLayout constraintVipMember, ConstraintLayout cotrBenefitsHeader, Group gpBadgeEarned,
      Group gpBecomeVip, Group gpExclusiveMember, Group gpSpecialPrivileges,
      Group gpVipDiscoverBenefits, Group groupPlanList, Group groupVipStatusValidity,
      Guideline guideline1, LinearLayout hsvVipFeaturesValue, AppCompatImageView imgClose,
      LottieAnimationView imgDiscoverPlan, AppCompatImageView imgEarned,
      AppCompatImageView imgSpiceVip, AppCompatImageView imgTopNodge, FrameLayout llAdvancePlan,
      FrameLayout llBasicPlan, LinearLayout llBenefits, LinearLayout llSppPlanDetails,
      LinearLayout llVipFeatures, RecyclerView llVipFeaturesValue, FrameLayout llVipPlan,
      RelativeLayout llVipPlans, LoadingStateBinding loadingView, NestedScrollView planListScroll,
      RadioButton radioAdvancedPlan, RadioButton radioBasic, RadioButton radioVipPlan,
      RadioGroup rdgPlans, RecyclerView recyclerBenefits, RecyclerView rvBenefitReceived,
      RecyclerView rvSpecialPrivileges, RecyclerView rvSppPlanFeatureList, RecyclerView rvTimeline,
      RecyclerView rvTimelineLuckyDraw, RobotoMediumTextView txtAllVipBenefits,
      RobotoBoldTextView txtBREarned, RobotoBoldTextView txtBRViewDetails,
      RobotoMediumTextView txtBenefitReceived, RobotoRegularTextView txtDiscover,
      RobotoMediumTextView txtEarned, RobotoMediumTextView txtExclusiveMember,
      RobotoRegularTextView txtIntroducing, RobotoMediumTextView txtRenewMembership,
      RobotoMediumTextView txtSpecialPrivileges, RobotoRegularTextView txtSppPlanDetails,
      RobotoBoldTextView txtUrMilestones, RobotoMediumTextView txtValidity,
      RobotoBoldTextView txtViewDetails, RobotoMediumTextView txtVipStatus, View viewBecomeVip) {
    // The base class receives the local field count the subclass passes and tracks that many
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBecomeVip = btnBecomeVip;
    this.constraintBenefitReceived = constraintBenefitReceived;
    this.constraintMileStone = constraintMileStone;
    this.constraintTop = constraintTop;
    this.constraintVipMember = constraintVipMember;
    this.cotrBenefitsHeader = cotrBenefitsHeader;
    this.gpBadgeEarned = gpBadgeEarned;
    this.gpBecomeVip = gpBecomeVip;
    this.gpExclusiveMember = gpExclusiveMember;
    this.gpSpecialPrivileges = gpSpecialPrivileges;
    this.gpVipDiscoverBenefits = gpVipDiscoverBenefits;
    this.groupPlanList = groupPlanList;
    this.groupVipStatusValidity = groupVipStatusValidity;
    this.guideline1 = guideline1;
    this.hsvVipFeaturesValue = hsvVipFeaturesValue;
    this.imgClose = imgClose;
    this.imgDiscoverPlan = imgDiscoverPlan;
    this.imgEarned = imgEarned;
    this.imgSpiceVip = imgSpiceVip;
    this.imgTopNodge = imgTopNodge;
    this.llAdvancePlan = llAdvancePlan;
    this.llBasicPlan = llBasicPlan;
    this.llBenefits = llBenefits;
    this.llSppPlanDetails = llSppPlanDetails;
    this.llVipFeatures = llVipFeatures;
    this.llVipFeaturesValue = llVipFeaturesValue;
    this.llVipPlan = llVipPlan;
    this.llVipPlans = llVipPlans;
    this.loadingView = loadingView;
    this.planListScroll = planListScroll;
    this.radioAdvancedPlan = radioAdvancedPlan;
    this.radioBasic = radioBasic;
    this.radioVipPlan = radioVipPlan;
    this.rdgPlans = rdgPlans;
    this.recyclerBenefits = recyclerBenefits;
    this.rvBenefitReceived = rvBenefitReceived;
    this.rvSpecialPrivileges = rvSpecialPrivileges;
    this.rvSppPlanFeatureList = rvSppPlanFeatureList;
    this.rvTimeline = rvTimeline;
    this.rvTimelineLuckyDraw = rvTimelineLuckyDraw;
    this.txtAllVipBenefits = txtAllVipBenefits;
    this.txtBREarned = txtBREarned;
    this.txtBRViewDetails = txtBRViewDetails;
    this.txtBenefitReceived = txtBenefitReceived;
    this.txtDiscover = txtDiscover;
    this.txtEarned = txtEarned;
    this.txtExclusiveMember = txtExclusiveMember;
    this.txtIntroducing = txtIntroducing;
    this.txtRenewMembership = txtRenewMembership;
    this.txtSpecialPrivileges = txtSpecialPrivileges;
    this.txtSppPlanDetails = txtSppPlanDetails;
    this.txtUrMilestones = txtUrMilestones;
    this.txtValidity = txtValidity;
    this.txtViewDetails = txtViewDetails;
    this.txtVipStatus = txtVipStatus;
    this.viewBecomeVip = viewBecomeVip;
  }

  /**
   * The implementation decides whether setting resource marks the views dirty and schedules a
   * rebind.
   */
  public abstract void setResource(@Nullable Status resource);

  @Nullable
  public Status getResource() {
    // Returns whatever was last assigned, or null if nothing was.
    return mResource;
  }

  @NonNull
  public static ActivityVipNewPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with the default component, giving an unattached layout
    // with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVipNewPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVipNewPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_vip_new_plan and returns the binding created for
    // that layout, typed as this class.
    return ViewDataBinding.<ActivityVipNewPlanBinding>inflateInternal(inflater, R.layout.activity_vip_new_plan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVipNewPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityVipNewPlanBinding>inflateInternal(inflater, R.layout.activity_vip_new_plan, null, false, component);
  }

  public static ActivityVipNewPlanBinding bind(@NonNull View view) {
    // Goes through the component overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipNewPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for this layout id on the view, and the cast assumes
    // the view was inflated from activity_vip_new_plan.
    return (ActivityVipNewPlanBinding)bind(component, view, R.layout.activity_vip_new_plan);
  }
}
