/*
 * Maps the seek_milstone layout into SeekMilstoneBinding's fields and keeps the root LinearLayout
 * privately. There are no variables or expressions, so a rebind only clears mDirtyFlags.
 * invalidateAll sets 0x1 and requests a rebind, and executeBindings sets the flags back to 0,
 * after which hasPendingBindings reports false.
 */
package in.calnoria.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SeekMilstoneBindingImpl extends SeekMilstoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // All four child views are found by id at slots 1 to 4; slot 0 is the root.
        sViewsWithIds.put(in.calnoria.R.id.tv_earned_price, 1);
        sViewsWithIds.put(in.calnoria.R.id.startIV, 2);
        sViewsWithIds.put(in.calnoria.R.id.seekbar, 3);
        sViewsWithIds.put(in.calnoria.R.id.achievedIV, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    public SeekMilstoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Five slots cover indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SeekMilstoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root has no field in the base class, so it is kept here and its tag is reset.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is no variable to track separately.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views; clearing the flags is what ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so the id and value are ignored and true is returned for
            // any id.
            return variableSet;
    }
}
