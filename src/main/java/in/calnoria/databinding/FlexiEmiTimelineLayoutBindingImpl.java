/*
 * Builds the concrete binding for flexi_emi_timeline_layout. A static table assigns fourteen view
 * ids to slots 1–14, and mapBindings fills a fifteen-slot array from the root. The constructor
 * passes those views to FlexiEmiTimelineLayoutBinding in that class's parameter order, keeping
 * slot 0 as the root ConstraintLayout. With no variables or expressions, executeBindings only
 * clears the flag that invalidateAll sets.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FlexiEmiTimelineLayoutBindingImpl extends FlexiEmiTimelineLayoutBinding {

    /**
     * Null because no included layouts are bound as nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are array slots starting at 1, since slot 0 belongs to the root; the
        // constructor's indexes must match these entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgCurrentPlanExpiry, 1);
        sViewsWithIds.put(R.id.txtPaidUpfront, 2);
        sViewsWithIds.put(R.id.txtPaidUpfrontValue, 3);
        sViewsWithIds.put(R.id.txtPaidUpForDay, 4);
        sViewsWithIds.put(R.id.timelineOne, 5);
        sViewsWithIds.put(R.id.imgPayRemain, 6);
        sViewsWithIds.put(R.id.txtPayRemaining, 7);
        sViewsWithIds.put(R.id.txtPayRemainingValue, 8);
        sViewsWithIds.put(R.id.txtPayAfter, 9);
        sViewsWithIds.put(R.id.guidelineCharges, 10);
        sViewsWithIds.put(R.id.txtPaidUpDate, 11);
        sViewsWithIds.put(R.id.txtValidTill, 12);
        sViewsWithIds.put(R.id.txtRemainDate, 13);
        sViewsWithIds.put(R.id.txtNextDate, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FlexiEmiTimelineLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus the fourteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FlexiEmiTimelineLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; guidelineCharges is
        // passed first but comes from slot 10. Each cast must match the view's class in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overrides the all-bits initial flag with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; this bit stays set until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing anything, since there is no variable field.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; with zero local fields, no observable change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on data, so resetting the flag is all that executing bindings does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
