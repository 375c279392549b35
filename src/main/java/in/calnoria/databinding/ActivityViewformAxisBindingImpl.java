/*
 * Concrete binding for activity_viewform_axis that nests the toolbar_spice_axis and
 * loading_new_state layouts as child bindings and accepts one layout variable, a Status. The
 * constructor maps a 5-slot array, registers both children, tags the root and invalidates. After
 * that, invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner act on this
 * binding and on both children. A change reported by a child sets that child's bit in mDirtyFlags,
 * and setVariable hands a Status to setMStatus when the id matches.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;

public class ActivityViewformAxisBindingImpl extends ActivityViewformAxisBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all: the root at 0, toolbar_spice_axis included at 1 and loading_new_state
        // at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_spice_axis", "loading_new_state"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_spice_axis,
                R.layout.loading_new_state});
        // textSaving and recyclerTds follow the includes, at slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textSaving, 3);
        sViewsWithIds.put(R.id.recyclerTds, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityViewformAxisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 5 slots, placing included roots as their child bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityViewformAxisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable fields, one per child. For example, bindings[1] is cast to
        // ToolbarSpiceAxisBinding because the toolbar include was placed at slot 1.
        super(bindingComponent, root, 2
            , (LoadingNewStateBinding) bindings[2]
            , (RecyclerView) bindings[4]
            , (RobotoBoldTextView) bindings[3]
            , (ToolbarSpiceAxisBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each child so that its pending work joins this binding's passes.
        setContainedBinding(this.loadingView);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 and 0x2 are the child-change bits set in onChangeLoadingView and
                // onChangeToolbar; 0x8 is set only here and marks a full invalidation.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child makes the whole layout pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 36 is accepted, and the value is cast to Status, so any other type
        // passed with that id throws ClassCastException. Other ids return false, telling the
        // caller the variable was not taken.
        if (36 == variableId) {
            setMStatus((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears this binding's flags, then runs the children's pending bindings, toolbar
            // before loadingView.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(loadingView);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both children, so the included layouts share this lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is loadingView and slot 1 is the toolbar, matching the count of 2 passed to the
        // parent constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((LoadingNewStateBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarSpiceAxisBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingNewStateBinding LoadingView, int fieldId) {
        // For fieldId 0, sets 0x1 and returns true; any other fieldId returns false and leaves the
        // flags alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarSpiceAxisBinding Toolbar, int fieldId) {
        // For fieldId 0, sets the toolbar bit 0x2 and returns true; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMStatus(@Nullable Status MStatus) {
        // Stores the value that getMStatus returns.
        this.mStatus = MStatus;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
