/*
 * Connects the views of plans_timeline-style layout to the fields of PlansTimelineLayoutBinding:
 * the public constructor has mapBindings fill a 22-slot array from the root view and the id table,
 * and the private constructor hands each slot to the parent cast to its widget type. The layout
 * declares no variables or observed fields, so executeBindings writes nothing to the views. The
 * only state is mDirtyFlags, which invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears, all under the object's monitor.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class PlansTimelineLayoutBindingImpl extends PlansTimelineLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take 1 to 21. For example, txtPaidFromDistDate is stored at 21 and later read back
        // from bindings[21] as a bold text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintTimelineFlexi, 1);
        sViewsWithIds.put(R.id.imgCurrentPlanExpiry, 2);
        sViewsWithIds.put(R.id.txtFirstInstallment, 3);
        sViewsWithIds.put(R.id.txtPaidFromDist, 4);
        sViewsWithIds.put(R.id.txtFirstInstallmentValue, 5);
        sViewsWithIds.put(R.id.txtPaidUpForDay, 6);
        sViewsWithIds.put(R.id.timelineOne, 7);
        sViewsWithIds.put(R.id.imgPayRemain, 8);
        sViewsWithIds.put(R.id.txtSecondInstallment, 9);
        sViewsWithIds.put(R.id.txtPaidFromMyWallet, 10);
        sViewsWithIds.put(R.id.txtSecondInstallmentValue, 11);
        sViewsWithIds.put(R.id.guidelineCharges, 12);
        sViewsWithIds.put(R.id.txtPaidUpDate, 13);
        sViewsWithIds.put(R.id.txtValidTill, 14);
        sViewsWithIds.put(R.id.txtRemainDate, 15);
        sViewsWithIds.put(R.id.txtNextDate, 16);
        sViewsWithIds.put(R.id.constraintTimelineOneTime, 17);
        sViewsWithIds.put(R.id.txtPaidFromDistOneTime, 18);
        sViewsWithIds.put(R.id.txtPaidFromDistOneTimeValue, 19);
        sViewsWithIds.put(R.id.guidelineCharges2, 20);
        sViewsWithIds.put(R.id.txtPaidFromDistDate, 21);
    }

    public PlansTimelineLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 22 must exceed the largest slot in the table, 21, or mapBindings would have no
        // place to store that view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PlansTimelineLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields. Each cast must match the view actually found at that id in
        // the layout; a mismatch throws ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[16]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[21]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[18]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[19]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[13]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            );
        // Drops the tag the root layout carried for mapping, now that its slot has been taken.
        this.relTimelineMain.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // There is nothing to push into views, so running the bindings only clears every
                // pending bit.
                mDirtyFlags = 0x0L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough for the single empty binding step; this replaces the all-ones
                // start value from the field initializer.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered, so a change never leads to a rebind.
        return false;
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
