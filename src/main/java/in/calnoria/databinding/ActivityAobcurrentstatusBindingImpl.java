/*
 * Binds the current-status screen layout: it maps the inflated view tree into typed view fields,
 * embeds the loading_state layout as a child binding, and forwards the Status resource into that
 * child. Setting the resource or invalidating sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits, and pushes the resource into loadingView
 * when bit 0x2 or 0x4 is set. It then runs the child's own bindings. The child is observed as
 * local field 0, so its changes set bit 0x1, and the lifecycle owner and invalidation are passed
 * down to it as well.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityAobcurrentstatusBindingImpl extends ActivityAobcurrentstatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 12 must match the count given to mapBindings: slot 0 is the root, slot 1 the
        // included loading_state, and slots 2 to 11 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"loading_state"},
                new int[]{1}, new int[]{R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.reqId, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.supportLL, 5);
        sViewsWithIds.put(R.id.helpIV, 6);
        sViewsWithIds.put(R.id.j, 7);
        sViewsWithIds.put(R.id.tittle, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.tvbanHead, 10);
        sViewsWithIds.put(R.id.imgBanner, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityAobcurrentstatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array indexed by the slots set up in the
        // static block, which the private constructor then casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAobcurrentstatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; loadingView takes local field id 0, which
        // onFieldChange switches on. Each cast relies on the layout holding that view type at the
        // mapped slot, and a mismatch throws ClassCastException here.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
                , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
        );
        // Registers the included binding as a child so it is tracked and rebound together with
        // this one.
        this.setContainedBinding(loadingView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind of the same view can find it.
        setRootTag(root);
        // initialize variable invalidate flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 means a full rebind and replaces any earlier bits instead of adding to
                // them. Because the constructor calls this, it also overwrites the all-ones
                // starting value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        loadingView.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when none of this binding's own
        // bits are set.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 58 is accepted; any other id returns false so the caller learns the variable was
        // not taken.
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
            // Bit 0x2 marks the resource as changed, which is enough to pass the 0x6 test in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) variable, fieldId);
        }
        return false;
    }
    /**
     * Only the child's field id 0 is treated as a change: it sets bit 0x1 and returns true so a
     * rebind is scheduled, and other ids return false.
     */
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Copying and clearing under the lock means a setResource made while binding runs sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // --- UI BIND_DATA
        // read resource
        spice.mudra.network.Status resource = this.mResource;
        // read resource != null
        boolean resourceJavaLangObjectNull = false;


        resourceJavaLangObjectNull = (resource) != (null);
        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x6 = 0x4, so the resource is
        // pushed. If only the child changed, the flags are 0x1, and 0x1 & 0x6 = 0, so the push is
        // skipped while the child still rebinds below.
        if ((dirtyFlags & 0x6L) != 0) {
            // --- UI VIEW_SET
            loadingView.setResource(((resourceJavaLangObjectNull) ? (resource) : (null)));
        }
        // executeBindingsOn children
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingView);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so its observed data follows this screen's lifecycle.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
