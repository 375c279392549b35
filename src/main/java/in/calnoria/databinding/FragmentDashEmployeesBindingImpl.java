/*
 * Binds the employees dashboard layout. It maps the inflated view tree into an 18-slot array,
 * hands the typed views to the base class, and keeps one bindable Status value in step with the
 * included loading-state binding. setResource or setVariable marks a dirty bit and schedules a
 * rebind. executeBindings later reads and clears the bits under the lock and pushes the value into
 * the included binding. The included binding is also observed as local field 0, so its own changes
 * mark this binding dirty.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FragmentDashEmployeesBindingImpl extends FragmentDashEmployeesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 18 slots hold the root at index 0, the included loading layout at 1 and the sixteen
        // id'd views at 2 to 17; the same count must be passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The loading_state layout included directly under the root (index 0) lands in slot 1 of
        // the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Each id maps to the slot that the constructor casts, so changing an index here without
        // changing the matching cast mixes up views or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llFilters, 2);
        sViewsWithIds.put(R.id.badge_layout1, 3);
        sViewsWithIds.put(R.id.relative_layout, 4);
        sViewsWithIds.put(R.id.ivAdjust, 5);
        sViewsWithIds.put(R.id.tvBadge, 6);
        sViewsWithIds.put(R.id.recylerviewFilter, 7);
        sViewsWithIds.put(R.id.rl_search, 8);
        sViewsWithIds.put(R.id.edt_search, 9);
        sViewsWithIds.put(R.id.rlSort, 10);
        sViewsWithIds.put(R.id.ivImage, 11);
        sViewsWithIds.put(R.id.tvSort, 12);
        sViewsWithIds.put(R.id.thresholdType, 13);
        sViewsWithIds.put(R.id.tv_h1, 14);
        sViewsWithIds.put(R.id.rv_users, 15);
        sViewsWithIds.put(R.id.tvNoData, 16);
        sViewsWithIds.put(R.id.fabFrame, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDashEmployeesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the filled slots, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDashEmployeesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared so the included loading binding can be observed as field 0
        // (see onFieldChange).
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (spice.mudra.utils.RobotoBoldEditText) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.Spinner) bindings[13]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[14]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[16]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            );
        // Makes this binding the container of the included loading binding.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag left on the root view once mapping has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with just the full-refresh bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh; executeBindings treats it like a changed resource
                // because its 0x6 mask includes it.
                mDirtyFlags = 0x4L;
        }
        // The included binding is refreshed as well, so none of its values survive a full
        // invalidation.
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
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it through executeBindingsOn.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included loading binding; there are no other local fields, so any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // Only property id 0 of the included binding (data binding's all-properties id) sets bit
        // 0x1; any other id returns false.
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
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is this binding's id for the resource property. A value that is not a Status throws
        // ClassCastException, and any other id returns false.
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
        // The value is stored before bit 0x2 is set under the lock, so a concurrent
        // executeBindings either sees the new value or leaves the bit set for the next pass.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 58 are notified, then a rebind is scheduled to push the value.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
        

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock; a setResource arriving after this
            // sets its bit again, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resourceValue = this.mResource;
        // Mask 0x6 passes a resource change (0x2) or a full refresh (0x4). Example: flags 0x2 give
        // 0x2 & 0x6 = 0x2, so the value is pushed; flags 0x1 alone, from a change inside the
        // included binding, give 0, so only that binding's own bindings run.
        if ((dirtyFlags & 0x6L) != 0) {
                    this.loadingView.setResource(resourceValue);
        }
        // Runs the included binding's pending work whether or not a new value was pushed.
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): Resource
        flag 2 (0x4L): null
    flag mapping end*/
}
