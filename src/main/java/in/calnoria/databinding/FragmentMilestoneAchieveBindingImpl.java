/*
 * Concrete binding for fragment_milestone_achieve. It resolves views by id and casts them into the
 * parent's fields. mapBindings is sized to 12: slot 0 holds the root ConstraintLayout, and slots 1
 * to 11 follow the id table. The binding has no variables or observed fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty flag.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FragmentMilestoneAchieveBindingImpl extends FragmentMilestoneAchieveBinding {

    /**
     * Null, meaning no included layouts are bound by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers pair each id with a constructor cast and must stay in 1..11. For example,
        // R.id.img_glitter goes to slot 1 and becomes imgGlitter, and R.id.guideline2 goes to slot
        // 11, the last entry of the 12-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_glitter, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.cl_milestone_achieve, 3);
        sViewsWithIds.put(R.id.img_bullseye, 4);
        sViewsWithIds.put(R.id.txt_milestone_achieve, 5);
        sViewsWithIds.put(R.id.txt_cashback, 6);
        sViewsWithIds.put(R.id.step_stager, 7);
        sViewsWithIds.put(R.id.stag1, 8);
        sViewsWithIds.put(R.id.stag2, 9);
        sViewsWithIds.put(R.id.img_close, 10);
        sViewsWithIds.put(R.id.guideline2, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMilestoneAchieveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 counts the root plus eleven mapped ids. This number and the largest slot in
        // sViewsWithIds must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMilestoneAchieveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. Arguments follow the parent's order, so slot 3
        // (clMilestoneAchieve) comes first and slot 5 (txtMilestoneAchieve) last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (spice.mudra.gmspice.stagestepper.SequenceStep) bindings[8]
            , (spice.mudra.gmspice.stagestepper.SequenceStep) bindings[9]
            , (spice.mudra.gmspice.stagestepper.SequenceLayout) bindings[7]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag used during mapping, then setRootTag records this binding on the
        // root for later bind lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the scheduled executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the lone dirty bit 0x1; either value
                // reads as pending.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
