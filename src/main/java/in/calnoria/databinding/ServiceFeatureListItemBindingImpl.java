/*
 * Concrete binding for the feature-list row: it finds the layout's views, keeps a dirty-flag word,
 * and copies the variant, packs and one-time cost of the current SPPlanDetails into three views on
 * each pass. setPlanDetail and invalidateAll set bits under the object lock and call
 * requestRebind. executeBindings later takes and clears the bits under the same lock, then writes
 * the views. Both bits share one mask, so any change rewrites all three views together.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.calnoria.R;

import spice.mudra.servicepacks.model.SPPlanDetails;

public class ServiceFeatureListItemBindingImpl extends ServiceFeatureListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id that has no binding expression to its slot in the bindings array,
        // starting at 4. Slots 0 to 3 hold the root and the three bound text views, which
        // mapBindings finds by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintHeader, 4);
        sViewsWithIds.put(R.id.constraintHeaderValue, 5);
        sViewsWithIds.put(R.id.txPacks, 6);
        sViewsWithIds.put(R.id.txtVariantHeader, 7);
        sViewsWithIds.put(R.id.txtOTCHeader, 8);
        sViewsWithIds.put(R.id.txtAddHeader, 9);
        sViewsWithIds.put(R.id.constraintDetails, 10);
        sViewsWithIds.put(R.id.constraintValue, 11);
        sViewsWithIds.put(R.id.txtActive, 12);
        sViewsWithIds.put(R.id.relAddValueCheck, 13);
        sViewsWithIds.put(R.id.txtAddValueCheck, 14);
        sViewsWithIds.put(R.id.space1, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ServiceFeatureListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot for each index from 0 to 15 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ServiceFeatureListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable fields are watched, then hands each slot to
        // the matching base field. The order must match the base constructor's parameters; for
        // example, slot 1 is txPacksValue and slot 2 is txtVariantValue.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[15]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the root and the bound views, since they were needed only to
        // locate the views. setRootTag then stores this binding on the root so it can be retrieved
        // from that view.
        this.mboundView0.setTag(null);
        this.txPacksValue.setTag(null);
        this.txtOTCValue.setTag(null);
        this.txtVariantValue.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views reflect the initial, possibly null, plan detail.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x2 rather than OR-ing it in. executeBindings tests
                // against 0x3, so it treats this the same as a plan-detail change.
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
        // 48 is the only id this binding accepts. Any other id returns false so the caller knows
        // the variable is not part of this layout, and a value of the wrong type fails at the
        // cast.
        if (48 == variableId) {
            setPlanDetail((SPPlanDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void setPlanDetail(@Nullable SPPlanDetails PlanDetail) {
        this.mPlanDetail = PlanDetail;
        synchronized(this) {
            // Sets bit 0x1 under the lock because executeBindings may be reading the flags. The
            // field is written first so the next pass sees the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags in one locked step. A setter that runs during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.servicepacks.model.SPPlanDetails planDetail = mPlanDetail;
        java.lang.String planDetailVariant = null;
        java.lang.String planDetailPacks = null;
        java.lang.Integer planDetailOneTimeCost = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null plan detail all three locals stay null and are still written, so the
                // views get null instead of keeping the previous plan's values.
                if (planDetail != null) {
                    planDetailVariant = planDetail.getVariant();
                    planDetailPacks = planDetail.getPacks();
                    planDetailOneTimeCost = planDetail.getOneTimeCost();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.txPacksValue, planDetailPacks);
            // The one-time cost is a nullable Integer and goes to addOneTimeCost rather than
            // setText, so that helper decides how it is shown.
            spice.mudra.servicepacks.model.ServicePacksResponseKt.addOneTimeCost(this.txtOTCValue, planDetailOneTimeCost);
            TextViewBindingAdapter.setText(this.txtVariantValue, planDetailVariant);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): planDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
