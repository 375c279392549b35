/*
 * Concrete binding for the SPP activated dialog layout. It looks up the root and the five views
 * that carry ids, hands the five to the abstract parent, and records whether a rebind is pending.
 * The layout has no variables and no observed fields, so executeBindings only clears the dirty
 * flag that invalidateAll sets, and hasPendingBindings just reports that flag.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class FragmentSppActivatedDialogBindingImpl extends FragmentSppActivatedDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the
        // root, so the ids take slots 1 to 5 and the array size passed below is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_milestone_achieve,1);
        sViewsWithIds.put(R.id.img_success,2);
        sViewsWithIds.put(R.id.txtTitle,3);
        sViewsWithIds.put(R.id.txtMsg,4);
        sViewsWithIds.put(R.id.btn_confirm,5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to bit 0, and
     * executeBindings clears it to zero.
     */
    private long mDirtyFlags = -1L;

    public FragmentSppActivatedDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSppActivatedDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: btnConfirm reads slot
        // 5 while clMilestoneAchieve reads slot 1. If a slot holds a view of another type, its
        // cast throws during construction.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (RobotoRegularTextView) bindings[4]
                , (RobotoBoldTextView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Tags the root with this binding so a later lookup on the same view can find it, then
        // invalidateAll schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // The lock keeps writes to the flags consistent with hasPendingBindings and invalidateAll,
        // which may run on another thread.
        synchronized(this) {
                mDirtyFlags = 0;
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the lock is not held while the rebind is scheduled.
        requestRebind();
    }
}
