/*
 * Gives typed access to every view in the mini_plan_confirm_sheet layout and holds the PlanInfo
 * that the layout displays. The views arrive already found through the constructor and are kept in
 * final fields, so callers reach them without any lookups. The static inflate and bind methods all
 * end in ViewDataBinding.inflateInternal or bind with the same layout id. That id makes the base
 * library build the concrete subclass, which supplies setPlanInfo and the code that copies
 * PlanInfo values into the views. A caller inflates or binds first, then calls setPlanInfo.
 */
package in.calnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

import in.calnoria.R;

import spice.mudra.miniplans.model.PlanInfo;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoLightTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public abstract class MiniPlanConfirmSheetBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView bottomSheetaob;

  @NonNull
  public final RobotoMediumTextView btnCancel;

  @NonNull
  public final RobotoMediumTextView btnConfirm;

  @NonNull
  public final Group comingChargesGroup;

  @NonNull
  public final ConstraintLayout constraintNewPlanStart;

  @NonNull
  public final ConstraintLayout constraintNextRenewal;

  @NonNull
  public final Guideline guidelineCharges;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineNextRenewalValue;

  @NonNull
  public final Guideline guidelinePrice;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final ImageView imgNewPlanStart;

  @NonNull
  public final ImageView imgNextRenewal;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llPlanDetails;

  @NonNull
  public final RobotoLightTextView matchParent;

  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final View timelineOne;

  @NonNull
  public final RobotoRegularTextView txtMPDiscount;

  @NonNull
  public final RobotoRegularTextView txtMsgNote;

  @NonNull
  public final RobotoRegularTextView txtNewPlanStart;

  @NonNull
  public final RobotoMediumTextView txtNewPlanStartValue;

  @NonNull
  public final RobotoRegularTextView txtNextRenewal;

  @NonNull
  public final RobotoMediumTextView txtNextRenewalValue;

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

  /**
   * Public, but views only refresh when this is set through setPlanInfo. In the subclass that call
   * also marks the binding dirty and requests a rebind, while writing the field directly does
   * neither.
   */
  @Bindable
  public PlanInfo mPlanInfo;

  /**
   * Every view reference must already be resolved before it reaches this constructor.
   * _localFieldCount is the number of observable fields the base class tracks, and the subclass
   * passes 0 because it watches none.
   */
  public MiniPlanConfirmSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView bottomSheetaob, RobotoMediumTextView btnCancel,
      RobotoMediumTextView btnConfirm, Group comingChargesGroup,
      ConstraintLayout constraintNewPlanStart, ConstraintLayout constraintNextRenewal,
      Guideline guidelineCharges, Guideline guidelineLeft, Guideline guidelineNextRenewalValue,
      Guideline guidelinePrice, Guideline guidelineRight, AppCompatImageView imgIcon,
      ImageView imgNewPlanStart, ImageView imgNextRenewal, LinearLayout llConfirm,
      LinearLayout llPlanDetails, RobotoLightTextView matchParent, View space1, View space2,
      View timelineOne, RobotoRegularTextView txtMPDiscount, RobotoRegularTextView txtMsgNote,
      RobotoRegularTextView txtNewPlanStart, RobotoMediumTextView txtNewPlanStartValue,
      RobotoRegularTextView txtNextRenewal, RobotoMediumTextView txtNextRenewalValue,
      RobotoBoldTextView txtPlanConfirmation, RobotoBoldTextView txtPlanName,
      RobotoRegularTextView txtPlanType, RobotoRegularTextView txtPrice,
      RobotoMediumTextView txtPriceValue, RobotoBoldTextView txtTerms,
      RobotoRegularTextView txtTerms1, RobotoBoldTextView txtUpComingCharges,
      RobotoRegularTextView txtValidity, RobotoMediumTextView txtValidityValue) {
    // Runs first so that the base class owns the root view and the binding component before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetaob = bottomSheetaob;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.comingChargesGroup = comingChargesGroup;
    this.constraintNewPlanStart = constraintNewPlanStart;
    this.constraintNextRenewal = constraintNextRenewal;
    this.guidelineCharges = guidelineCharges;
    this.guidelineLeft = guidelineLeft;
    this.guidelineNextRenewalValue = guidelineNextRenewalValue;
    this.guidelinePrice = guidelinePrice;
    this.guidelineRight = guidelineRight;
    this.imgIcon = imgIcon;
    this.imgNewPlanStart = imgNewPlanStart;
    this.imgNextRenewal = imgNextRenewal;
    this.llConfirm = llConfirm;
    this.llPlanDetails = llPlanDetails;
    this.matchParent = matchParent;
    this.space1 = space1;
    this.space2 = space2;
    this.timelineOne = timelineOne;
    this.txtMPDiscount = txtMPDiscount;
    this.txtMsgNote = txtMsgNote;
    this.txtNewPlanStart = txtNewPlanStart;
    this.txtNewPlanStartValue = txtNewPlanStartValue;
    this.txtNextRenewal = txtNextRenewal;
    this.txtNextRenewalValue = txtNextRenewalValue;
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
  }

  /**
   * Left abstract so the subclass can store the value, mark it dirty and schedule executeBindings.
   * Passing null is allowed, and the subclass then binds null values into the views.
   */
  public abstract void setPlanInfo(@Nullable PlanInfo planInfo);

  /**
   * Returns whatever setPlanInfo last stored, or null if it has never been called or was last
   * given null.
   */
  @Nullable
  public PlanInfo getPlanInfo() {
    return mPlanInfo;
  }

  /**
   * Uses the app-wide default binding component. As with LayoutInflater, root supplies the layout
   * parameters, and attachToRoot decides whether the sheet is added to it.
   */
  @NonNull
  public static MiniPlanConfirmSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply a specific binding component instead of the default. The inflated layout
   * is always mini_plan_confirm_sheet, whatever root is given.
   */
  @Deprecated
  @NonNull
  public static MiniPlanConfirmSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mini_plan_confirm_sheet, root, attachToRoot, component);
  }

  /**
   * For inflating with no parent, for example when the sheet's root view is handed to a dialog
   * afterwards.
   */
  @NonNull
  public static MiniPlanConfirmSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniPlanConfirmSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so no parent layout parameters are applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mini_plan_confirm_sheet, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one. The
   * default component is used.
   */
  public static MiniPlanConfirmSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniPlanConfirmSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is looked up by layout id, so the cast holds only when the view came from
    // mini_plan_confirm_sheet.
    return (MiniPlanConfirmSheetBinding)bind(component, view, R.layout.mini_plan_confirm_sheet);
  }
}
