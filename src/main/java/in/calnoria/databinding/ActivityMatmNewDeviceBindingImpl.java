/*
 * Wires the included loading_state binding to the Status value for the new-device layout. Static
 * tables drive mapBindings over a ten-entry array: slot 0 is the root RelativeLayout, slot 1 the
 * RelativeLayout holding the include, slot 2 the included binding, and slots 3 to 9 the views
 * found by id. Writes to the Status set bit 0x2 and ask for a rebind. executeBindings snapshots
 * and clears the bits under this object's lock before passing the Status down. Refresh,
 * pending-check and lifecycle calls are each relayed to loadingView as well.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import spice.mudra.network.Status;

public class ActivityMatmNewDeviceBindingImpl extends ActivityMatmNewDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Index 1 is the container view of the include and 2 is where the resulting binding is
        // placed in the bindings array.
        sIncludes.setIncludes(1, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {in.calnoria.R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.appBar, 3);
        sViewsWithIds.put(in.calnoria.R.id.backLayout, 4);
        sViewsWithIds.put(in.calnoria.R.id.back_arrow, 5);
        sViewsWithIds.put(in.calnoria.R.id.title_text, 6);
        sViewsWithIds.put(in.calnoria.R.id.tabLayout, 7);
        sViewsWithIds.put(in.calnoria.R.id.viewPager, 8);
        sViewsWithIds.put(in.calnoria.R.id.norecTV, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityMatmNewDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMatmNewDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.setContainedBinding(loadingView);
        // The root and the include's container are absent from sViewsWithIds; their tags are reset
        // to null once mapBindings has placed them.
        this.mainRL.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs after the fields are set, since invalidateAll touches loadingView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set, including the 0x4 left by invalidateAll, counts as pending before the
            // child is even consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // Only fieldId 0 marks the loadingView bit 0x1; other ids return false and leave the flags
        // as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a setResource during the bind sets a fresh
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = mResource;
        // Example: after setResource only, the bits are 0x2 and 0x2 & 0x6 = 2, so the Status is
        // pushed; after invalidateAll, 0x4 & 0x6 = 4 pushes it too.
        if ((dirtyFlags & 0x6L) != 0) {
            loadingView.setResource(resource);
        }
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the id of the resource variable
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
}
