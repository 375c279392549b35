/*
 * Fills in the confirmation sheet's binding. It resolves the views into one indexed array and
 * fills five text views from the current PlanInfo. setPlanInfo and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads those bits and clears them under
 * the same lock. When bit 0x1 or 0x2 is set, it reads the plan values once and hands them to the
 * text adapters. The views are refreshed only in executeBindings, never directly by the setter.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.calnoria.R;

import spice.mudra.miniplans.model.PlanInfo;
import spice.mudra.prefferedplan.model.PlanDetailsResponseKt;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoLightTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class MiniPlanConfirmSheetBindingImpl extends MiniPlanConfirmSheetBinding {

  /**
   * The layout includes no other bound layouts, so there are no include entries to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to array slots 6 to 35. Slots 0 to 5 are absent because they are the root and
   * the five views the binding writes to. mapBindings finds those through their tags, and their
   * tags are the ones cleared in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtPlanConfirmation, 6);
    sViewsWithIds.put(R.id.imgIcon, 7);
    sViewsWithIds.put(R.id.llPlanDetails, 8);
    sViewsWithIds.put(R.id.txtPlanType, 9);
    sViewsWithIds.put(R.id.txtPrice, 10);
    sViewsWithIds.put(R.id.txtValidity, 11);
    sViewsWithIds.put(R.id.guidelinePrice, 12);
    sViewsWithIds.put(R.id.space1, 13);
    sViewsWithIds.put(R.id.txtUpComingCharges, 14);
    sViewsWithIds.put(R.id.constraintNewPlanStart, 15);
    sViewsWithIds.put(R.id.imgNewPlanStart, 16);
    sViewsWithIds.put(R.id.timelineOne, 17);
    sViewsWithIds.put(R.id.txtNewPlanStart, 18);
    sViewsWithIds.put(R.id.txtNewPlanStartValue, 19);
    sViewsWithIds.put(R.id.guidelineCharges, 20);
    sViewsWithIds.put(R.id.constraintNextRenewal, 21);
    sViewsWithIds.put(R.id.imgNextRenewal, 22);
    sViewsWithIds.put(R.id.txtNextRenewal, 23);
    sViewsWithIds.put(R.id.txtNextRenewalValue, 24);
    sViewsWithIds.put(R.id.guidelineNextRenewalValue, 25);
    sViewsWithIds.put(R.id.comingChargesGroup, 26);
    sViewsWithIds.put(R.id.space2, 27);
    sViewsWithIds.put(R.id.txtTerms, 28);
    sViewsWithIds.put(R.id.txtTerms1, 29);
    sViewsWithIds.put(R.id.llConfirm, 30);
    sViewsWithIds.put(R.id.btnConfirm, 31);
    sViewsWithIds.put(R.id.match_parent, 32);
    sViewsWithIds.put(R.id.btnCancel, 33);
    sViewsWithIds.put(R.id.guidelineLeft, 34);
    sViewsWithIds.put(R.id.guidelineRight, 35);
  }

  /**
   * Bit 0x1 means the PlanInfo changed and bit 0x2 means a full refresh was requested. It starts
   * at -1 so that hasPendingBindings reports true until the constructor's invalidateAll sets it to
   * 2.
   */
  private long mDirtyFlags = -1L;
  public MiniPlanConfirmSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array holds 36 slots because the highest index used, 35, is guidelineRight.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }
  private MiniPlanConfirmSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match the base constructor. Each index matches sViewsWithIds, for
    // example slot 33 is btnCancel.
    super(bindingComponent, root, 0
      , (NestedScrollView) bindings[0]
      , (RobotoMediumTextView) bindings[33]
      , (RobotoMediumTextView) bindings[31]
      , (Group) bindings[26]
      , (ConstraintLayout) bindings[15]
      , (ConstraintLayout) bindings[21]
      , (Guideline) bindings[20]
      , (Guideline) bindings[34]
      , (Guideline) bindings[25]
      , (Guideline) bindings[12]
      , (Guideline) bindings[35]
      , (AppCompatImageView) bindings[7]
      , (ImageView) bindings[16]
      , (ImageView) bindings[22]
      , (LinearLayout) bindings[30]
      , (LinearLayout) bindings[8]
      , (RobotoLightTextView) bindings[32]
      , (View) bindings[13]
      , (View) bindings[27]
      , (View) bindings[17]
      , (RobotoRegularTextView) bindings[2]
      , (RobotoRegularTextView) bindings[5]
      , (RobotoRegularTextView) bindings[18]
      , (RobotoMediumTextView) bindings[19]
      , (RobotoRegularTextView) bindings[23]
      , (RobotoMediumTextView) bindings[24]
      , (RobotoBoldTextView) bindings[6]
      , (RobotoBoldTextView) bindings[1]
      , (RobotoRegularTextView) bindings[9]
      , (RobotoRegularTextView) bindings[10]
      , (RobotoMediumTextView) bindings[3]
      , (RobotoBoldTextView) bindings[28]
      , (RobotoRegularTextView) bindings[29]
      , (RobotoBoldTextView) bindings[14]
      , (RobotoRegularTextView) bindings[11]
      , (RobotoMediumTextView) bindings[4]
      );
    // Clears the binding tags that mapBindings used to find these views, so the tags do not stay
    // attached to the views.
    this.bottomSheetaob.setTag(null);
    this.txtMPDiscount.setTag(null);
    this.txtMsgNote.setTag(null);
    this.txtPlanName.setTag(null);
    this.txtPriceValue.setTag(null);
    this.txtValidityValue.setTag(null);
    setRootTag(root);
    // Forces a first binding pass, so the views show the current (initially null) PlanInfo even if
    // setPlanInfo is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 2 rather than OR-ing it in, but any pending 0x1 bit is covered anyway, because
        // executeBindings tests both bits with the same 0x3 mask.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered (_localFieldCount is 0), so there
    // is nothing to react to here.
    return false;
  }

  @Override
  public void setPlanInfo(@Nullable PlanInfo PlanInfo) {
    this.mPlanInfo = PlanInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same variable id that setVariable checks for, so observers of that property hear
    // the change before the rebind runs.
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id is ignored and false is returned, which tells the caller this layout has no
    // such variable.
    if (49 == variableId) {
      setPlanInfo((PlanInfo) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags in one locked step. A setPlanInfo that arrives during this pass
    // sets a fresh bit and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String perDayPlanRateValue = null;
    String planNameValue = null;
    String discountValue = null;
    String validityMonthsValue = null;
    String perMonthPlanRateValue = null;
    PlanInfo planInfo = mPlanInfo;

    // With flags 0x1 (setter) or 0x2 (invalidateAll), 0x1 & 0x3 or 0x2 & 0x3 is non-zero, so all
    // five values are reread. When planInfo is null they stay null and are still passed on below.
    if ((dirtyFlags & 0x3L) != 0) {
        if (planInfo != null) {
          // read planInfo.perDayPlanRate
          perDayPlanRateValue = planInfo.getPerDayPlanRate();
          // read planInfo.planName
          planNameValue = planInfo.getPlanName();
          // read planInfo.discount
          discountValue = planInfo.getDiscount();
          // read planInfo.validityMonths
          validityMonthsValue = planInfo.getValidityMonths();
          // read planInfo.perMonthPlanRate
          perMonthPlanRateValue = planInfo.getPerMonthPlanRate();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      PlanDetailsResponseKt.addDiscountPercentage(this.txtMPDiscount, discountValue);
      // The same two plan rates also go to txtPriceValue below, with only the first boolean
      // argument different.
      PlanDetailsResponseKt.addPlanRate(this.txtMsgNote, true, true, perDayPlanRateValue, perMonthPlanRateValue);
      TextViewBindingAdapter.setText(this.txtPlanName, planNameValue);
      PlanDetailsResponseKt.addPlanRate(this.txtPriceValue, false, true, perDayPlanRateValue, perMonthPlanRateValue);
      PlanDetailsResponseKt.validityMonth(this.txtValidityValue, validityMonthsValue);
    }
  }
}
