/*
 * Concrete binding for the viptoolbar layout that has no variables. It finds the three views and
 * tracks one dirty flag, which executeBindings clears without touching any view. Construction goes
 * from the public constructor through mapBindings to the private constructor, which ends in
 * invalidateAll. That marks the binding dirty and schedules a rebind.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ViptoolbarBindingImpl extends ViptoolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings puts backArrow in slot 1 and imgVip in slot 2. Slot 0 holds the root, which
        // the constructor below casts to Toolbar.
        sViewsWithIds.put(R.id.backArrow, 1);
        sViewsWithIds.put(R.id.imgVip, 2);
    }

    /**
     * -1 sets every bit, so hasPendingBindings reports true even before invalidateAll first runs.
     */
    private long mDirtyFlags = -1;

    public ViptoolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViptoolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // Clears the tag on the root toolbar before setRootTag stores this binding on the root
        // view.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        // Every read and write of the flag locks on this, so invalidateAll, hasPendingBindings and
        // executeBindings see a consistent value.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and drops the value, since this binding has nothing to store.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated. Clearing the flag is the whole effect, and hasPendingBindings
            // then returns false until invalidateAll runs again.
            mDirtyFlags = 0x0L;
        }
    }
}
