/*
 * Binds the table row item layout to its five views. mapBindings fills a five-slot array from the
 * root, and the private constructor passes the cast views to the parent. mDirtyFlags marks whether
 * a pass is pending, and without variables a pass does no work.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTableViewBindingImpl extends ItemTableViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, passed as constraintRoot. For example, textTimePeriodValue takes
        // slot 2 and is the fourth view given to super, after imageBadge from slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.guideLIneHalf, 1);
        sViewsWithIds.put(in.calnoria.R.id.textTimePeriodValue, 2);
        sViewsWithIds.put(in.calnoria.R.id.imageBadge, 3);
        sViewsWithIds.put(in.calnoria.R.id.textTimeTransactionCountValue, 4);
    }

    public ItemTableViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root plus four id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTableViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            );
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Sets the flag to exactly 1 whatever it held, then asks the base to schedule a rebind,
        // which ends in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
            synchronized(this) {
                mDirtyFlags = 0x0L;
            }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and true comes back for any id.
        boolean variableSet = true;
        return variableSet;
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
