/*
 * Implements the plan heading binding. setVipPlans stores the plan, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later reads the plan's name, actual amount and duration and
 * writes them into the three text views. invalidateAll sets bit 0x2 instead, and the 0x3 mask
 * catches it too, so a full refresh and a new plan take the same path. The flag is read and
 * cleared under the instance lock, while the view updates run outside it.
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

import spice.mudra.vip.model.VipPlans;

public class VipPlanFeatureHeadingItemBindingImpl extends VipPlanFeatureHeadingItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the inner heading container needs an id entry. mapBindings finds the root and the three
    // text views through their binding tags, filling slots 0 to 3.
    sViewsWithIds.put(R.id.constraintPlanHeading, 4);
  }

  private long mDirtyFlags = -1;

  @NonNull
  private final ConstraintLayout mboundView0;

  public VipPlanFeatureHeadingItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private VipPlanFeatureHeadingItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[4], (spice.mudra.utils.RobotoBoldTextView) bindings[1], (spice.mudra.utils.RobotoMediumTextView) bindings[2], (spice.mudra.utils.RobotoLightTextView) bindings[3]
        );
    // The root ConstraintLayout is kept privately, because the superclass exposes the LinearLayout
    // in slot 4 as constraintPlanHeading instead.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtVipPlan.setTag(null);
    this.txtVipPlanAmount.setTag(null);
    this.txtVipPlanDuration.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String mVipPlansDuration = null;
    java.lang.String mVipPlansName = null;
    java.lang.String mVipPlansActualAmount = null;
    spice.mudra.vip.model.VipPlans mVipPlans = this.mVipPlans;
    // Example: after the constructor, dirtyFlags is 2, and 2 & 3 is 2, so the plan is read. With
    // mVipPlans still null, all three strings stay null.
    if ((dirtyFlags & 0x3L) != 0) {

            if (mVipPlans != null) {
                // read mVipPlans.duration
                mVipPlansDuration = mVipPlans.getDuration();
                // read mVipPlans.actualAmount
                mVipPlansActualAmount = mVipPlans.getActualAmount();
                // read mVipPlans.name
                mVipPlansName = mVipPlans.getName();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVipPlan, mVipPlansName);
        // The amount is not set as plain text; it is passed through addPlanAmount together with
        // the text view.
        spice.mudra.vip.model.VipPlanDetailsResponseKt.addPlanAmount(this.txtVipPlanAmount, mVipPlansActualAmount);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVipPlanDuration, mVipPlansDuration);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    // 78 is the same id that setVipPlans announces. Any other id returns false, so the caller
    // knows the variable was not handled.
    if (78 == variableId) {
        setVipPlans((spice.mudra.vip.model.VipPlans) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVipPlans(@Nullable VipPlans VipPlans) {
    this.mVipPlans = VipPlans;
    synchronized(this) {
        // OR-ing keeps a pending invalidateAll bit, so setting a plan while a full refresh is
        // outstanding does not lose that refresh.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }

}
