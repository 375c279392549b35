/*
 * Binds the settlement screen layout. Twenty view slots are filled once from the inflated tree:
 * slot 0 is the root, slot 1 is an included loading-state binding, and slots 2 to 19 are the views
 * looked up by id. The single Status variable goes from setResource into a dirty bit, and
 * executeBindings then hands it to the included binding and runs that binding's own pending work.
 * Invalidation, pending checks and the lifecycle owner are each forwarded to the included binding
 * so the two stay in step.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class SettlementSmaActivityBindingImpl extends SettlementSmaActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The twenty slots match the count passed to mapBindings; the include sits under slot 0,
        // the root, and fills slot 1 with a loading_state binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0
            , new String[] {"loading_state"}
            , new int[] {1}
            , new int[] {R.layout.loading_state});
        // Maps each view id to its slot in the bindings array; the constructor casts by these slot
        // numbers, so any slot changed here must change there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsScrollView, 2);
        sViewsWithIds.put(R.id.tvDistName, 3);
        sViewsWithIds.put(R.id.tvDistId, 4);
        sViewsWithIds.put(R.id.tvDistValue, 5);
        sViewsWithIds.put(R.id.tvHistory, 6);
        sViewsWithIds.put(R.id.tvRequested, 7);
        sViewsWithIds.put(R.id.llFilters, 8);
        sViewsWithIds.put(R.id.badge_layout1, 9);
        sViewsWithIds.put(R.id.relative_layout, 10);
        sViewsWithIds.put(R.id.ivAdjust, 11);
        sViewsWithIds.put(R.id.tvBadge, 12);
        sViewsWithIds.put(R.id.recylerviewFilter, 13);
        sViewsWithIds.put(R.id.llHedingList, 14);
        sViewsWithIds.put(R.id.recTransaction, 15);
        sViewsWithIds.put(R.id.tvNorecord, 16);
        sViewsWithIds.put(R.id.llBottonView, 17);
        sViewsWithIds.put(R.id.btnDownlaod, 18);
        sViewsWithIds.put(R.id.btnSettlement, 19);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView01;
    /**
     * Binding for the included loading layout; it receives the Status value in executeBindings.
     */
    @Nullable
    private final LoadingStateBinding mboundView0;

    /**
     * Starts with every bit set so the first executeBindings treats everything as changed; bit 0x1
     * marks a new resource and bit 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    public SettlementSmaActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 20-element array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SettlementSmaActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[9]
            , (AppCompatButton) bindings[18]
            , (AppCompatButton) bindings[19]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[14]
            , (NestedScrollView) bindings[2]
            , (RecyclerView) bindings[15]
            , (RecyclerView) bindings[13]
            , (RelativeLayout) bindings[10]
            , (RobotoRegularTextView) bindings[12]
            , (RobotoMediumTextView) bindings[4]
            , (RobotoMediumTextView) bindings[3]
            , (RobotoMediumTextView) bindings[5]
            , (RobotoMediumTextView) bindings[6]
            , (RobotoRegularTextView) bindings[16]
            , (RobotoMediumTextView) bindings[7]
            );
        // Slot 0 is the root RelativeLayout, which has no field in the base class, so it is kept
        // here.
        this.mboundView01 = (RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView0 = (LoadingStateBinding) bindings[1];
        // Registers the included binding as contained by this one.
        setContainedBinding(this.mboundView0);

        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit and replaces any pending bits, which the 0x3 mask
                // in executeBindings still matches; e.g. after setResource (0x1) and then
                // invalidateAll, the flags are 0x2.
                mDirtyFlags = 2L;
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
        // This binding counts as pending while the included one has work, even when its own flags
        // are zero.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setResource during the bind
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the value passed on is the one that matches these flags.
        Status resource = this.resource;

        // pass the resource on to the included loading layout when it changed
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setResource(resource);
        }
        // Runs the included binding's pending work now, whether or not the resource changed, e.g.
        // after its own invalidateAll.
        ViewDataBinding.executeBindingsOn(mboundView0);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the same id passed to notifyPropertyChanged in setResource; any other id returns
        // false and leaves the resource unchanged.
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
            // OR-ing keeps an invalidate bit that is already pending; e.g. 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners first, then schedules executeBindings.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
}
