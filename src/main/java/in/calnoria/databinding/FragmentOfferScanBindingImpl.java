/*
 * Binds fragment_offer_scan, whose root ConstraintLayout includes the loading_state layout and
 * whose child binding receives mResource. Two dirty bits drive the rebind: 0x1L is set by
 * setResource and 0x2L by invalidateAll. Either bit makes executeBindings push the current
 * resource to the included binding and then run that child's bindings at once. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also reach the child, so parent and child stay in
 * step.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

public class FragmentOfferScanBindingImpl extends FragmentOfferScanBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots. The include sits under the view in slot 0 and fills slot 1 with the
        // binding for R.layout.loading_state.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"loading_state"}
            , new int[] {1}
            , new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 must match the casts in the private constructor. For example, back_arrow is
        // slot 3, and bindings[3] becomes backArrow.
        sViewsWithIds.put(R.id.zxing_barcode_scanner, 2);
        sViewsWithIds.put(R.id.back_arrow, 3);
        sViewsWithIds.put(R.id.img_menu, 4);
    }
    // views
    @Nullable
    private final LoadingStateBinding mboundView0;

    public FragmentOfferScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOfferScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[2]
            );
        this.containerScan.setTag(null);
        // The included layout's binding. setContainedBinding registers it as a child of this
        // binding.
        this.mboundView0 = (LoadingStateBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-rebind bit. The next executeBindings pushes mResource to the
                // child even if setResource was never called, and the child is invalidated as
                // well.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included layout also counts, because executeBindings here is
        // what runs it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the same id that setResource passes to notifyPropertyChanged; any other id returns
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
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to the child, so bindings inside loading_state observe the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = mResource;
        // 0x3L covers both bits, so the resource is forwarded after setResource or invalidateAll.
        // For example, flags 0x1L & 0x3L gives 0x1L, which is non-zero, so it runs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setResource(resource);
        }
        // Runs the child's pending bindings right away, so it shows the new resource in the same
        // pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resource
        flag 1 (0x2L): null
    flag mapping end*/
}
