/*
 * Wraps an inflated checkbox list item whose layout declares no variables. The public constructor
 * has ViewDataBinding.mapBindings collect the root and eight child views into a nine-slot array.
 * The private constructor casts each slot, passes it to the abstract parent, and ends by marking
 * the binding dirty. A single dirty-flag field, guarded by locking on this, links invalidateAll,
 * hasPendingBindings and executeBindings; with nothing to bind, executeBindings only clears that
 * flag.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ItemCheckboxAddtoolsBindingImpl extends ItemCheckboxAddtoolsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array, leaving slot 0 for the root.
     * Every slot number here must match the cast and argument order in the private constructor;
     * for example R.id.barrier at 3 becomes the Barrier argument.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkBox, 1);
        sViewsWithIds.put(R.id.viewTop, 2);
        sViewsWithIds.put(R.id.barrier, 3);
        sViewsWithIds.put(R.id.textTitle, 4);
        sViewsWithIds.put(R.id.textComing, 5);
        sViewsWithIds.put(R.id.textPrice, 6);
        sViewsWithIds.put(R.id.textDesc, 7);
        sViewsWithIds.put(R.id.viewBottom, 8);
    }

    /**
     * Starts at -1 (all bits set) so the binding reports pending work before its first
     * executeBindings; 1 means invalidated and 0 means up to date.
     */
    private long mDirtyFlags = -1L;

    public ItemCheckboxAddtoolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCheckboxAddtoolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[3]
            , (CheckBox) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RobotoRegularTextView) bindings[5]
            , (RobotoRegularTextView) bindings[7]
            , (RobotoBoldTextView) bindings[6]
            , (RobotoBoldTextView) bindings[4]
            , (View) bindings[8]
            , (View) bindings[2]
        );
        this.constraintMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
