/*
 * Concrete binding for fragment_edit_customers. A static id-to-slot table lets
 * ViewDataBinding.mapBindings collect the root and five views into a six-element array in one tree
 * walk, and the private constructor casts those slots into the parent's fields. With no
 * expressions or variables, the dirty flag only tracks whether a rebind was requested:
 * invalidateAll sets bit 0 and schedules a pass, and executeBindings just clears it.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class FragmentEditCustomersBindingImpl extends FragmentEditCustomersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Indices start at 1 because 0 is the root, and each index must agree with the cast in the
        // private constructor; for example, buttonProceed is put at 5 and read back from
        // bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.textMessagePreview, 1);
        sViewsWithIds.put(in.calnoria.R.id.viewMain, 2);
        sViewsWithIds.put(in.calnoria.R.id.checkBox, 3);
        sViewsWithIds.put(in.calnoria.R.id.recyclerMain, 4);
        sViewsWithIds.put(in.calnoria.R.id.buttonProceed, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentEditCustomersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEditCustomersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order rather than slot order, which
        // is why the indices run 5, 3, 4, 1, 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // The cast expects the layout's root element to be a ConstraintLayout and throws
        // ClassCastException otherwise.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, replacing the all-ones value with 0x1 and
        // scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * No fields are observed, so no field change asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    /**
     * No variables are declared; any id is reported as set and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    /**
     * There is nothing to evaluate; clearing the flags ends the pending state that
     * hasPendingBindings reports.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
