/*
 * Concrete binding for the image-action story that fills a six-slot array, with the root at 0 and
 * five ID'd views at 1 to 5, and casts each slot into the parent constructor. With no variables
 * declared, the rest only tracks mDirtyFlags. invalidateAll, called from the constructor, sets the
 * flag to 1 and requests a rebind, and executeBindings clears it. All access to the flag holds the
 * lock on this.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSmallImageActionStoryBindingImpl extends ItemSmallImageActionStoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The indices must match the casts below: for example, R.id.textTitleImageAction maps to
        // 5, and bindings[5] becomes textTitleImageAction.
        sViewsWithIds.put(in.calnoria.R.id.containerStory, 1);
        sViewsWithIds.put(in.calnoria.R.id.imageBackgroundStory, 2);
        sViewsWithIds.put(in.calnoria.R.id.buttonDetailsSmallImage, 3);
        sViewsWithIds.put(in.calnoria.R.id.textButtonSmallImage, 4);
        sViewsWithIds.put(in.calnoria.R.id.textTitleImageAction, 5);
    }

    public ItemSmallImageActionStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot plus the five mapped IDs; a new ID with index 6 would need this
        // raised to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSmallImageActionStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes constraintSmallStory; a local field count of 0 means no
        // observables are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            );
        // Clears the root's tag before setRootTag links this binding to the root view.
        this.constraintSmallStory.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 1 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only resets the flag to 0, since there are no expressions to evaluate.
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
        // With no observables registered, no change is ever reported.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId by returning true and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
