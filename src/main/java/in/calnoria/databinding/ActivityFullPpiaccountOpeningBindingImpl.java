/*
 * Binds the account-opening screen layout. It maps the inflated view tree into eight slots, passes
 * the typed views to the superclass, and keeps the toolbar and loading layouts as child bindings.
 * Creation runs mapBindings, then the private constructor, then invalidateAll, which schedules the
 * first rebind. A long dirty mask records pending work. A change event from either child sets a
 * bit in it. executeBindings clears the mask and only runs the two children, so this layout
 * evaluates no expressions of its own.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFullPpiaccountOpeningBindingImpl extends ActivityFullPpiaccountOpeningBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: slot 0 is the root, slots 1 and 2 hold the included layouts, and slots 3 to
        // 7 hold the views registered below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Names, slot numbers and layout resources are parallel arrays, so the toolbar goes to
        // slot 1 and the loading view to slot 2, both under the root at slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_spice_axis", "loading_new_state"},
            new int[] {1, 2},
            new int[] {in.calnoria.R.layout.toolbar_spice_axis, in.calnoria.R.layout.loading_new_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.textSaving, 3);
        sViewsWithIds.put(in.calnoria.R.id.recyclerTds, 4);
        sViewsWithIds.put(in.calnoria.R.id.llSubmit, 5);
        sViewsWithIds.put(in.calnoria.R.id.viewShadow, 6);
        sViewsWithIds.put(in.calnoria.R.id.btnSubmit, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFullPpiaccountOpeningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the eight-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFullPpiaccountOpeningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. Field 0 is the loading view and field 1 is the toolbar,
        // matching the cases in onFieldChange. Each index must match the slot given in the static
        // block, or the cast throws a ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (in.calnoria.databinding.LoadingNewStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (in.calnoria.databinding.ToolbarSpiceAxisBinding) bindings[1]
            , (android.view.View) bindings[6]
            );
        setContainedBinding(this.loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag left on the root layout view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x8 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the child bits 0x1 and 0x2, so a full invalidation is kept apart
                // from change events. Any non-zero mask makes hasPendingBindings true.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, because executeBindings here only forwards to
        // them.
        toolbar.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is read under the lock and the children are asked afterwards. One pending
            // source is enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Only variable id 36 is accepted, and its value is cast to Status. Any other id returns
        // false.
        if (36 == variableId) {
            setMStatus((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the constructor order: 0 is the loading view and 1 is the
        // toolbar. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingNewStateBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarSpiceAxisBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingNewStateBinding LoadingView, int fieldId) {
        // Field id 0 means the whole child object changed. Only then is bit 0x1 set and true
        // returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarSpiceAxisBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMStatus(@Nullable spice.mudra.network.Status MStatus) {
        // Only stores the value. No dirty bit is set, and executeBindings never reads it.
        this.mStatus = MStatus;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is cleared first, under the lock, so a change that arrives while the
            // children run sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
