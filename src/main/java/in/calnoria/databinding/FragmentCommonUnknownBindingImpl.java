/*
 * Binds fragment_common_unknown, including the loading_state layout, to a Status value.
 * setResource stores the value, sets bit 0x2 and requests a rebind. invalidateAll sets 0x4 and
 * cascades to the included binding, and a change reported by the included binding sets 0x1.
 * executeBindings copies and clears the flags under the lock, pushes the Status into the included
 * binding only when bit 0x2 or 0x4 is set, then runs the included binding's own pending work.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;

public class FragmentCommonUnknownBindingImpl extends FragmentCommonUnknownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. Slot 0 is the root, slot 2 receives the loading_state binding included
        // under the root, and the views below fill slots 1, 3, 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vipNudgeIncluded, 1);
        sViewsWithIds.put(R.id.swipeContainer, 3);
        sViewsWithIds.put(R.id.refundRV, 4);
        sViewsWithIds.put(R.id.norecTV, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentCommonUnknownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCommonUnknownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the included loadingView, watched as field 0.
        super(bindingComponent, root, 1
            , (LoadingStateBinding) bindings[2]
            , (RobotoBoldTextView) bindings[5]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            , (View) bindings[1]
            );
        // Registers loadingView as a child binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes it.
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
        // Pending work in the included binding counts as pending for this one.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingView((LoadingStateBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // fieldId 0 is taken as a change to the whole included binding. Any other
                        // fieldId is ignored and returns false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 58 is the id that setVariable below accepts, so listeners on that property are told of
        // the new value.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    // 58: resource
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = null;

        // Mask 0x6 covers bits 0x2 and 0x4. After setResource the flags are 0x2, and 0x2 & 0x6 =
        // 0x2, so the value is pushed. After only a loadingView change the flags are 0x1, and 0x1
        // & 0x6 = 0, so it is not.
        if ((dirtyFlags & 0x6L) != 0) {
                resource = mResource;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setResource(resource);
        }
        // Runs whatever the flags were, so the included binding applies its own pending changes in
        // the same pass.
        executeBindingsOn(loadingView);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
