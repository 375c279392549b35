/*
 * Binding for the transaction history screen. Construction maps the layout into twenty slots,
 * attaches the included loading-state layout as a child binding, and schedules a first full bind.
 * A dirty-flag mask, guarded by synchronizing on this, records what changed. setMStatus and the
 * child-change callback set bits and request a rebind. executeBindings takes and clears the mask,
 * forwards the Status to the loading child when its bits are set, and then runs that child's
 * pending bindings. Lifecycle and invalidation calls are passed to the one child.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;

public class ActivityNsdlHistoryBindingImpl extends ActivityNsdlHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots. The view in slot 0 includes loading_state, whose binding is stored in slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // The other eighteen views are located by id into slots 2 through 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintTop, 2);
        sViewsWithIds.put(R.id.back_arrow, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.nsdlStatus, 5);
        sViewsWithIds.put(R.id.edcontainer, 6);
        sViewsWithIds.put(R.id.sicon, 7);
        sViewsWithIds.put(R.id.edSearchCustomer, 8);
        sViewsWithIds.put(R.id.deleteIcon, 9);
        sViewsWithIds.put(R.id.llFilters, 10);
        sViewsWithIds.put(R.id.badge_layout1, 11);
        sViewsWithIds.put(R.id.relative_layout, 12);
        sViewsWithIds.put(R.id.ivAdjust, 13);
        sViewsWithIds.put(R.id.tvBadge, 14);
        sViewsWithIds.put(R.id.recylerviewFilter, 15);
        sViewsWithIds.put(R.id.recTransaction, 16);
        sViewsWithIds.put(R.id.progressLoadmore, 17);
        sViewsWithIds.put(R.id.empty, 18);
        sViewsWithIds.put(R.id.no_record, 19);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityNsdlHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityNsdlHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case in onFieldChange.
        // Each argument picks its slot by index; for example, backArrow comes from slot 3 because
        // back_arrow was mapped there above.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[11]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[9]
            , (EditText) bindings[8]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[18]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[10]
            , (LoadingStateBinding) bindings[1]
            , (ImageView) bindings[19]
            , (ImageView) bindings[5]
            , (ProgressBar) bindings[17]
            , (RecyclerView) bindings[16]
            , (RecyclerView) bindings[15]
            , (RelativeLayout) bindings[12]
            , (ImageView) bindings[7]
            , (RobotoMediumTextView) bindings[4]
            , (TextView) bindings[14]
            );
        setContainedBinding(this.loadingView);
        // Slot 0 is the view that carries the include. It is kept privately because no public
        // field exposes it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright. That bit alone satisfies the 0x6 mask in executeBindings,
                // so a full pass follows.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeLoadingView((LoadingStateBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        // Only field id 0 marks the child as changed. Any other id returns false with the flags
        // untouched.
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
            // Zeroing the mask under the lock means a setMStatus call during this pass sets a
            // fresh bit and requests its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status mMStatus = this.mMStatus;

        // 0x6 is the mStatus bit plus the invalidate-all bit. After setMStatus the mask is 0x2,
        // and 0x2 & 0x6 is nonzero, so the value is forwarded. A bare child change leaves 0x1,
        // which fails the mask, so only the child is re-executed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setResource(mMStatus);
        }
        ViewDataBinding.executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): mStatus
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 36 is accepted. Any other id returns false, so the caller can tell the
        // variable was not applied.
        if (36 == variableId) {
            setMStatus((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMStatus(@Nullable Status MStatus) {
        this.mMStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of the bindable property are notified before the rebind is requested.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
}
