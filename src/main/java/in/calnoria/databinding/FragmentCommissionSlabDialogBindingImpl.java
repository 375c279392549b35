/*
 * Wires the commission slab dialog layout to its binding. A static table gives each view ID a
 * slot, and the constructor maps the inflated tree into an 8-slot array, hands slots 1 to 7 to the
 * superclass fields and keeps slot 0 as the root LinearLayout. The two plan variables are only
 * stored and no view is updated from them, so executeBindings just clears the dirty state that
 * invalidateAll raises.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.prefferedplan.model.PlanBannerDetails;
import spice.mudra.prefferedplan.model.PlanDate;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public class FragmentCommissionSlabDialogBindingImpl extends FragmentCommissionSlabDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the casts in the private constructor. Slot 0 is left for
        // the root, which is why the array passed to mapBindings has 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.imgClose, 2);
        sViewsWithIds.put(R.id.table_heading_layout, 3);
        sViewsWithIds.put(R.id.txtHeading1, 4);
        sViewsWithIds.put(R.id.txtHeading2, 5);
        sViewsWithIds.put(R.id.recyclerSpecialPlan, 6);
        sViewsWithIds.put(R.id.btnOkay, 7);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentCommissionSlabDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCommissionSlabDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RobotoMediumTextView) bindings[7]
            , (AppCompatImageView) bindings[2]
            , (RecyclerView) bindings[6]
            , (TableLayout) bindings[3]
            , (RobotoBoldTextView) bindings[4]
            , (RobotoBoldTextView) bindings[5]
            , (RobotoMediumTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // setRootTag then records this binding on the root view, where DataBindingUtil.getBinding
        // looks it up.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations in a row
        // lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, means executeBindings has not
            // run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no field is observed and no change
        // notification can mark this binding dirty.
        return false;
    }

    @Override
    public void setPlanBannerDetails(@Nullable PlanBannerDetails planBannerDetails) {
        // Stores the value only: no dirty bit is set and no rebind is requested.
        this.mPlanBannerDetails = planBannerDetails;
    }
    @Override
    public void setPlanDate(@Nullable PlanDate planDate) {
        this.mPlanDate = planDate;
    }

    // 47: planDate, 46: planBannerDetails
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so a caller can tell the variable was not accepted. A matching
        // id with an object of the wrong type throws ClassCastException at the cast.
        if (47 == variableId) {
            setPlanDate((PlanDate) variable);
        }
        else if (46 == variableId) {
            setPlanBannerDetails((PlanBannerDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags. After this, hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
