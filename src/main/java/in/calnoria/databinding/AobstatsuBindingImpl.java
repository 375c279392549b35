/*
 * Concrete binding for the aobstatsu layout. mapBindings fills a 15-slot array from the view tree.
 * The private constructor casts each slot and hands them to the parent in its parameter order,
 * then the root is tagged and the binding marked dirty. The dirty flag, guarded by this object's
 * lock, is the only mutable state. No variables or observed fields exist, so a rebind only clears
 * it.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class AobstatsuBindingImpl extends AobstatsuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table, not the field order; slot 0 is reserved for the root
        // LinearLayout.
        sViewsWithIds.put(R.id.llView, 1);
        sViewsWithIds.put(R.id.transIV, 2);
        sViewsWithIds.put(R.id.succesview, 3);
        sViewsWithIds.put(R.id.llContent, 4);
        sViewsWithIds.put(R.id.leftll, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.reviewtext, 8);
        sViewsWithIds.put(R.id.review, 9);
        sViewsWithIds.put(R.id.remrksTV, 10);
        sViewsWithIds.put(R.id.baseboxLL, 11);
        sViewsWithIds.put(R.id.buttonLL, 12);
        sViewsWithIds.put(R.id.buttontext, 13);
        sViewsWithIds.put(R.id.newbasearrow, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AobstatsuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AobstatsuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by slot. baseboxLL, first in the parent's parameters, is
        // bindings[11] because its id was put at 11. transIV, last, is bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (android.view.View) bindings[3]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; any nonzero value makes hasPendingBindings return true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and returns true for any id or value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no change is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock pairs with the locked writes in invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
