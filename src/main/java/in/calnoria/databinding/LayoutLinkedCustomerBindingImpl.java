/*
 * Supplies the concrete view lookup for the linked-customer layout. A static table assigns nine
 * view ids to slots 1 to 9, mapBindings fills a 10-slot array from the inflated tree, and the
 * constructor casts the slots into the parent's fields. With no variables, a rebind only clears
 * the dirty flag.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class LayoutLinkedCustomerBindingImpl extends LayoutLinkedCustomerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so ids start at 1 and the array passed to mapBindings needs 10
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relView1, 1);
        sViewsWithIds.put(R.id.relCategogy, 2);
        sViewsWithIds.put(R.id.ivCategoryImage, 3);
        sViewsWithIds.put(R.id.relCategory, 4);
        sViewsWithIds.put(R.id.tvMobileNo, 5);
        sViewsWithIds.put(R.id.tvAddName, 6);
        sViewsWithIds.put(R.id.tvTransCount, 7);
        sViewsWithIds.put(R.id.relAmount, 8);
        sViewsWithIds.put(R.id.tvAmount, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The initial -1 is overwritten with 1 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    public LayoutLinkedCustomerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutLinkedCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields. The order follows the parent
        // parameters, so slot 3 goes first and slot 7 last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[9]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag read during mapping, and setRootTag then ties the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to the views, so clearing the flag is what ends the pending
        // state.
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag used and schedules executeBindings.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here.
        return false;
    }
}
