/*
 * Implements the sender-ledger binding. Only the Status variable drives views, and it is forwarded
 * to an included loading_state binding. The static tables lay out a 10-slot array: the root is in
 * slot 0, the included layout in slot 1, and the views with ids in slots 2 to 9. setCurRef only
 * stores its value. It sets no dirty bit and requests no rebind, so changing it never causes a
 * binding pass. setResource sets bit 0x2, and executeBindings forwards the Status when bit 0x2 or
 * the full-refresh bit 0x4 is set.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

import spice.mudra.dmt2_0.fragments.FragmentSenderLedger;
import spice.mudra.network.Status;

public class FragmentSenderLedgerBindingImpl extends FragmentSenderLedgerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include belongs to the root view in slot 0, and the root of the included
        // loading_state layout fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"loading_state"}
            , new int[] {1}
            , new int[] {R.layout.loading_state});
        // These views have ids but no expressions, so they fill slots 2 to 9 only so that they can
        // be exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llFilters, 2);
        sViewsWithIds.put(R.id.badge_layout1, 3);
        sViewsWithIds.put(R.id.relative_layout, 4);
        sViewsWithIds.put(R.id.ivAdjust, 5);
        sViewsWithIds.put(R.id.tvBadge, 6);
        sViewsWithIds.put(R.id.recylerviewFilter, 7);
        sViewsWithIds.put(R.id.recTransaction, 8);
        sViewsWithIds.put(R.id.tvNorecord, 9);
    }
    /**
     * Starting at -1 counts everything as dirty until the constructor's invalidateAll sets the
     * flags to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    private final LoadingStateBinding mboundView0;

    public FragmentSenderLedgerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSenderLedgerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as mainContent. The other views follow the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            );
        this.mainContent.setTag(null);
        this.mboundView0 = (LoadingStateBinding) bindings[1];
        // Registers the included loading binding as a child of this binding.
        setContainedBinding(mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists while this binding's bits are set or while the included binding
        // still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes the 0x6 test, so the next pass forwards the Status again even if
                // it has not changed.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setCurRef((FragmentSenderLedger) variable);
        }
        else if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurRef(@Nullable FragmentSenderLedger CurRef) {
        this.mCurRef = CurRef;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a setResource call during this pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = this.mResource;

        // Example: setResource leaves the flags at 0x2, and 0x2 & 0x6 is 2, so the Status is
        // forwarded. After invalidateAll the flags are 0x4, and 0x4 & 0x6 is 4, so it is forwarded
        // too.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setResource(resource);
        }
        // Runs the included binding's pending work in the same pass.
        executeBindingsOn(mboundView0);
    }
}
