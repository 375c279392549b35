/*
 * Fills the new_history_item holder. One mapBindings pass over the inflated tree puts eleven views
 * into an array indexed by the slots below, and the constructor casts each one to its field type.
 * The layout has no expressions and no included layouts. The dirty-flag methods therefore only
 * record whether a pass is pending, and executeBindings just clears that state.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class NewHistoryItemBindingImpl extends NewHistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // new_history_item includes no other layouts.
        sIncludes = null;
        // Assigns slots 1 to 10 by view id; slot 0 is the root constraintMain, which has no entry
        // here. Each slot number must match its cast index in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textTransId, 1);
        sViewsWithIds.put(R.id.textAmount, 2);
        sViewsWithIds.put(R.id.textDate, 3);
        sViewsWithIds.put(R.id.constraintImage, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.textMobile, 6);
        sViewsWithIds.put(R.id.textEmail, 7);
        sViewsWithIds.put(R.id.textStatus, 8);
        sViewsWithIds.put(R.id.textHelp, 9);
        sViewsWithIds.put(R.id.ivNext, 10);
    }

    /**
     * -1 marks everything dirty until invalidateAll replaces it with 0x1 at the end of
     * construction.
     */
    private long mDirtyFlags = -1L;

    public NewHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private NewHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[10]
                , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
                , (spice.mudra.utils.RobotoBoldTextView) bindings[9]
                , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
                , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
        );
        // Clears the root's tag once mapping has placed it in slot 0.
        this.constraintMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to update, so clearing the flags under the lock is the whole pass, and
        // hasPendingBindings then returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
