/*
 * Holds typed references to the views of the spp3_plan_confirm_sheet layout, two nested bindings
 * for included timeline layouts, and two bindable model variables. The static inflate and bind
 * factories create or attach an instance. Each of them ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, and they differ only in how they treat the parent
 * view and which binding component they pass. The view fields are final and set once in the
 * constructor, so an instance keeps pointing at a single view tree. Model values come in through
 * the abstract setters, whose implementation decides how they reach the views, and the getters
 * only read the stored fields back.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.prefferedplan.model.PlanBannerDetails;
import spice.mudra.prefferedplan.model.PlanDate;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Abstract because the two model setters have no body here, so a usable instance is always a
 * concrete subclass; the factories below return it cast to this type.
 */
public abstract class Spp3PlanConfirmSheetBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView bsPreferredPlan;

  @NonNull
  public final RobotoMediumTextView btnCancel;

  @NonNull
  public final RobotoMediumTextView btnConfirm;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so setting
   * the visibility of a referenced view by hand can be overridden the next time the group is laid
   * out.
   */
  @NonNull
  public final Group comingChargesGroup;

  @NonNull
  public final ConstraintLayout constraintAutoRenewal;

  @NonNull
  public final ConstraintLayout constraintPaymentMode;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final Group groupSkip;

  @NonNull
  public final Group groupSkipModel;

  /**
   * Guidelines take no space and draw nothing; views constrained to them move when a guideline's
   * position is changed.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelinePrice;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView imgIcon;

  /**
   * This is a nested binding for an included layout, not a plain view, so the views inside it are
   * reached through this object; inclMyWalletTimeline below is a second, independent instance of
   * the same binding type.
   */
  @NonNull
  public final PlansTimelineLayoutBinding inclDistributorTimeline;

  @NonNull
  public final PlansTimelineLayoutBinding inclMyWalletTimeline;

  @NonNull
  public final LinearLayout llAutoRenewalNo;

  @NonNull
  public final LinearLayout llAutoRenewalYes;

  @NonNull
  public final LinearLayout llBtm;

  @NonNull
  public final LinearLayout llDistributorWallet;

  @NonNull
  public final LinearLayout llMainDistributorWallet;

  @NonNull
  public final LinearLayout llMainMyWallet;

  @NonNull
  public final LinearLayout llMyWallet;

  @NonNull
  public final LinearLayout llTerms1;

  @NonNull
  public final AppCompatRadioButton rbAutoRenewalNo;

  @NonNull
  public final AppCompatRadioButton rbAutoRenewalYes;

  @NonNull
  public final AppCompatRadioButton rbDistributorWallet;

  @NonNull
  public final AppCompatRadioButton rbMyWallet;

  @NonNull
  public final RecyclerView recyclerUpcomingCharges;

  @NonNull
  public final RelativeLayout relDistributorTimeline;

  @NonNull
  public final RelativeLayout relMyWalletTimeline;

  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final View space3;

  @NonNull
  public final View space4;

  @NonNull
  public final View space5;

  @NonNull
  public final RobotoBoldTextView txtAutoRenewal;

  @NonNull
  public final RobotoBoldTextView txtAutoRenewalNo;

  @NonNull
  public final RobotoBoldTextView txtAutoRenewalYes;

  @NonNull
  public final RobotoBoldTextView txtDistributorWallet;

  @NonNull
  public final RobotoRegularTextView txtIwantAutoRenewal;

  @NonNull
  public final RobotoBoldTextView txtMyWallet;

  @NonNull
  public final RobotoRegularTextView txtOtpSendToDistributor;

  @NonNull
  public final RobotoBoldTextView txtPaymentMode;

  @NonNull
  public final RobotoRegularTextView txtPaymentModeLabel;

  @NonNull
  public final RobotoMediumTextView txtPaymentModeValue;

  @NonNull
  public final RobotoRegularTextView txtPaymentType;

  @NonNull
  public final RobotoMediumTextView txtPaymentTypeValue;

  @NonNull
  public final RobotoBoldTextView txtPlanConfirmation;

  @NonNull
  public final RobotoBoldTextView txtPlanName;

  @NonNull
  public final RobotoRegularTextView txtPlanType;

  @NonNull
  public final RobotoRegularTextView txtPrice;

  @NonNull
  public final RobotoMediumTextView txtPriceValue;

  @NonNull
  public final RobotoBoldTextView txtTerms;

  @NonNull
  public final RobotoRegularTextView txtTerms1;

  @NonNull
  public final RobotoBoldTextView txtUpComingCharges;

  @NonNull
  public final RobotoRegularTextView txtValidity;

  @NonNull
  public final RobotoMediumTextView txtValidityValue;

  @NonNull
  public final RobotoBoldTextView txtWalletBalance;

  @NonNull
  public final RobotoRegularTextView txtWalletBalanceValue;

  /**
   * Backing field for the first bindable variable. It stays null until assigned, and a direct
   * write to this public field does not run whatever notification the setter performs.
   */
  @Bindable
  public PlanBannerDetails mPlanBannerDetails;

  /**
   * Backing field for the second bindable variable, with the same null default and the same
   * difference between writing the field directly and calling the setter.
   */
  @Bindable
  public PlanDate mPlanDate;

  public Spp3PlanConfirmSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView bsPreferredPlan, RobotoMediumTextView btnCancel,
      RobotoMediumTextView btnConfirm, Group comingChargesGroup,
      ConstraintLayout constraintAutoRenewal, ConstraintLayout constraintPaymentMode, View divider1,
      View divider2, Group groupSkip, Group groupSkipModel, Guideline guidelineLeft,
      Guideline guidelinePrice, Guideline guidelineRight, AppCompatImageView imgIcon,
      PlansTimelineLayoutBinding inclDistributorTimeline,
      PlansTimelineLayoutBinding inclMyWalletTimeline, LinearLayout llAutoRenewalNo,
      LinearLayout llAutoRenewalYes, LinearLayout llBtm, LinearLayout llDistributorWallet,
      LinearLayout llMainDistributorWallet, LinearLayout llMainMyWallet, LinearLayout llMyWallet,
      LinearLayout llTerms1, AppCompatRadioButton rbAutoRenewalNo,
      AppCompatRadioButton rbAutoRenewalYes, AppCompatRadioButton rbDistributorWallet,
      AppCompatRadioButton rbMyWallet, RecyclerView recyclerUpcomingCharges,
      RelativeLayout relDistributorTimeline, RelativeLayout relMyWalletTimeline, View space1,
      View space2, View space3, View space4, View space5, RobotoBoldTextView txtAutoRenewal,
      RobotoBoldTextView txtAutoRenewalNo, RobotoBoldTextView txtAutoRenewalYes,
      RobotoBoldTextView txtDistributorWallet, RobotoRegularTextView txtIwantAutoRenewal,
      RobotoBoldTextView txtMyWallet, RobotoRegularTextView txtOtpSendToDistributor,
      RobotoBoldTextView txtPaymentMode, RobotoRegularTextView txtPaymentModeLabel,
      RobotoMediumTextView txtPaymentModeValue, RobotoRegularTextView txtPaymentType,
      RobotoMediumTextView txtPaymentTypeValue, RobotoBoldTextView txtPlanConfirmation,
      RobotoBoldTextView txtPlanName, RobotoRegularTextView txtPlanType,
      RobotoRegularTextView txtPrice, RobotoMediumTextView txtPriceValue,
      RobotoBoldTextView txtTerms, RobotoRegularTextView txtTerms1,
      RobotoBoldTextView txtUpComingCharges, RobotoRegularTextView txtValidity,
      RobotoMediumTextView txtValidityValue, RobotoBoldTextView txtWalletBalance,
      RobotoRegularTextView txtWalletBalanceValue) {
    // The base class has to be initialised before the fields are stored. _localFieldCount is the
    // number of observable local fields it tracks for change listeners, and _bindingComponent is
    // the component passed in by the factory.
    super(_bindingComponent, _root, _localFieldCount);
    this.bsPreferredPlan = bsPreferredPlan;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.comingChargesGroup = comingChargesGroup;
    this.constraintAutoRenewal = constraintAutoRenewal;
    this.constraintPaymentMode = constraintPaymentMode;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.groupSkip = groupSkip;
    this.groupSkipModel = groupSkipModel;
    this.guidelineLeft = guidelineLeft;
    this.guidelinePrice = guidelinePrice;
    this.guidelineRight = guidelineRight;
    this.imgIcon = imgIcon;
    this.inclDistributorTimeline = inclDistributorTimeline;
    this.inclMyWalletTimeline = inclMyWalletTimeline;
    this.llAutoRenewalNo = llAutoRenewalNo;
    this.llAutoRenewalYes = llAutoRenewalYes;
    this.llBtm = llBtm;
    this.llDistributorWallet = llDistributorWallet;
    this.llMainDistributorWallet = llMainDistributorWallet;
    this.llMainMyWallet = llMainMyWallet;
    this.llMyWallet = llMyWallet;
    this.llTerms1 = llTerms1;
    this.rbAutoRenewalNo = rbAutoRenewalNo;
    this.rbAutoRenewalYes = rbAutoRenewalYes;
    this.rbDistributorWallet = rbDistributorWallet;
    this.rbMyWallet = rbMyWallet;
    this.recyclerUpcomingCharges = recyclerUpcomingCharges;
    this.relDistributorTimeline = relDistributorTimeline;
    this.relMyWalletTimeline = relMyWalletTimeline;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.space5 = space5;
    this.txtAutoRenewal = txtAutoRenewal;
    this.txtAutoRenewalNo = txtAutoRenewalNo;
    this.txtAutoRenewalYes = txtAutoRenewalYes;
    this.txtDistributorWallet = txtDistributorWallet;
    this.txtIwantAutoRenewal = txtIwantAutoRenewal;
    this.txtMyWallet = txtMyWallet;
    this.txtOtpSendToDistributor = txtOtpSendToDistributor;
    this.txtPaymentMode = txtPaymentMode;
    this.txtPaymentModeLabel = txtPaymentModeLabel;
    this.txtPaymentModeValue = txtPaymentModeValue;
    this.txtPaymentType = txtPaymentType;
    this.txtPaymentTypeValue = txtPaymentTypeValue;
    this.txtPlanConfirmation = txtPlanConfirmation;
    this.txtPlanName = txtPlanName;
    this.txtPlanType = txtPlanType;
    this.txtPrice = txtPrice;
    this.txtPriceValue = txtPriceValue;
    this.txtTerms = txtTerms;
    this.txtTerms1 = txtTerms1;
    this.txtUpComingCharges = txtUpComingCharges;
    this.txtValidity = txtValidity;
    this.txtValidityValue = txtValidityValue;
    this.txtWalletBalance = txtWalletBalance;
    this.txtWalletBalanceValue = txtWalletBalanceValue;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was registered with
   * setDefaultComponent. No parent is given, so the resulting root view is not attached anywhere.
   */
  @NonNull
  public static Spp3PlanConfirmSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies the layout parameters for the sheet's root view, and attachToRoot
   * decides whether the view is also added to it. For example, inflate(inflater, container, false)
   * gets params that fit container but leaves adding the view to the caller.
   */
  @NonNull
  public static Spp3PlanConfirmSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload funnels into this one or the next one. Here the caller picks the
   * binding component explicitly instead of using the default.
   */
  @NonNull
  @Deprecated
  public static Spp3PlanConfirmSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.spp3_plan_confirm_sheet, root, attachToRoot, component);
  }

  /**
   * Passes a null parent with attachToRoot false, so the layout_ attributes on the layout's root
   * element are not resolved against any parent.
   */
  @NonNull
  @Deprecated
  public static Spp3PlanConfirmSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.spp3_plan_confirm_sheet, null, false, component);
  }

  /**
   * Attaches to a view tree that already exists instead of inflating a new one. The view passed in
   * is expected to be the root of an inflation of this same layout.
   */
  public static Spp3PlanConfirmSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Spp3PlanConfirmSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is looked up by the spp3_plan_confirm_sheet layout id, and the cast
    // narrows the result to this binding type.
    return (Spp3PlanConfirmSheetBinding)ViewDataBinding.bind(component, view, R.layout.spp3_plan_confirm_sheet);
  }

  /**
   * Returns the last value stored in the field, or null if nothing has been assigned yet.
   */
  @Nullable
  public PlanBannerDetails getPlanBannerDetails() {
    return mPlanBannerDetails;
  }

  /**
   * The implementing subclass stores the value and decides when the bound views are refreshed.
   * Passing null is allowed by the annotation.
   */
  public abstract void setPlanBannerDetails(@Nullable PlanBannerDetails planBannerDetails);

  /**
   * Reads the stored field directly and does no lookup, so it returns null until setPlanDate or a
   * direct field write supplies a value.
   */
  @Nullable
  public PlanDate getPlanDate() {
    return mPlanDate;
  }

  /**
   * Nullable like setPlanBannerDetails; the implementing subclass decides how a new PlanDate
   * reaches the views that use it.
   */
  public abstract void setPlanDate(@Nullable PlanDate planDate);
}
