/*
 * Fills the status view's typed fields from a 15-slot array and runs an empty binding cycle,
 * because the layout has no variables or expressions. mapBindings puts the root in slot 0 and the
 * 14 id-mapped views in slots 1 to 14. The constructor hands them to the superclass in its
 * parameter order, not in slot order. A single dirty bit, set by invalidateAll and cleared by
 * executeBindings, is the only state that changes.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RekycStatusViewBindingImpl extends RekycStatusViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the view's index in the bindings array, and the constructor's casts
        // depend on it; for example, imageStatus is slot 1 and constraintButton is slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.imageStatus, 1);
        sViewsWithIds.put(in.calnoria.R.id.succesview, 2);
        sViewsWithIds.put(in.calnoria.R.id.title, 3);
        sViewsWithIds.put(in.calnoria.R.id.subtitle, 4);
        sViewsWithIds.put(in.calnoria.R.id.reviewLayout, 5);
        sViewsWithIds.put(in.calnoria.R.id.review, 6);
        sViewsWithIds.put(in.calnoria.R.id.toolTipLayout, 7);
        sViewsWithIds.put(in.calnoria.R.id.remarksText, 8);
        sViewsWithIds.put(in.calnoria.R.id.reviewRemarks, 9);
        sViewsWithIds.put(in.calnoria.R.id.constraintButton, 10);
        sViewsWithIds.put(in.calnoria.R.id.textButtom, 11);
        sViewsWithIds.put(in.calnoria.R.id.imageArrow, 12);
        sViewsWithIds.put(in.calnoria.R.id.refreshLL, 13);
        sViewsWithIds.put(in.calnoria.R.id.refresh, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RekycStatusViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers slot 0 for the root plus the 14 entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RekycStatusViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order: the first argument, constraintButton,
        // comes from slot 10, and the last, toolTipLayout, from slot 7. The 0 means no observed
        // local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoItalicTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (android.view.View) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared because setRootTag attaches this binding next.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single bit so that a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; no variables exist to mark separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observed fields, so every change callback returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to apply to the views; clearing the mask is the whole pass.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
