/*
 * Implements the mini-plans binding: it maps the inflated tree into nine slots, links the included
 * loading-state binding as its child and hands the Status to that child when bindings execute.
 * mDirtyFlags, guarded by synchronizing on this, uses bit 1 for a change reported by the child,
 * bit 2 for a new Status and bit 4 for a full invalidation. setResource and invalidateAll set bits
 * and request a rebind. executeBindings swaps the mask for zero, forwards the Status only when bit
 * 2 or 4 was set, then always lets the child run its own bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class FragmentMiniPlansBindingImpl extends FragmentMiniPlansBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final NestedScrollView mboundView0;

    @NonNull
    private final ConstraintLayout mboundView1;

    private long mDirtyFlags = -1L;

    static {
        // The include sits inside the ConstraintLayout in slot 1, not the root, and its binding
        // takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[] {"loading_state"}, new int[] {2}, new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        // The six id-mapped views take slots 3 to 8, matching the constructor casts.
        sViewsWithIds.put(R.id.txtMPHeading, 3);
        sViewsWithIds.put(R.id.imgMiniPlan, 4);
        sViewsWithIds.put(R.id.txtVoiceAlert, 5);
        sViewsWithIds.put(R.id.txtMPDetails, 6);
        sViewsWithIds.put(R.id.btnViewPlan, 7);
        sViewsWithIds.put(R.id.txtMPDuration, 8);
    }

    public FragmentMiniPlansBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentMiniPlansBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // One observed local field: the included binding, at local field id 0.
        super(bindingComponent, root, 1
            , (RobotoBoldTextView) bindings[7]
            , (AppCompatImageView) bindings[4]
            , (LoadingStateBinding) bindings[2]
            , (RobotoRegularTextView) bindings[6]
            , (RobotoRegularTextView) bindings[8]
            , (RobotoMediumTextView) bindings[3]
            , (RobotoBoldTextView) bindings[5]
            );
        this.setContainedBinding(this.loadingView);
        // Slot 0 is the root scroll view and slot 1 the ConstraintLayout holding the include; both
        // lose their plain tags.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // Overwrites the initial all-ones mask with 4, so the first pass forwards the Status even
        // while it is null.
        this.invalidateAll();
    }

    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        // Only field id 0 from the child sets bit 1; other ids report no change.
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
        // A clear mask is not enough, because the child may still have pending work.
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

        // invalidateAll leaves 4, and 4 & 6 = 4, so the Status goes to the child; a mask of 1
        // gives 1 & 6 = 0 and skips it.
        if ((dirtyFlags & 6) != 0) {
            this.loadingView.setResource(resource);
        }
        executeBindingsOn(this.loadingView);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        // Id 58 is the one setVariable accepts.
        this.notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            this.setResource((Status) variable);
        }
        else {
            // Other ids leave the Status untouched and return false.
            variableSet = false;
        }
        return variableSet;
    }
}
