/*
 * Concrete binding for the success layout. It finds all six child views by id, passes them to the
 * superclass, and has no data to bind. Its single dirty bit is set by invalidateAll and cleared by
 * executeBindings, so hasPendingBindings is true only between a rebind request and the next pass.
 * setVariable accepts any id without storing anything.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class PlanConfirmSuccessBindingImpl extends PlanConfirmSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = 
    null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_glitter, 1);
        sViewsWithIds.put(R.id.cl_milestone_achieve, 2);
        sViewsWithIds.put(R.id.img_win, 3);
        sViewsWithIds.put(R.id.txt_greeting, 4);
        sViewsWithIds.put(R.id.txtMsg, 5);
        sViewsWithIds.put(R.id.btn_okay, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PlanConfirmSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: slot 0 is the root, and slots 1 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlanConfirmSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass parameters: button from slot 6, container from slot
        // 2, glitter image from slot 1, win image from slot 3, greeting from slot 4 and message
        // from slot 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id, including ids the layout does not declare, and the passed
            // value is discarded.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on data, so the pass only clears the bit that made
            // hasPendingBindings return true.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
