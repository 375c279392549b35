/*
 * Implements the location-map binding with a four-bit dirty mask shared by setResource, the change
 * callbacks of the two included bindings, and invalidateAll. Each writer sets its bit under the
 * object lock, and a rebind is then scheduled. executeBindings takes the mask and clears it in one
 * step. It forwards resource to the loading state when the resource bit or the full-refresh bit is
 * set, then runs pending work on the toolbar and the loading state, in that order. Pending checks,
 * invalidation and the lifecycle owner all pass through to both included bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

public class AobLocationMapBindingImpl extends AobLocationMapBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is the toolbar include, 2 is the loading_state include,
        // and 3 to 6 are the id views below. The constructor casts by these indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "loading_state"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar, R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlBottom, 3);
        sViewsWithIds.put(R.id.rlButtons, 4);
        sViewsWithIds.put(R.id.btnConfirm, 5);
        sViewsWithIds.put(R.id.txtNotShopLocation, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll sets the mask to 8.
     */
    private long mDirtyFlags = -1L;

    public AobLocationMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AobLocationMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, the included bindings. onFieldChange maps local field 0 to loadingView
        // and local field 1 to toolbar.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (in.calnoria.databinding.ToolbarBinding) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag left on the root after mapping.
        this.mboundView0.setTag(null);
        // Registers both includes as children, so their rebinding runs under this binding.
        setContainedBinding(this.loadingView);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the own bits first, then each included binding, so a change in either include
        // alone keeps this binding pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to 0x8 alone, the full-refresh bit. executeBindings handles this
                // bit like a resource change.
                mDirtyFlags = 8;
        }
        toolbar.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // Only field id 0 from the loading view sets bit 0x1. Any other id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Follows the same rule for the toolbar, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setResource(@Nullable Status resource) {
        this.mResource = resource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the resource property, then schedules the rebind.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 58 is the id of the "resource" variable
        if (58 == variableId) {
            setResource((Status) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a bit set during this pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status mResource = this.mResource;

        // Mask 0xc covers resource (0x4) and full refresh (0x8). Example: a toolbar change alone
        // leaves 0x2, and 0x2 & 0xc is 0, so the loading state is not given resource again. After
        // setResource the mask holds 0x4, and resource is forwarded.
        if ((dirtyFlags & 0xcL) != 0) {
            this.loadingView.setResource(mResource);
        }
        // Both includes run their own pending bindings on every pass, with the toolbar first.
        executeBindingsOn(toolbar);
        executeBindingsOn(loadingView);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner, so their lifecycle-aware observers follow this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): resource
        flag 3 (0x8L): null
    flag mapping end*/
}
