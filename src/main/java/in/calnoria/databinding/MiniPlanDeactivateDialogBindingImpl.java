/*
 * Concrete binding for the deactivate dialog layout; it finds eleven id-bearing views plus the
 * root ConstraintLayout and hands them to the superclass constructor. setVariable routes ids 47
 * and 46 to setters that only store the PlanDate or PlanBannerDetails. executeBindings writes
 * nothing to any view and only clears mDirtyFlags, so the variables are held but not rendered by
 * this class.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.prefferedplan.model.PlanBannerDetails;
import spice.mudra.prefferedplan.model.PlanDate;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class MiniPlanDeactivateDialogBindingImpl extends MiniPlanDeactivateDialogBinding  {

    /**
     * Null means the layout declares no include tags, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a resource id to its slot in the bindings array; slot 0 is not listed
        // because the constructor reads it as the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgDeactivate, 1);
        sViewsWithIds.put(R.id.txtDATitle, 2);
        sViewsWithIds.put(R.id.txtDAMsg, 3);
        sViewsWithIds.put(R.id.txtSelectReason, 4);
        sViewsWithIds.put(R.id.recyclerReason, 5);
        sViewsWithIds.put(R.id.llReasons, 6);
        sViewsWithIds.put(R.id.remarks, 7);
        sViewsWithIds.put(R.id.btnDeactivateVoice, 8);
        sViewsWithIds.put(R.id.btnKeepVoice, 9);
        sViewsWithIds.put(R.id.guidelineLeft, 10);
        sViewsWithIds.put(R.id.guidelineRight, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public MiniPlanDeactivateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 covers the root at index 0 plus the eleven id entries at indexes 1
        // through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MiniPlanDeactivateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are watched, which is why
        // onFieldChange returns false. Casts follow the superclass parameter order, not index
        // order; for example bindings[8] is passed first, in the btnDeactivateVoice position.
        super(bindingComponent, root, 0
            , (RobotoMediumTextView) bindings[8]
            , (RobotoMediumTextView) bindings[9]
            , (Guideline) bindings[10]
            , (Guideline) bindings[11]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (EditText) bindings[7]
            , (RobotoRegularTextView) bindings[3]
            , (RobotoBoldTextView) bindings[2]
            , (RobotoBoldTextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the binding library used to locate this view during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced; any nonzero value is
                // enough for hasPendingBindings to return true.
                mDirtyFlags = 0x4L;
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
        // Returns false for ids other than 47 and 46; a known id with the wrong object type fails
        // at the cast with a ClassCastException.
        boolean variableSet = true;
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
    public void setPlanDate(@Nullable PlanDate planDate) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mPlanDate = planDate;
    }
    @Override
    public void setPlanBannerDetails(@Nullable PlanBannerDetails planBannerDetails) {
        this.mPlanBannerDetails = planBannerDetails;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated here; the pass just marks everything as bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
