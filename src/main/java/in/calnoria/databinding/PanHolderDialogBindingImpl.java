/*
 * Concrete binding for pan_holder_dialog that finds nine views by id in an inflated tree, passes
 * them to the abstract parent, and tracks a single dirty flag. The layout binds no variables or
 * observed fields, so executeBindings only clears the flag and setVariable stores nothing.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class PanHolderDialogBindingImpl extends PanHolderDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings builds. Slot 0 is kept for
        // the root, so the ids fill slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textGetStarted, 1);
        sViewsWithIds.put(R.id.aadharImg, 2);
        sViewsWithIds.put(R.id.textReceived, 3);
        sViewsWithIds.put(R.id.constraintInner, 4);
        sViewsWithIds.put(R.id.guideLine, 5);
        sViewsWithIds.put(R.id.textAdharNo, 6);
        sViewsWithIds.put(R.id.textNameValue, 7);
        sViewsWithIds.put(R.id.textCancel, 8);
        sViewsWithIds.put(R.id.textConfirm, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PanHolderDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 is the root plus the nine ids above. For example, R.id.textCancel maps
        // to slot 8, which the private constructor casts and passes on as textCancel.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PanHolderDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[9]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // This clears the tag on the root view that the mapping step used to find it. setRootTag
        // then stores this binding on root so the binding can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The lock keeps reads and writes of mDirtyFlags consistent across threads.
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
}
