/*
 * Concrete binding for the transacted-sender layout, whose only bound expression copies mResource
 * into the included loading-state binding. It observes that binding as local field 0, so a change
 * it reports with fieldId 0 sets bit 0x1. setResource sets bit 0x2 and invalidateAll sets the
 * catch-all bit 0x4. executeBindings takes and clears all bits under the lock, pushes the resource
 * when 0x2 or 0x4 is set, and then runs the included binding.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FragmentTransactedSenderBindingImpl extends FragmentTransactedSenderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 the root FrameLayout, 1 the loading_state include, 2 transactedRv, 3
        // norecTV.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transactedRv, 2);
        sViewsWithIds.put(R.id.norecTV, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentTransactedSenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTransactedSenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the loading view, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the root FrameLayout once its slot has been taken.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock keeps bits set by a concurrent setter
            // for the next pass.
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status mResource = this.mResource;
        // Mask 0x6 covers mResource and the catch-all but not 0x1, so a change inside the loading
        // view alone does not resend the resource. Example: dirtyFlags 0x1 gives 0x1 & 0x6 = 0 and
        // the branch is skipped; 0x2 gives 2 and the value is pushed.
        if ((dirtyFlags & 0x6L) != 0) {



                this.loadingView.setResource(mResource);
        }
        // Runs even when the branch is skipped, so the child's own pending changes still apply.
        executeBindingsOn(this.loadingView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 0x4, which on its own satisfies the 0x6 mask.
            mDirtyFlags = 0x4L;
        }
        loadingView.invalidateAll();
        requestRebind();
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
        // Only fieldId 0 counts; other ids return false and leave the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the same id setResource sends to notifyPropertyChanged; any other id returns
        // false.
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
            // Sets bit 0x2, which the 0x6 mask in executeBindings picks up on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): mResource
        flag 2 (0x4L): null
    flag mapping end*/
}
