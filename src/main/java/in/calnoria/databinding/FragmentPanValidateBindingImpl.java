/*
 * Implements the fragment_pan_validate binding by locating each view once from static index
 * tables, then keeping the included loading-state binding in step with resource. mDirtyFlags is a
 * bit set guarded by synchronizing on this, and it records what changed. setResource and
 * invalidateAll set bits and request a rebind, and executeBindings later reads and clears those
 * bits to decide whether to copy resource into loadingView. Changes reported by loadingView arrive
 * through onFieldChange. hasPendingBindings, invalidateAll and setLifecycleOwner also forward to
 * loadingView.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FragmentPanValidateBindingImpl extends FragmentPanValidateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first binding pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // 12 slots cover the root at index 0, the include at index 1 and the id views at 2 to 11.
        // The include entry places the loading_state layout at index 1 under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0
                , new String[]{"loading_state"}
                , new int[]{1}
                , new int[]{R.layout.loading_state});
        // Maps each view id to its slot in the bindings array. The constructor's casts depend on
        // these exact indices, so a change here must be matched there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relToolbar, 2);
        sViewsWithIds.put(R.id.ivCloseB, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.constraintMiddleName, 5);
        sViewsWithIds.put(R.id.imgMiddle, 6);
        sViewsWithIds.put(R.id.textInputMiddle, 7);
        sViewsWithIds.put(R.id.ed_pan, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.llConfirm, 10);
        sViewsWithIds.put(R.id.proceed, 11);
    }

    public FragmentPanValidateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentPanValidateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field id 0 for the included loading view; onFieldChange
        // switches on that id.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[10]
                , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
                , (android.widget.LinearLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
                , (android.view.View) bindings[9]
        );
        this.setContainedBinding(this.loadingView);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // mark all bindings dirty and request a rebind
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first. If they are clear, the answer depends on
        // whether loadingView still has work.
        synchronized (this) {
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
        synchronized (this) {
            // Sets only bit 0x4. executeBindings tests mask 0x6, so a full invalidate also pushes
            // resource into loadingView.
            mDirtyFlags = 4L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Acts only on fieldId 0 from loadingView: it marks bit 0x1 and returns true, so the change
     * counts as needing a rebind. Other ids return false.
     */
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setResource arriving during this pass
        // then sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resourceJavaLangObjectBindingUtilResource = null;
        // Mask 0x6 means resource (0x2) or a full invalidate (0x4). For example, flags 0x2 gives
        // 0x2 & 0x6 = 2, so the value is copied. Flags 0x1 alone gives 0, so the copy is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            resourceJavaLangObjectBindingUtilResource = this.resource;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setResource(resourceJavaLangObjectBindingUtilResource);
        }
        // Runs loadingView's pending work even when no bit here matched.
        executeBindingsOn(loadingView);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this one.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 58 is the only variable accepted. Any other id leaves state untouched and returns
        // false.
        if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.resource = Resource;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers with the same id 58 that setVariable accepts, then requests a rebind
        // so executeBindings sees bit 0x2.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): loadingView.all
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
}
