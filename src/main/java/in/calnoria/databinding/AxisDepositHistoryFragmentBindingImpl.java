/*
 * Concrete binding for the deposit-history layout: it fills the superclass fields from the
 * inflated tree and passes the Status resource down to the included loading_state layout. Changes
 * are kept as bits in mDirtyFlags, read and written under synchronized(this): 0x1 when loadingView
 * reports field 0, 0x2 from setResource, 0x4 from invalidateAll. executeBindings takes and clears
 * the mask, hands the resource to loadingView when 0x2 or 0x4 is set, then runs the nested
 * binding's pending work.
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

public class AxisDepositHistoryFragmentBindingImpl extends AxisDepositHistoryFragmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots: the root at 0, the included loading layout at 1 and nine views with ids at 2
        // to 10.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Each id maps to the bindings slot the private constructor reads, so the two lists must
        // stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llFilters, 2);
        sViewsWithIds.put(R.id.badge_layout1, 3);
        sViewsWithIds.put(R.id.relative_layout, 4);
        sViewsWithIds.put(R.id.ivAdjust, 5);
        sViewsWithIds.put(R.id.tvBadge, 6);
        sViewsWithIds.put(R.id.recylerviewFilter, 7);
        sViewsWithIds.put(R.id.recTransaction, 8);
        sViewsWithIds.put(R.id.empty, 9);
        sViewsWithIds.put(R.id.no_record, 10);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public AxisDepositHistoryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AxisDepositHistoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields, the only one being loadingView (local field 0 in
        // onFieldChange); each slot below is cast to its field type, so a view of another type
        // there throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            );
        // Registers loadingView as nested in this binding, so its rebind requests are handled
        // through this one.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the 0x4 flag so the first executeBindings pushes the resource, still null,
        // into loadingView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: 0x4 already covers every variable, so other pending bits need
                // not be kept.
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
        // 58 is the same id setResource passes to notifyPropertyChanged; any other id is refused
        // with false.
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
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // Only fieldId 0 marks bit 0x1; that bit lies outside the 0x6 mask, so it leads to
        // executeBindingsOn(loadingView) without resending the resource.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setResource arriving mid-bind sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resourceGetResource = mResource;
        // Example: flags 0x1 give 0x1 & 0x6 = 0, so the resource is not resent; flags 0x2 or 0x4
        // pass mResource as is.
        if ((dirtyFlags & 0x6L) == 0 || resourceGetResource == null) {
            resourceGetResource = null;
        }
        // hand the resource on to the included loading layout
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setResource(resourceGetResource);
        }
        // Runs even when no bit of 0x6 was set, so changes flagged only by loadingView are still
        // applied.
        ViewDataBinding.executeBindingsOn(loadingView);
    }
    /**
     * Starts at -1 with all bits set, but the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = -1L;
}
