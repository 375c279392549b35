/*
 * Fills the upcoming-charge row from a PlanDate: k goes to txtCurrentPlanExpiry and v goes to
 * txtCurrentPlanExpiryValue. The constructor maps six slots, clears tags on the root and the two
 * text views, and marks everything dirty so a first pass runs. setPlanDate stores the value, sets
 * bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the lock, reads a
 * snapshot of the field, and writes both texts when bit 0x1 or 0x2 is set.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.prefferedplan.model.PlanDate;

public class PlanUpcomingchargesItemBindingImpl extends PlanUpcomingchargesItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = 
    null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the three views without data are mapped by id, in slots 3 to 5. The root (slot 0)
        // and the two bound text views (slots 1 and 2) are found by tag.
        sViewsWithIds.put(R.id.imgCurrentPlanExpiry, 3);
        sViewsWithIds.put(R.id.timelineOne, 4);
        sViewsWithIds.put(R.id.guidelineCharges, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PlanUpcomingchargesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, numbered 0 to 5, one more than the highest mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlanUpcomingchargesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtCurrentPlanExpiry.setTag(null);
        this.txtCurrentPlanExpiryValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the catch-all bit; together with the variable bit it makes up the 0x3L
                // mask checked in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 is the only id accepted; any other id returns false and leaves mPlanDate unchanged.
        if (47 == variableId) {
            setPlanDate((PlanDate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanDate(@Nullable PlanDate PlanDate) {
        // The field is written before the bit, so the pass that the bit triggers sees the new
        // value.
        this.mPlanDate = PlanDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn that property 47 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock: a setter that runs during the pass sets a new bit
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.prefferedplan.model.PlanDate planDate = mPlanDate;
        java.lang.String planDateV = null;
        java.lang.String planDateK = null;

        // The mask 0x3L is the variable bit 0x1 OR the catch-all bit 0x2. After only
        // invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so both texts are rewritten from
        // whatever mPlanDate holds.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null PlanDate leaves both strings null, so both views receive null text
                // instead of throwing.
                if (planDate != null) {
                    // read planDate.v
                    planDateV = planDate.getV();
                    // read planDate.k
                    planDateK = planDate.getK();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCurrentPlanExpiry, planDateK);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCurrentPlanExpiryValue, planDateV);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): planDate
        flag 1 (0x2L): null
    flag mapping end*/
}
