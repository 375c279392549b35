/*
 * Implements the csp_select_primary_acc_dialog binding for a layout without bound variables. The
 * constructor maps the root and three id-marked views into four slots and hands them to the parent
 * constructor in that constructor's parameter order. The dirty-flag cycle runs as usual, with
 * invalidateAll setting bit 0 and executeBindings clearing it, but no view is updated.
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
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public class CspSelectPrimaryAccDialogBindingImpl extends CspSelectPrimaryAccDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and has no id entry; slots 1 to 3 are looked up by id.
        sViewsWithIds.put(R.id.primaryremoveDesc, 1);
        sViewsWithIds.put(R.id.acc_recycler, 2);
        sViewsWithIds.put(R.id.primary_btn, 3);
    }

    public CspSelectPrimaryAccDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CspSelectPrimaryAccDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 2 is the RecyclerView, slot 0 the root,
        // slot 3 the button and slot 1 the text.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (LinearLayout) bindings[0]
            , (AppCompatButton) bindings[3]
            , (RobotoRegularTextView) bindings[1]
            );
        // The root is kept as a public field, so its lookup tag is cleared through that field
        // rather than through a private copy.
        this.cspSelectPrimaryAccDialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag; hasPendingBindings returns true until executeBindings resets it.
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
            // Returns true for any id while storing nothing.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, because no view value depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
