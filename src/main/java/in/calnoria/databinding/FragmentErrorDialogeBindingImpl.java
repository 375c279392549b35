/*
 * Connects the views of an error dialog layout to the typed fields of FragmentErrorDialogeBinding.
 * mapBindings fills a six-slot array with the root in slot 0 and the five id'd views at the slots
 * that sViewsWithIds gives them. The private constructor then casts the slots into fields. The
 * layout has no variables or observable fields, so the dirty flag, set by invalidateAll and
 * cleared by executeBindings, is the only state.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;

public class FragmentErrorDialogeBindingImpl extends FragmentErrorDialogeBinding {

    /**
     * Null because the dialog layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 5; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.cl_milestone_achieve, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.errorTitle, 3);
        sViewsWithIds.put(R.id.llDownload, 4);
        sViewsWithIds.put(R.id.btnProceed, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentErrorDialogeBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // Six slots: the five views with ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }
    private FragmentErrorDialogeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so btnProceed takes slot 5, which was
        // mapped from R.id.btnProceed.
        super(bindingComponent, root, 0
                , (RobotoMediumTextView) bindings[5]
                , (LinearLayout) bindings[1]
                , (RobotoMediumTextView) bindings[3]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[4]
                );
        // Unlike the other two layouts, this root is a ConstraintLayout, so the cast type must
        // match it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read the tree.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the only flag bit, and requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to zero is all a rebind does here, since the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
}
