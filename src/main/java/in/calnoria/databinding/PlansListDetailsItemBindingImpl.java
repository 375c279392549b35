/*
 * Binds one PlanPoints item to the txtPlanInfo text view inside a ConstraintLayout row, setting
 * both its text and its strike style. setPlanPoints or setVariable stores the model, marks a dirty
 * bit and requests a rebind. executeBindings later takes and clears those bits under a lock and
 * pushes the values to the view. The dirty bits are the only state shared between the setters and
 * the binding pass, and every write to them happens inside synchronized(this).
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import spice.mudra.prefferedplan.model.PlanPoints;
import spice.mudra.utils.RobotoLightTextView;

public class PlansListDetailsItemBindingImpl extends PlansListDetailsItemBinding  {

    /**
     * No included layouts and no views looked up by resource id are declared for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 means the PlanPoints model changed and 0x2 is set by invalidateAll. Starting at -1L,
     * with all bits set, keeps hasPendingBindings true until the constructor's invalidateAll
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    public PlansListDetailsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated hierarchy into a two-slot array: slot 0 is the root ConstraintLayout
        // and slot 1 is the text view handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PlansListDetailsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RobotoLightTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags on both mapped views, then tags the root with this binding and schedules
        // a full rebind.
        this.mboundView0.setTag(null);
        this.txtPlanInfo.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is recognised. Any other id returns false, so the caller can tell the
        // variable was not taken.
        if (50 == variableId) {
            setPlanPoints((PlanPoints) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanPoints(@Nullable PlanPoints PlanPoints) {
        // The field is written before the dirty bit is set, so a binding pass that sees bit 0x1
        // also sees the new model.
        this.mPlanPoints = PlanPoints;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step. A setter that runs during this pass
            // sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String planPointsIsStrike = null;
        java.lang.String planPointsText = null;
        spice.mudra.prefferedplan.model.PlanPoints planPoints = this.mPlanPoints;

        // Mask 0x3 covers both a model change (0x1) and a full invalidation (0x2). For example,
        // after only setPlanPoints the flags are 0x1, and 0x1 & 0x3 is nonzero, so the view is
        // refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both values stay null and are still passed to the adapters
                // below. This resets the text and the strike state instead of leaving the previous
                // values in place.
                if (planPoints != null) {
                    // read planPoints.isStrike
                    planPointsIsStrike = planPoints.isStrike();
                    // read planPoints.text
                    planPointsText = planPoints.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPlanInfo, planPointsText);
            spice.mudra.prefferedplan.model.PlanDetailsResponseKt.setStrike(this.txtPlanInfo, planPointsIsStrike);
        }
    }
}
