/*
 * Binds a VipPlans object to the plan amount and duration texts. setVipPlans or setVariable with
 * id 78 stores the plans, sets bit 0 and requests a rebind. invalidateAll sets the flags to 2.
 * executeBindings clears the flags under the lock. When either bit was set, it reads the duration
 * and the discounted amount, using null for both when the plans are null. The amount goes through
 * addPlanAmount and the duration through the library's TextViewBindingAdapter.setText. The heading
 * row and the RecyclerView are only located and exposed.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.calnoria.R;

import spice.mudra.vip.model.VipPlanDetailsResponseKt;

public class VipSppFeatureValueLayoutBindingImpl extends VipSppFeatureValueLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The heading row goes to slot 3 and the list to slot 4 by id. The root and the two texts
        // fill slots 0 to 2 by tag.
        sViewsWithIds.put(R.id.constraintPlanHeading, 3);
        sViewsWithIds.put(R.id.rvPlanVip, 4);
    }

    // bit 0: vipPlans changed, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public VipSppFeatureValueLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: three views found by tag plus two found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VipSppFeatureValueLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[1]
            , (spice.mudra.utils.RobotoLightTextView) bindings[2]
            );
        // Tags are cleared only on the views located by tag. The root is llMain here.
        this.llMain.setTag(null);
        this.txtVipPlanAmount.setTag(null);
        this.txtVipPlanDuration.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bit 0. Bit 1 still passes the 0x3 mask, so everything is
                // rebound.
                mDirtyFlags = 2L;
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
        // With 0 local fields, no observable field exists to trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Any other id leaves mVipPlans as it is and returns false.
        if (78 == variableId) {
            setVipPlans((spice.mudra.vip.model.VipPlans) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVipPlans(@Nullable spice.mudra.vip.model.VipPlans VipPlans) {
        this.mVipPlans = VipPlans;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires property 78, the same id that setVariable accepts.
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen in one locked block, so a setVipPlans during the
            // pass re-marks the flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These start as null, so null plans reach both setters as null texts.
        java.lang.String vipPlansDuration = null;
        java.lang.String vipPlansDiscountedAmount = null;
        spice.mudra.vip.model.VipPlans vipPlans = mVipPlans;

        if ((dirtyFlags & 0x3L) != 0) {
                if (vipPlans != null) {
                    // read vipPlans.duration
                    vipPlansDuration = vipPlans.getDuration();
                    // read vipPlans.discountedAmount
                    vipPlansDiscountedAmount = vipPlans.getDiscountedAmount();
                }
        }
        // This uses the same mask as above, so the setters run exactly when the values were read.
        // For example, flags 2 after invalidateAll rebind both texts.
        if ((dirtyFlags & 0x3L) != 0) {
            VipPlanDetailsResponseKt.addPlanAmount(this.txtVipPlanAmount, vipPlansDiscountedAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVipPlanDuration, vipPlansDuration);
        }
    }
}
