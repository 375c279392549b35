/*
 * Implements the milestone-history binding by mapping the inflated tree into five slots, linking
 * the included loading-state binding as a child and forwarding the Status into it. mDirtyFlags is
 * a bitmask guarded by synchronizing on this: bit 1 marks a change reported by the child, bit 2 a
 * new Status and bit 4 a full invalidation. setResource and invalidateAll set bits and request a
 * rebind. executeBindings later swaps the mask for zero and forwards the Status only when bit 2 or
 * 4 was set.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;

public class FragmentMilestoneHistoryBindingImpl extends FragmentMilestoneHistoryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        // The root in slot 0 holds the included loading_state layout, whose binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"loading_state"}, new int[] {1}, new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        // Views found by id land in slots 2 to 4, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.recyclerBusinessTranaction, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.norecTV, 4);
    }

    public FragmentMilestoneHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentMilestoneHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // One observed local field: the included binding, watched as local field id 0.
        super(bindingComponent, root, 1
            , (LoadingStateBinding) bindings[1]
            , (RobotoBoldTextView) bindings[4]
            , (ProgressBar) bindings[3]
            , (RecyclerView) bindings[2]
            );
        // Links the included binding to this one as its container.
        this.setContainedBinding(this.loadingView);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Replaces the initial all-ones mask with bit 4, so the first pass forwards the Status
        // even while it is still null.
        this.invalidateAll();
    }

    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLoadingView((LoadingStateBinding) object, fieldId);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this mask is clear.
        if (this.loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        this.loadingView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Status resource = this.mResource;

        // After setResource alone the mask is 2, and 2 & 6 = 2, so the Status is forwarded; a
        // child change alone gives 1 & 6 = 0, so only the child's own bindings run.
        if ((dirtyFlags & 6) != 0) {
            this.loadingView.setResource(resource);
        }
        executeBindingsOn(this.loadingView);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner as this one.
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        // 58 is the same variable id that setVariable matches, so property observers hear of the
        // change.
        this.notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            // Only id 58 is accepted; any other id returns false and changes nothing, and a
            // non-Status value fails the cast.
            this.setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
