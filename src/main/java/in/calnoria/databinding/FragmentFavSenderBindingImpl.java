/*
 * Binds a fragment layout whose root FrameLayout holds an included loading_state layout, a
 * RecyclerView and a text view, and passes one Status value down to that included binding. Setting
 * the resource sets a dirty bit and requests a rebind. executeBindings later reads and clears the
 * bits under the object lock and pushes the value into loadingView. Invalidation, pending-binding
 * checks and the lifecycle owner are all forwarded to loadingView, so the two bindings stay in
 * step.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class FragmentFavSenderBindingImpl extends FragmentFavSenderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root, 1 is the included loading_state binding, and 2 and
        // 3 are the views with ids below. The include is declared as a child of slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.senderRv, 2);
        sViewsWithIds.put(R.id.norecTV, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentFavSenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a four-element array by the slot numbers above, and the
        // private constructor casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFavSenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for loadingView, which is the id onFieldChange
        // switches on.
        super(bindingComponent, root, 1
            , (LoadingStateBinding) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Both this call and invalidateAll use loadingView, so they must come after super has set
        // it. invalidateAll also replaces the all-ones initial flags with only the invalidateAll
        // bit.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resourceValue = mResource;

        // The 0x6 mask covers resource and invalidateAll. After setResource, 0x2 & 0x6 = 2 and the
        // value is pushed; a change reported only by loadingView gives 0x1 & 0x6 = 0 and is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.loadingView.setResource(resourceValue);
        }
        // This runs on every pass, so the included binding applies its own pending work even when
        // this binding's bits were clear.
        executeBindingsOn(loadingView);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 58, the resource, is accepted. Any other id returns false and changes nothing,
        // and a non-Status value throws ClassCastException.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        // Only fieldId 0 sets the loadingView bit and reports the change as handled; every other
        // field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): resource
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
