/*
 * Binds the diaalog_account_not_opened views to a seven-slot array and keeps no data variables.
 * Ids map to slots 1 to 6, which go to the parent constructor in the order 1, 2, 5, 4, 3, 6. Slot
 * 0, the root ConstraintLayout, stays in a private field. As in the other bindings here, one dirty
 * bit is set by invalidateAll and cleared only by executeBindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class DiaalogAccountNotOpenedBindingImpl extends DiaalogAccountNotOpenedBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.textConfirm maps to 5, so bindings[5] is cast to RobotoMediumTextView and
        // passed as the parent's textConfirm argument.
        sViewsWithIds.put(R.id.imageCross, 1);
        sViewsWithIds.put(R.id.imgError, 2);
        sViewsWithIds.put(R.id.textGetStarted, 3);
        sViewsWithIds.put(R.id.textErrorDesc, 4);
        sViewsWithIds.put(R.id.textConfirm, 5);
        sViewsWithIds.put(R.id.textHome, 6);
    }
    /**
     * All bits set at first, so hasPendingBindings reports true before any rebind has run.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DiaalogAccountNotOpenedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover the root at 0 plus the six mapped ids at 1 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DiaalogAccountNotOpenedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
                , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
        , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
