/*
 * Binds the video status layout's views to fields but declares no data variables. A static table
 * maps nine view ids to slots 1–9. The constructor resolves those slots into an array, and the
 * root ConstraintLayout sits in slot 0. Because nothing is bound to data, the dirty-flag cycle
 * does not write to any view: invalidateAll sets a bit and executeBindings clears it, so the flag
 * only reports whether a rebind is pending.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class VideoStatusViewBindingImpl extends VideoStatusViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot number given to each id decides which array element the private constructor
        // casts into each superclass field. If a number changes here but not there, the wrong view
        // gets the wrong type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageStatus, 1);
        sViewsWithIds.put(R.id.succesview, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.reviewLayout, 5);
        sViewsWithIds.put(R.id.review, 6);
        sViewsWithIds.put(R.id.toolTipLayout, 7);
        sViewsWithIds.put(R.id.remarksText, 8);
        sViewsWithIds.put(R.id.reviewRemarks, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VideoStatusViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 covers slot 0 for the root plus the nine id slots above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VideoStatusViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoItalicTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (android.view.View) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root has no entry in the id table, so it is reached as slot 0; its tag is reset to
        // null once the array is built.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables exist. Any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so this returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is no expression to evaluate, so a rebind only consumes the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
