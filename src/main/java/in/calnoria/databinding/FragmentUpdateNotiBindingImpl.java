/*
 * Binds a layout holding a list, an empty-state group and an included loading_state layout, whose
 * LoadingStateBinding is nested inside this one. setResource() stores the Status, sets dirty bit
 * 0x2, notifies observers and requests a rebind. The next executeBindings() pushes that Status
 * into the loading view and then runs the loading view's own bindings. The child is registered as
 * local field 0, so its changes come back through onFieldChange(), and invalidateAll(),
 * hasPendingBindings() and setLifecycleOwner() each pass through to it.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FragmentUpdateNotiBindingImpl extends FragmentUpdateNotiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The include table is sized for all 6 slots. Layout slot 0, the root, includes
        // loading_state, and its binding is placed in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-bearing views fill slots 2 to 5, after the root and the included binding.
        sViewsWithIds.put(R.id.rv_noti, 2);
        sViewsWithIds.put(R.id.rl_empty, 3);
        sViewsWithIds.put(R.id.imv, 4);
        sViewsWithIds.put(R.id.text1, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUpdateNotiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the included loading view and the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateNotiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observer slot that setContainedBinding() fills for
        // the loading view.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the included binding as a tracked field, so its property changes reach
        // onFieldChange() with localFieldId 0.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also resets the child, so a full refresh reaches the included layout too.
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
        // Pending work in the child counts as pending work for this binding.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the resource variable id; any other id returns false.
        if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Bit 0x2 marks the resource as changed. notifyPropertyChanged(58) then alerts
            // observers of getResource() before the rebind is queued.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the loading view, is tracked; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the dirty bit and returns true; any other field id is ignored and
     * returns false.
     */
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks the child as changed. executeBindings() does not test this bit but still
                        // executes the child's bindings on every pass.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // Pushes the resource into the included loading view and runs its bindings
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setResource() that arrives
            // during the pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = mResource;

        // The 0x6 mask covers the resource bit 0x2 and the invalidateAll bit 0x4. After
        // setResource() the flags are 0x2, and 0x2 & 0x6 is nonzero, so the Status is pushed; with
        // only the child bit 0x1 set, 0x1 & 0x6 is 0 and the push is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setResource(resource);
        }
        // Applies the loading view's pending bindings as part of this pass, including any Status
        // just set on it.
        ViewDataBinding.executeBindingsOn(loadingView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
