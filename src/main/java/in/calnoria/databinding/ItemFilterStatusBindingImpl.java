/*
 * Binds the item_filter_status layout, finding its five views once, keeping the root LinearLayout
 * privately and storing a Status through setResource or setVariable. mapBindings fills a five-slot
 * array using the id table. The private constructor passes slots 1 to 4 to the parent fields and
 * keeps slot 0, then clears the root tag, registers on the root and calls invalidateAll.
 * executeBindings resets the dirty flags without touching any view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ItemFilterStatusBindingImpl extends ItemFilterStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_root, 1);
        sViewsWithIds.put(R.id.txtItem, 2);
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.view, 4);
    };
    /**
     * Taken from slot 0 of the mapped views, and its tag is cleared in the constructor so the
     * root's layout marker does not remain.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1;
    public ItemFilterStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFilterStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 rather than 0x1, which leaves the lower bit free, and any nonzero
                // value still makes hasPendingBindings true.
                mDirtyFlags = 0x2L;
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 58 is the generated id of the "resource" variable
            if (58 == variableId) {

                // A value that is not a Status throws ClassCastException here instead of returning
                // false.
                setResource((spice.mudra.network.Status) variable);
            }
            else {
                // Any other id is rejected with false, and nothing is stored.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {

        // Only stores the value in the parent's public field, where getResource reads it.
        this.resource = Resource;
    }
 }
