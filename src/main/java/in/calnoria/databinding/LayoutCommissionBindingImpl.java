/*
 * Concrete binding for layout_commission that passes its Status variable on to the included
 * loading_state binding. mapBindings fills a 7-slot array: slot 0 is the root RelativeLayout, slot
 * 1 the included LoadingStateBinding, and slots 2 to 6 the views listed in sViewsWithIds. Three
 * dirty bits are used: 0x1 for a change reported by the loading view, 0x2 for a new resource and
 * 0x4 for invalidateAll. executeBindings pushes the resource down when 0x2 or 0x4 is set and then
 * always runs the child's pending bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class LayoutCommissionBindingImpl extends LayoutCommissionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots in total; the entry below places loading_state at slot 1 inside the root at slot
        // 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"loading_state"}
            , new int[] {1}
            , new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBannerText, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.layCreateProm, 4);
        sViewsWithIds.put(R.id.btnStartCapture, 5);
        sViewsWithIds.put(R.id.tvFree, 6);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutCommissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the included binding for slot 1 as well as collecting the plain
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutCommissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which onFieldChange treats as loadingView under id 0.
        super(bindingComponent, root, 1
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            );
        // Links the child to this binding, so rebinds the child requests are routed through this
        // binding.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setResource arriving during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        spice.mudra.network.Status resource = mResource;

        // 0x6 is 0x2 | 0x4. After construction the flags are 0x4, so 0x4 & 0x6 = 0x4 and the
        // resource, null at first, is passed down; a child change alone (0x1) does not send it
        // again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setResource(resource);
        }
        // Runs outside the check so the child's own pending work is done even when nothing here
        // changed.
        ViewDataBinding.executeBindingsOn(loadingView);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops bits 0x1 and 0x2, and 0x4 alone still selects the
                // resource branch in executeBindings.
                mDirtyFlags = 4;
        }
        // Invalidates the child too, so its views are refreshed on the same pass.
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
        // Only fieldId 0 sets bit 0x1; any other id returns false and schedules nothing.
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
        // Passes the owner on so the included binding follows the same lifecycle.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the id that setResource also passes to notifyPropertyChanged; any other id returns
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
        // The field is written before the flag, so the next executeBindings, which reads mResource
        // after taking the flags, sees the new value.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners first, then schedules the rebind; loadingView only updates on that
        // pass, not here.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
}
