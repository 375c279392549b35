/*
 * Binds the 17 id-bearing views of a layout. A static id table places each view in an 18-slot
 * array that ViewDataBinding.mapBindings fills, and the constructor casts the slots into the
 * parent's fields, with a ConstraintLayout root at slot 0. The Status variable is only stored and
 * executeBindings() writes nothing to the views, so the dirty flag only records that a pass is due
 * and is cleared when that pass runs.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FragmentUpiCwSettelmentBindingImpl extends FragmentUpiCwSettelmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot numbers start at 1 because the root takes slot 0; for example, R.id.tv_mthAmount
        // goes to slot 2, which the constructor passes as tvMthAmount.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llBussiness, 1);
        sViewsWithIds.put(R.id.tv_mthAmount, 2);
        sViewsWithIds.put(R.id.tv_amountToSettel, 3);
        sViewsWithIds.put(R.id.tv_settelAmount, 4);
        sViewsWithIds.put(R.id.llFilters, 5);
        sViewsWithIds.put(R.id.badge_layout1, 6);
        sViewsWithIds.put(R.id.relative_layout, 7);
        sViewsWithIds.put(R.id.ivAdjust, 8);
        sViewsWithIds.put(R.id.tvBadge, 9);
        sViewsWithIds.put(R.id.recylerviewFilter, 10);
        sViewsWithIds.put(R.id.swipe, 11);
        sViewsWithIds.put(R.id.recyclerMain, 12);
        sViewsWithIds.put(R.id.progressLoadmore, 13);
        sViewsWithIds.put(R.id.noDataFound, 14);
        sViewsWithIds.put(R.id.framelayout, 15);
        sViewsWithIds.put(R.id.progress_bar, 16);
        sViewsWithIds.put(R.id.error_msg, 17);
    }

    /**
     * Root view taken from slot 0, held privately because it has no entry in the id table.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUpiCwSettelmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus the 17 ids listed above, so the highest index used is 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentUpiCwSettelmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observers are set up. Each slot index here must agree
        // with the id table; for instance, error_msg is slot 17 and is passed as errorMsg.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[14]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that identified the root during mapping; setRootTag(root) then links the
        // root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the single flag in this binding. Setting it just lets executeBindings() run once and
                // clear it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays nonzero until executeBindings() runs and resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the resource id. Other ids return false, and a value that is not a Status fails at
        // the cast.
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
        // Only stores the value: no bit is set, notifyPropertyChanged() is not called and no
        // rebind is queued, so observers of getResource() receive no change event.
        this.mResource = Resource;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so all change callbacks are reported as unhandled.
        return false;
    }

    // Nothing is bound from the variables, so only the dirty flags are reset
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
