/*
 * Locates the toolbar layout's five views for the parent binding and has no variables to bind.
 * mapBindings fills a five-slot array, with the AppBarLayout root in slot 0 and the four ids below
 * in slots 1 to 4. A single dirty bit is set by invalidateAll and cleared by executeBindings,
 * which changes no view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import in.calnoria.R;

import spice.mudra.utils.RobotoRegularTextView;

public class AobToolbarBindingImpl extends AobToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_arrow, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.step, 4);
    }

    /**
     * -1 marks everything as pending until invalidateAll sets the lone 0x1 bit.
     */
    private long mDirtyFlags = -1;

    public AobToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AobToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's field order. step in slot 4 is passed before
        // titleText in slot 3, and the root in slot 0 becomes relUpper.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (AppBarLayout) bindings[0]
            , (RobotoRegularTextView) bindings[4]
            , (RobotoRegularTextView) bindings[3]
            );
        this.relUpper.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass right after construction; that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire bind, since the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
}
