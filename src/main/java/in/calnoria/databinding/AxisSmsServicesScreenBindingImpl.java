/*
 * Binds a screen whose root ConstraintLayout holds two included layouts, a toolbar and a loading
 * view, plus five views found by id. mapBindings resolves all of them into an eight-slot array.
 * The class has no expressions of its own: invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each pass through to both included bindings. A synchronized long of dirty
 * bits records what still needs a rebind. onFieldChange sets those bits when an included binding
 * reports a change, and executeBindings clears them before running the included bindings.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;

public class AxisSmsServicesScreenBindingImpl extends AxisSmsServicesScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the two included layouts take slots 1 and 2. Ids 3 to 7 follow in
        // sViewsWithIds, which is why 8 slots are mapped.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_spice_axis", "loading_new_state"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_spice_axis, R.layout.loading_new_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivtop, 3);
        sViewsWithIds.put(R.id.textSaving, 4);
        sViewsWithIds.put(R.id.tvhbanking, 5);
        sViewsWithIds.put(R.id.iiLanguage, 6);
        sViewsWithIds.put(R.id.rcServices, 7);
    }
    // bit 0x1: loadingView changed, bit 0x2: toolbar changed, 0x8: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AxisSmsServicesScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AxisSmsServicesScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two locally observed fields, matching onFieldChange: index 0 is loadingView
        // and index 1 is toolbar.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (in.calnoria.databinding.LoadingNewStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (in.calnoria.databinding.ToolbarSpiceAxisBinding) bindings[1]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            );
        setContainedBinding(loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapping used to locate the root, whose reference is now kept in
        // mboundView0.
        this.mboundView0.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit is set before the included bindings are reset, so this
                // binding stays pending throughout; requestRebind then schedules executeBindings.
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
        // Id 36 is the only variable id accepted; any other id stores nothing and returns false.
        if (36 == variableId) {
            setMStatus((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setMStatus(@Nullable Status MStatus) {
        this.mStatus = MStatus;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingNewStateBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarSpiceAxisBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingNewStateBinding LoadingView, int fieldId) {
        // Only field id 0 counts: it ORs in 0x1 and returns true, so flags 0x2 become 0x3. Other
        // ids leave the flags unchanged.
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
    public void executeBindings() {
        synchronized(this) {
            // The bits are cleared under the lock before the work. A change reported while the
            // included bindings run therefore sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(loadingView);
    }

}
