/*
 * Binds the small thought item layout to its four views. mapBindings fills a four-slot array from
 * the root, and the private constructor hands the slots to the parent. mDirtyFlags tracks only
 * whether a binding pass is pending, because there are no variables to bind.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSmallThoughtOfTheBodyBindingImpl extends ItemSmallThoughtOfTheBodyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root takes slot 0, so the three ids take slots 1 to 3, the same order in which the
        // parent receives them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.containerThoughtofDay, 1);
        sViewsWithIds.put(in.calnoria.R.id.imageBackgroundThought, 2);
        sViewsWithIds.put(in.calnoria.R.id.textHeaderThought, 3);
    }

    public ItemSmallThoughtOfTheBodyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus three id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSmallThoughtOfTheBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            );
        // Clears the root's plain tag; setRootTag then stores this binding on the root so it can
        // be found from the view.
        this.constraintSmallThought.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the lock makes a flag written on another thread visible here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
            synchronized(this) {
                mDirtyFlags = 0x0L;
            }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never calls for a rebind.
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
