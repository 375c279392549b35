/*
 * Binds the refund activity's layout. It looks up the toolbar, back controls, title, list and
 * empty text by ID, and links the included loading_state layout as a child binding. setResource
 * and child changes set bits in mDirtyFlags and request a rebind. executeBindings then snapshots
 * and clears those bits, passes the Status to the child when bit 0x2 or 0x4 is set, and runs the
 * child's own bindings. Lifecycle owner and invalidation are passed on to the child too.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;

public class ActivityOneBcRefundBindingImpl extends ActivityOneBcRefundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: slot 0 is the root RelativeLayout, slot 1 the included
        // loading_state binding, and slots 2 to 7 the views with IDs below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Maps each view ID to its slot in the array mapBindings fills, which the private
        // constructor unpacks by index, e.g. refundRV lands in slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.backLayout, 3);
        sViewsWithIds.put(R.id.back_arrow, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.refundRV, 6);
        sViewsWithIds.put(R.id.norecTV, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityOneBcRefundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOneBcRefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is loadingView, which is why
        // onFieldChange only handles localFieldId 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (LoadingStateBinding) bindings[1]
            , (RobotoBoldTextView) bindings[7]
            , (RecyclerView) bindings[6]
            , (RobotoMediumTextView) bindings[5]
            , (Toolbar) bindings[2]
            );
        // Registers the included binding as a child so its changes reach onFieldChange with
        // localFieldId 0.
        this.setContainedBinding(this.loadingView);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag used to locate the root during mapping; setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the two mapped flags but inside the 0x6 mask in executeBindings,
                // so a full invalidation re-pushes the resource: 0x4 & 0x6 = 0x4.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
    public void setResource(@Nullable Status Resource) {
        this.resource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Same id 58 that setVariable accepts, so listeners on this binding hear about the new
        // value.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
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
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is outside the 0x6 mask, so a child change alone does not
                        // re-push the resource; executeBindingsOn still rebinds the child.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a flag set while bindings run starts a fresh
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = this.resource;
        // resource != null
        boolean resourceJavaLangObjectNull = false;

        resourceJavaLangObjectNull = (resource) != (null);
        // Example: setResource gives 0x2, and 0x2 & 0x6 is nonzero so the child gets the value,
        // null included; a child-only change gives 0x1 and skips this.
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setResource(resourceJavaLangObjectNull ? resource : null);
        }
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): resource
    flag mapping end*/
}
