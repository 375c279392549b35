/*
 * Implements the success screen binding over a FrameLayout root: it maps the view tree into the
 * parent's fields, embeds loading_state as a child binding, and forwards the Status resource to
 * it. setResource and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * copies and clears those bits, passes the resource to loadingView when bit 0x2 or 0x4 is set, and
 * then runs the child's bindings. The child is observed as local field 0, and its changes set bit
 * 0x1.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityAobsucessBindingImpl extends ActivityAobsucessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 4 slots: 0 is the root FrameLayout, 1 the included loading_state, 2 the
        // success image and 3 the title; mapBindings below uses the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"loading_state"},
                new int[]{1}, new int[]{R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_success, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityAobsucessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one entry per slot, and the private constructor reads indexes 0 to 3
        // from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAobsucessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to ivSuccess, slot 1 to loadingView and slot 3 to tvTitle, in the parent
        // constructor's order. The 1 is the number of observed local fields.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
        );
        // Registers the included binding as a child for tracking and rebinding.
        this.setContainedBinding(loadingView);
        // The cast requires the layout's root to be a FrameLayout; another root type throws here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // initialize variable invalidate flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the full-rebind bit 0x4 and replaces any other bits, including the
                // all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        loadingView.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first; otherwise the answer comes from the child.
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
        // Only id 58 is stored; anything else returns false.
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
        this.resource = Resource;
        synchronized(this) {
            // Bit 0x2 is the resource-changed bit that the 0x6 mask in executeBindings tests.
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
     * Child field id 0 sets bit 0x1 and returns true; other ids return false and request nothing.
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
        // The lock makes the copy-and-clear atomic against the setters, so no bit set meanwhile is
        // dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // --- UI BIND_DATA
        // read resource
        spice.mudra.network.Status resource = this.resource;
        // read resource != null
        boolean resourceJavaLangObjectNull = false;


        resourceJavaLangObjectNull = (resource) != (null);
        // Example: invalidateAll then setResource leaves 0x4 | 0x2 = 0x6, which passes the mask
        // once, so the resource is pushed a single time.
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
        // Passing the owner down keeps the included layout's observation tied to the same
        // lifecycle.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
