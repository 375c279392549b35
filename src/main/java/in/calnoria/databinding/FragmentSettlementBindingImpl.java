/*
 * Binds the settlement screen. The constructor resolves the layout's views into a 19-slot array,
 * hands them to the base class, attaches the included loading-state binding and marks everything
 * dirty. Setters store the value, set one bit in mDirtyFlags and request a rebind. executeBindings
 * then reads and clears those bits under the object's lock and pushes only the changed values: the
 * status goes to the included binding and the amount goes to offerKnowMore. The included binding
 * shares this binding's invalidation, pending check, lifecycle owner and execution pass.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.bindingadapters.WidgetViewBinding;
import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class FragmentSettlementBindingImpl extends FragmentSettlementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // the root view includes the loading_state layout at binding index 2
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[] {"loading_state"}, new int[] {2}, new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are absent from this table: 0 is the root, 1 is offerKnowMore, which
        // carries a bound expression and is found by its tag, and 2 is the included layout. Every
        // view that only has an id starts at 3.
        sViewsWithIds.put(R.id.rel_top_pending_amount, 3);
        sViewsWithIds.put(R.id.offerTxtOne, 4);
        sViewsWithIds.put(R.id.llFilters, 5);
        sViewsWithIds.put(R.id.badge_layout1, 6);
        sViewsWithIds.put(R.id.relative_layout, 7);
        sViewsWithIds.put(R.id.ivAdjust, 8);
        sViewsWithIds.put(R.id.tvBadge, 9);
        sViewsWithIds.put(R.id.recylerviewFilter, 10);
        sViewsWithIds.put(R.id.nestedScrollView, 11);
        sViewsWithIds.put(R.id.recTransaction, 12);
        sViewsWithIds.put(R.id.empty, 13);
        sViewsWithIds.put(R.id.no_record, 14);
        sViewsWithIds.put(R.id.progressBar, 15);
        sViewsWithIds.put(R.id.framelayout, 16);
        sViewsWithIds.put(R.id.progress_bar, 17);
        sViewsWithIds.put(R.id.error_msg, 18);
    }
    /**
     * Bit 0x1 marks the amount, 0x2 the status and 0x4 a full invalidation. Starting at -1 sets
     * every bit, though the constructor's invalidateAll replaces that value with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final LoadingStateBinding mboundView01;

    public FragmentSettlementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSettlementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[18]
            , (FrameLayout) bindings[16]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[5]
            , (NestedScrollView) bindings[11]
            , (ImageView) bindings[14]
            , (RobotoBoldTextView) bindings[1]
            , (RobotoRegularTextView) bindings[4]
            , (ProgressBar) bindings[15]
            , (ProgressBar) bindings[17]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[10]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[7]
            , (RobotoRegularTextView) bindings[9]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LoadingStateBinding) bindings[2];
        // Registers the include as a child of this binding, so its rebinds run as part of this
        // binding's pass.
        setContainedBinding(this.mboundView01);
        this.offerKnowMore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone passes both the 0x6 and the 0x5 test
                // in executeBindings, so every value is pushed on the next pass.
                mDirtyFlags = 0x4L;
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
        // Pending work in the include counts as pending here, because that work is flushed during
        // this binding's pass.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 52 and 58 are the same values the setters report through notifyPropertyChanged. Any
        // other id returns false, which tells the caller this layout has no such variable.
        if (52 == variableId) {
            setPntAmount((String) variable);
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
    public void setPntAmount(@Nullable String PntAmount) {
        this.mPntAmount = PntAmount;
        synchronized(this) {
            // ORing keeps bits that other setters set but that have not been flushed yet: a status
            // set first gives 0x2, this call makes it 0x3, and both values are pushed together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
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
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during the pass
            // sets fresh bits, which schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String pntAmount = mPntAmount;
        Status resource = mResource;
        // 0x6 covers the status bit and the full-invalidate bit. With flags 0x1 from setPntAmount
        // alone, 0x1 & 0x6 is 0, so the include is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            // read resource
            this.mboundView01.setResource(resource);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // read pntAmount
            WidgetViewBinding.setAmount(this.offerKnowMore, pntAmount);
        }
        // Runs last so that the include's views reflect the status set just above, within the same
        // pass.
        executeBindingsOn(mboundView01);
    }
}
