/*
 * Fills one plan item from a PlanInfo. setPlanInfo records the plan and a dirty bit, and the
 * scheduled executeBindings reads six plan values and passes them to text and styling adapters.
 * Two flag bits share one long: 0x1 for a new plan and 0x2 for a full invalidation. Either bit
 * triggers the same refresh of all six views. The flags are read and written under the binding's
 * own lock, so a plan set while a pass runs leaves a bit for the next pass.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.miniplans.model.PlanInfo;

public class MiniplanVoicePlanItemBindingImpl extends MiniplanVoicePlanItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the buy button is located by id. Slots 1 to 6 hold the views that carry expressions,
    // and mapBindings finds those through their binding tags.
    sViewsWithIds.put(R.id.btnBuyNow, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public MiniplanVoicePlanItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root at 0, six expression views at 1 to 6, and the button at 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MiniplanVoicePlanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
        , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
        , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
        );
    // Each view found through its binding tag has that tag cleared once mapping is done, the root
    // included.
    this.constraintMain.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtActive.setTag(null);
    this.txtMPDiscount.setTag(null);
    this.txtMPPlanName.setTag(null);
    this.txtMPPrice.setTag(null);
    this.txtRecommended.setTag(null);
    setRootTag(root);
    // Sets the 0x2 bit, so the first pass refreshes every view even with no plan given; planInfo
    // is then null and each adapter receives null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void setPlanInfo(@Nullable PlanInfo PlanInfo) {
    // The field is written before the dirty bit is set, so the pass scheduled below reads the new
    // plan.
    this.mPlanInfo = PlanInfo;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // 49 is the same id that setVariable routes to this setter; observers of the binding's
    // properties get a change event for it.
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Flags are copied and zeroed in one locked step. A setPlanInfo that arrives after the copy
    // sets a fresh bit and schedules another pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    spice.mudra.miniplans.model.PlanInfo planInfo = mPlanInfo;
    java.lang.String planInfoPerDayPlanRate = null;
    java.lang.String planInfoPerMonthPlanRate = null;
    java.lang.String planInfoIsRecommended = null;
    java.lang.String planInfoDiscount = null;
    java.lang.String planInfoIsActive = null;
    java.lang.String planInfoPlanName = null;

    // Mask 0x3 covers both bits. After setPlanInfo the flags are 0x1, and 0x1 & 0x3 = 1; after
    // invalidateAll they are 0x2, and 0x2 & 0x3 = 2; both enter. With a null plan all six strings
    // stay null.
    if ((dirtyFlags & 0x3L) != 0) {

                // isRecommended and isActive are stored as strings here, not booleans, and reach
                // the adapters unchanged.
                if (planInfo != null) {
                    // read planInfo.perDayPlanRate
                    planInfoPerDayPlanRate = planInfo.getPerDayPlanRate();
                    // read planInfo.perMonthPlanRate
                    planInfoPerMonthPlanRate = planInfo.getPerMonthPlanRate();
                    // read planInfo.isRecommended
                    planInfoIsRecommended = planInfo.isRecommended();
                    // read planInfo.discount
                    planInfoDiscount = planInfo.getDiscount();
                    // read planInfo.isActive
                    planInfoIsActive = planInfo.isActive();
                    // read planInfo.planName
                    planInfoPlanName = planInfo.getPlanName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The background takes both the recommended and the active value. The plan rate adapter
        // takes both the per-day and per-month rates, along with two fixed boolean arguments.
        spice.mudra.prefferedplan.model.PlanDetailsResponseKt.addBackground(this.constraintMain, planInfoIsRecommended, planInfoIsActive);
        spice.mudra.prefferedplan.model.PlanDetailsResponseKt.addActivePlan(this.txtActive, planInfoIsActive);
        spice.mudra.prefferedplan.model.PlanDetailsResponseKt.addDiscountPercentage(this.txtMPDiscount, planInfoDiscount);
        // TextViewBindingAdapter.setText returns early when the new text matches the current one,
        // so rebinding the same plan leaves the name view untouched.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMPPlanName, planInfoPlanName);
        spice.mudra.prefferedplan.model.PlanDetailsResponseKt.addPlanRate(this.txtMPPrice, false, true, planInfoPerDayPlanRate, planInfoPerMonthPlanRate);
        spice.mudra.prefferedplan.model.PlanDetailsResponseKt.recommendedVisibility(this.txtRecommended, planInfoIsRecommended);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): planInfo
      flag 1 (0x2L): null
    flag mapping end*/
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than 49 returns false and changes nothing. For 49 the value must be a PlanInfo
    // or null, or the cast throws ClassCastException.
    if (49 == variableId) {
      setPlanInfo((spice.mudra.miniplans.model.PlanInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}
