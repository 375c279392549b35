/*
 * Concrete binding for the ticket main layout. A static table gives each of twelve view ids a slot
 * in the array that mapBindings fills, and the constructor casts those slots into the parent's
 * fields. No variables or observables are bound, so the dirty-flag cycle only schedules and
 * completes an empty rebind: invalidateAll sets the flag and executeBindings clears it.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class ActivityTicketNsdlMainBindingImpl extends ActivityTicketNsdlMainBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root view, so the mapped ids take slots 1 to 12 and the array needs 13
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintTop, 1);
        sViewsWithIds.put(R.id.back_arrow, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.spiceLogo, 4);
        sViewsWithIds.put(R.id.constaintNew, 5);
        sViewsWithIds.put(R.id.spiceIcon, 6);
        sViewsWithIds.put(R.id.titleTicket, 7);
        sViewsWithIds.put(R.id.spiceArrow, 8);
        sViewsWithIds.put(R.id.constraintCheckStatus, 9);
        sViewsWithIds.put(R.id.spiceIconSecond, 10);
        sViewsWithIds.put(R.id.titleTicketNew, 11);
        sViewsWithIds.put(R.id.spiceArrowNew, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTicketNsdlMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the twelve mapped ids. A smaller count would put some slots out of
        // bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityTicketNsdlMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, so the slots are out of index order:
        // constaintNew is slot 5 and constraintCheckStatus is slot 9.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared here and replaced on the next line by the binding record that
        // setRootTag stores.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag, and it means a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never reports a change.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
