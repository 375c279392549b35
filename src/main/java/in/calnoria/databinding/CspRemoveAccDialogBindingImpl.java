/*
 * Implements the csp_remove_acc_dialog binding for a layout with no bound variables. The
 * constructor collects the root and three id-marked views into a four-slot array and passes them
 * to the parent constructor. The dirty flags still follow the usual cycle, with invalidateAll
 * setting bit 0 and executeBindings clearing it, but no view is ever written, so a rebind only
 * resets the flags.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public class CspRemoveAccDialogBindingImpl extends CspRemoveAccDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 come from ids, slot 0 is the root LinearLayout, and there are no includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.removeDescText, 1);
        sViewsWithIds.put(R.id.no_btn, 2);
        sViewsWithIds.put(R.id.yes_btn, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CspRemoveAccDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CspRemoveAccDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is tracked, so onFieldChange returns false for
        // every change.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[2]
            , (RobotoRegularTextView) bindings[1]
            , (AppCompatButton) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the lookup tag from the root once it has been captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; hasPendingBindings stays true until executeBindings
                // clears it.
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
            // Returns true for any id and stores nothing.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because no view here depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
