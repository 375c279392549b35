/*
 * Holds typed references to the views of the plan_confirm_sheet bottom-sheet layout, plus two
 * bindable variables and static inflate and bind entry points. The setters for the plan banner
 * details and plan date are abstract and left to a concrete subclass. The getters read the
 * @Bindable fields back, so they return null until something assigns them. Every inflate or bind
 * overload resolves to inflateInternal or ViewDataBinding.bind with R.layout.plan_confirm_sheet.
 * When no component is passed, DataBindingUtil's default component is used.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import in.calnoria.R;

import spice.mudra.prefferedplan.model.PlanBannerDetails;
import spice.mudra.prefferedplan.model.PlanDate;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class PlanConfirmSheetBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView bottomSheetaob;

  @NonNull
  public final RobotoMediumTextView btnCancel;

  @NonNull
  public final RobotoMediumTextView btnConfirm;

  @NonNull
  public final Group comingChargesGroup;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelinePrice;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final LottieAnimationView imgIcon;

  @NonNull
  public final LinearLayout llBtm;

  @NonNull
  public final RecyclerView recyclerUpcomingCharges;

  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final View space3;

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

  @Bindable
  public PlanBannerDetails mPlanBannerDetails;

  /**
   * Holds the plan date variable and is returned by getPlanDate. It stays null until a value is
   * assigned.
   */
  @Bindable
  public PlanDate mPlanDate;

  /**
   * Each view parameter is stored unchanged in the matching final field. The subclass passes the
   * views by position, so this long parameter list cannot be reordered without changing every call
   * to it.
   */
  public PlanConfirmSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView bottomSheetaob, RobotoMediumTextView btnCancel,
      RobotoMediumTextView btnConfirm, Group comingChargesGroup, Guideline guidelineLeft,
      Guideline guidelinePrice, Guideline guidelineRight, LottieAnimationView imgIcon,
      LinearLayout llBtm, RecyclerView recyclerUpcomingCharges, View space1, View space2,
      View space3, RobotoBoldTextView txtPlanConfirmation, RobotoBoldTextView txtPlanName,
      RobotoRegularTextView txtPlanType, RobotoRegularTextView txtPrice,
      RobotoMediumTextView txtPriceValue, RobotoBoldTextView txtTerms,
      RobotoRegularTextView txtTerms1, RobotoBoldTextView txtUpComingCharges,
      RobotoRegularTextView txtValidity, RobotoMediumTextView txtValidityValue,
      RobotoBoldTextView txtWalletBalance, RobotoRegularTextView txtWalletBalanceValue) {
    // Passes the binding component, root view and count of observed fields up to ViewDataBinding
    // before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetaob = bottomSheetaob;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.comingChargesGroup = comingChargesGroup;
    this.guidelineLeft = guidelineLeft;
    this.guidelinePrice = guidelinePrice;
    this.guidelineRight = guidelineRight;
    this.imgIcon = imgIcon;
    this.llBtm = llBtm;
    this.recyclerUpcomingCharges = recyclerUpcomingCharges;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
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
   * The concrete binding decides how the value is kept and which views refresh. The parameter is
   * nullable, so null is an accepted value.
   */
  public abstract void setPlanBannerDetails(@Nullable PlanBannerDetails planBannerDetails);

  @Nullable
  public PlanBannerDetails getPlanBannerDetails() {
    return mPlanBannerDetails;
  }

  /**
   * Like setPlanBannerDetails, it is implemented by the concrete binding and accepts null.
   */
  public abstract void setPlanDate(@Nullable PlanDate planDate);

  @Nullable
  public PlanDate getPlanDate() {
    return mPlanDate;
  }

  @NonNull
  public static PlanConfirmSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root view is not attached to any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlanConfirmSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated sheet is added to root. Otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlanConfirmSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates plan_confirm_sheet through the given component and returns the
    // binding created for it, typed as this class.
    return ViewDataBinding.<PlanConfirmSheetBinding>inflateInternal(inflater, R.layout.plan_confirm_sheet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlanConfirmSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attaching.
    return ViewDataBinding.<PlanConfirmSheetBinding>inflateInternal(inflater, R.layout.plan_confirm_sheet, null, false, component);
  }

  /**
   * Wraps a view already inflated from plan_confirm_sheet, using the default component.
   */
  public static PlanConfirmSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanConfirmSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for plan_confirm_sheet on this view. The cast
    // gives callers the typed fields declared above.
    return (PlanConfirmSheetBinding)ViewDataBinding.bind(component, view, R.layout.plan_confirm_sheet);
  }
}
