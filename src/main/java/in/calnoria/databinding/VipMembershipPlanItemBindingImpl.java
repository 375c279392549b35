/*
 * Wires a membership-plan item's views to a VipPlans object. The constructor maps eleven view
 * slots. The dirty mask (0x1 for the plan, 0x2 for a full refresh) decides whether executeBindings
 * reads the plan. Four plan strings are read: duration, showAddressFlag, discountedAmount and
 * name. One flag drives the visibility of two views, the name goes straight into the heading, and
 * the amount and duration pass through formatting helpers in VipPlanDetailsResponseKt. Reading and
 * clearing the mask happen under the object lock; view updates happen outside it.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class VipMembershipPlanItemBindingImpl extends VipMembershipPlanItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five views carry ids but no expressions, so they take slots 6 to 10, after the
        // root (0) and the bound views (1 to 5).
        sViewsWithIds.put(R.id.imgMiniMatm, 6);
        sViewsWithIds.put(R.id.imgVipSmall, 7);
        sViewsWithIds.put(R.id.guildLineVip1, 8);
        sViewsWithIds.put(R.id.guildLineVip2, 9);
        sViewsWithIds.put(R.id.btnBuyNow, 10);
    }

    public VipMembershipPlanItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 11 slots, matching the highest index (10) that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VipMembershipPlanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // constraintMain is bindings[0], the root of the item itself.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            );
        this.constraintMain.setTag(null);
        this.gpVipSmall.setTag(null);
        this.imgVip.setTag(null);
        this.txtHeading.setTag(null);
        this.txtPlanPrice.setTag(null);
        this.txtValidity.setTag(null);
        setRootTag(root);
        // Queues the first bind; a plan-less item still passes null strings to every helper.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 check, so all five targets refresh.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 77 matches the id sent by notifyPropertyChanged in setVipPlan.
        if (77 == variableId) {
            setVipPlan((spice.mudra.vip.model.VipPlans) variable);
        }
        else {
            // An unknown id is reported as not set rather than ignored silently.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipPlan(@Nullable spice.mudra.vip.model.VipPlans VipPlan) {
        this.mVipPlan = VipPlan;
        synchronized(this) {
            // The OR preserves a pending full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset together; a setVipPlan call during the pass re-marks the mask for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.vip.model.VipPlans vipPlan = mVipPlan;
        java.lang.String vipPlanDuration = null;
        java.lang.String vipPlanShowAddressFlag = null;
        java.lang.String vipPlanDiscountedAmount = null;
        java.lang.String vipPlanName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // When vipPlan is null, all four locals stay null.
                    if (vipPlan != null) {
                        // read vipPlan.duration
                        vipPlanDuration = vipPlan.getDuration();
                        // read vipPlan.showAddressFlag
                        vipPlanShowAddressFlag = vipPlan.getShowAddressFlag();
                        // read vipPlan.discountedAmount
                        vipPlanDiscountedAmount = vipPlan.getDiscountedAmount();
                        // read vipPlan.name
                        vipPlanName = vipPlan.getName();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same flag string decides both the small-device group and the main image; each
            // helper reads it for its own view.
            spice.mudra.vip.model.VipPlanDetailsResponseKt.isMiniDeviceVisible(this.gpVipSmall, vipPlanShowAddressFlag);
            spice.mudra.vip.model.VipPlanDetailsResponseKt.isVipDeviceVisible(this.imgVip, vipPlanShowAddressFlag);
            // The library setter skips the update when the new text equals what the view already
            // shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeading, vipPlanName);
            spice.mudra.vip.model.VipPlanDetailsResponseKt.addPlanAmount(this.txtPlanPrice, vipPlanDiscountedAmount);
            // The duration string is passed unformatted; the helper builds the validity text from
            // it.
            spice.mudra.vip.model.VipPlanDetailsResponseKt.addPlanForDuration(this.txtValidity, vipPlanDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipPlan
        flag 1 (0x2L): null
    flag mapping end*/
}
