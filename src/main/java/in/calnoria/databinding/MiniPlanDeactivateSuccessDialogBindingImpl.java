/*
 * Concrete binding for the deactivate success dialog: it maps five id-bearing views into slots 1
 * to 5 and the root ConstraintLayout into slot 0, then passes them to the superclass. It declares
 * no variables and watches no observables, so executeBindings only clears the single dirty bit
 * that invalidateAll sets.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class MiniPlanDeactivateSuccessDialogBindingImpl extends MiniPlanDeactivateSuccessDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index order here need not match the superclass parameter order; the constructor reorders
        // by casting each slot.
        sViewsWithIds.put(R.id.cl_milestone_achieve, 1);
        sViewsWithIds.put(R.id.img_success, 2);
        sViewsWithIds.put(R.id.mpSuccessTitle, 3);
        sViewsWithIds.put(R.id.mpMsg, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public MiniPlanDeactivateSuccessDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MiniPlanDeactivateSuccessDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so onFieldChange is never expected to report a change.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (RobotoRegularTextView) bindings[4]
            , (RobotoBoldTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough since there is nothing to track per variable.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variableId as accepted without storing the value.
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
            // Clearing the flags is the whole pass; no view receives data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
