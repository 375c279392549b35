/*
 * Concrete binding for activity_upi_pay that finds the eleven views with ids plus the root and
 * hands them to ActivityUpiPayBinding in that class's parameter order. There are no variables and
 * no observed fields. The dirty flag only records that a rebind was requested, and executeBindings
 * just resets it.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityUpiPayBindingImpl extends ActivityUpiPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the views in the layout, and slot 0 is the root
        // LinearLayout, which has no entry here. For example imgBack is slot 2, so the constructor
        // reads it from bindings[2].
        sViewsWithIds.put(R.id.layTop, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.imgRefresh, 3);
        sViewsWithIds.put(R.id.constraintTop, 4);
        sViewsWithIds.put(R.id.constraintPayment, 5);
        sViewsWithIds.put(R.id.textAcceptpayment, 6);
        sViewsWithIds.put(R.id.constraintHistory, 7);
        sViewsWithIds.put(R.id.textHistory, 8);
        sViewsWithIds.put(R.id.constraintSettle, 9);
        sViewsWithIds.put(R.id.textSettle, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag, all bits set until the first rebind
    private long mDirtyFlags = -1L;

    public ActivityUpiPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityUpiPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read out of order because the superclass takes its fields alphabetically.
        // constraintHistory is the first argument but is read from slot 7.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.custom_bar_chart.NoSwipeViewPager) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, so every field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit here. hasPendingBindings stays true until executeBindings() resets
                // the flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and stores nothing, since there is no variable field to hold
        // it.
        return true;
    }

    // no bound expressions; only the dirty flags are cleared
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
