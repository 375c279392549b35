/*
 * Binds the refund-by-mobile layout. The constructor maps the view tree into eleven slots, passes
 * the views to the base binding and nests the included loading_state binding. setResource stores a
 * Status, sets dirty bit 0x2 and schedules a rebind. executeBindings then forwards that Status to
 * the included binding and runs the included binding's own pending work. Changes reported by the
 * included binding set only bit 0x1, so they start a pass without resending the Status.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRefundMobileBindingImpl extends FragmentRefundMobileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven matches the slot count passed to mapBindings. Slot 1 holds the include, and its
        // binding, inflated from loading_state, lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"loading_state"},
            new int[] {2},
            new int[] {in.calnoria.R.layout.loading_state});
        // Slot 0 is the root and slots 1 and 2 belong to the include, so named views start at 3.
        // The casts in the private constructor rely on these exact numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.relMobile, 3);
        sViewsWithIds.put(in.calnoria.R.id.imgMobileNumber, 4);
        sViewsWithIds.put(in.calnoria.R.id.tilMobileNumber, 5);
        sViewsWithIds.put(in.calnoria.R.id.mobileNo, 6);
        sViewsWithIds.put(in.calnoria.R.id.newuser_login_layout, 7);
        sViewsWithIds.put(in.calnoria.R.id.proceed, 8);
        sViewsWithIds.put(in.calnoria.R.id.refundRV, 9);
        sViewsWithIds.put(in.calnoria.R.id.norecTV, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;
    @NonNull
    private final android.widget.RelativeLayout boundView1;

    public FragmentRefundMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRefundMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only loadingView is observed, and it
        // arrives as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        // Registers the included binding as a child, so its changes reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.loadingView);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once mapBindings has located the view.
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.RelativeLayout) bindings[1];
        this.boundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are dropped. 0x4 falls inside
                // the 0x6 mask, so the next pass resends the Status even if it has not changed.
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
        // Pending work in the included binding also counts. It is checked outside this object's
        // lock.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // Only a whole-object change sets bit 0x1. Any other field id returns false and leaves the
        // flags unchanged.
        if (fieldId == in.calnoria.BR._all) {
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
        // 58 is the same id that setResource reports through notifyPropertyChanged. Any other id
        // returns false, so the caller knows the variable was not taken.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change made during this pass sets new
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = this.mResource;

        // Example: after setResource, dirty is 0x2, and 0x2 & 0x6 is nonzero, so the Status is
        // forwarded. After only a loadingView change, dirty is 0x1, the test fails, and only
        // executeBindingsOn runs.
        if ((dirtyFlags & 0x6L) != 0) {
                this.loadingView.setResource(resource);
        }
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
}
