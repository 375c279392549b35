/*
 * Connects the layout's views and its included loading-state binding to a single Status value.
 * setResource stores the value, sets a dirty bit and schedules a rebind. executeBindings then
 * copies the value into the included binding and runs that binding's pending work in the same
 * pass. Lifecycle owner, invalidation and pending-state checks are forwarded to the included
 * binding, and its property changes arrive through local field 0. The dirty bits are 0x1 for a
 * change inside the included binding, 0x2 for a new Status and 0x4 for a full invalidation.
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

import in.calnoria.R;

import spice.mudra.network.Status;

public class LayoutGrahakIntroBindingImpl extends LayoutGrahakIntroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all 9 slots. Entry 0 says the root view holds the include tagged
        // loading_state, bound in slot 1 from R.layout.loading_state. Plain views with ids take
        // slots 2 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] { 1 },
            new int[] { R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llBussiness, 2);
        sViewsWithIds.put(R.id.tvAppInstall, 3);
        sViewsWithIds.put(R.id.tvComValue, 4);
        sViewsWithIds.put(R.id.tvMobileNo, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.layShare, 7);
        sViewsWithIds.put(R.id.btnStartCapture, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;
    public LayoutGrahakIntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutGrahakIntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included binding.
        super(bindingComponent, root, 1
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            );
        // Registers the included binding as local field 0 so its property changes reach
        // onFieldChange.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the parent constructor has assigned loadingView, which matters because this
        // override also invalidates the included binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a setResource call made during the
            // update is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = mResource;

        // 6 is 0x2 | 0x4, so the value is pushed after a new Status or a full invalidation, but
        // not for a change inside the included binding alone. Example: right after construction
        // the flags are 4, and 4 & 6 = 4, so the current value is pushed, null if none was set.
        if ((dirtyFlags & 6L) != 0) {

            this.loadingView.setResource(resource);
        }
        // Applies the included binding's pending work now, so it shows the value just set in this
        // same pass.
        ViewDataBinding.executeBindingsOn(loadingView);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included layout observes on the same lifecycle.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending update in the included binding also counts as pending for this one.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh. The included binding is invalidated too before the
                // rebind is scheduled.
                mDirtyFlags = 4;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the variable id that routes to setResource. Any other id is reported as not
        // handled.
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
        // Tells property observers of this binding that the value with id 58 changed. The actual
        // view update waits for the scheduled rebind.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the included binding, is watched. Any other id yields false
                // and no rebind.
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        switch (fieldId) {
            // 0 stands for any property of the included binding
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true asks the framework to schedule a rebind, in which executeBindings
                // reruns the included binding.
                return true;
            }
        }
        return false;
    }
}
