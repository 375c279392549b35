/*
 * Concrete binding for the offers layout. mapBindings fills 16 slots: the root and 14 id-mapped
 * views go to the superclass, and the included loading-state binding is kept privately as
 * mboundView01. One Status value goes from setResource, which sets a dirty bit and schedules a
 * rebind, to executeBindings, which passes it into the loading binding. No field is observed, so
 * the local field count is 0 and onFieldChange always returns false.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;

public class ActivitySpiceOffersBindingImpl extends ActivitySpiceOffersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included loading_state, and slots 2 to 15 the views
        // looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include has no id entry, so it gets no public field and is reached only through
        // mboundView01.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {in.calnoria.R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.white_toolbar, 2);
        sViewsWithIds.put(R.id.back_arrow, 3);
        sViewsWithIds.put(R.id.img_menu_second, 4);
        sViewsWithIds.put(R.id.img_menu_third, 5);
        sViewsWithIds.put(R.id.img_menu, 6);
        sViewsWithIds.put(R.id.cl_earnings, 7);
        sViewsWithIds.put(R.id.txt_separator, 8);
        sViewsWithIds.put(R.id.txt_total_earning_amount, 9);
        sViewsWithIds.put(R.id.lbl_total_earning_amount, 10);
        sViewsWithIds.put(R.id.txt_offer_loss_amount, 11);
        sViewsWithIds.put(R.id.lbl_offer_loss, 12);
        sViewsWithIds.put(R.id.swipe_container, 13);
        sViewsWithIds.put(R.id.rcv_active_inactive_offers, 14);
        sViewsWithIds.put(R.id.container_parent, 15);
    }
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView01;

    public ActivitySpiceOffersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySpiceOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields matches onFieldChange, which handles none.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // The root's tag was only needed for mapping and is cleared here.
        this.clOfferContainer.setTag(null);
        this.mboundView01 = (in.calnoria.databinding.LoadingStateBinding) bindings[1];
        // Registering it lets invalidateAll, hasPendingBindings and executeBindingsOn reach the
        // loading binding through this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only bit 1, the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding is pending if it has bits of its own or the loading binding has pending
        // work.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no nested binding or observable is registered here.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 58 (resource) is accepted; any other id returns false without changing state.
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
            // Bit 0 marks a new resource, and the 0x3 mask in executeBindings picks it up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        // Schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps changes made during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = this.resource;

        // 0x3 is bit 0 or bit 1. Right after construction the flags are 0x2, and 0x2 & 0x3 is
        // nonzero, so the loading binding receives resource even if it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setResource(resource);
        }
        // Runs the loading binding after giving it the value, so it binds in the same pass.
        executeBindingsOn(mboundView01);
    }
    // bit 0: resource, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
