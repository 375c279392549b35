/*
 * Finds the maturity dialog's views once and passes them to DialogDbAxisMaturityBinding.
 * mapBindings walks the root with the id table and a slot count of 12. It returns an array with
 * the root ConstraintLayout at index 0 and each listed view at its table index. The layout
 * declares no variables, so setVariable ignores its input and executeBindings does no view work.
 * Only the mDirtyFlags bookkeeping remains, set by invalidateAll and cleared by executeBindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class DialogDbAxisMaturityBindingImpl extends DialogDbAxisMaturityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Table order decides the slots, for example textConfirm is 11 and textROIValue is 7. The
        // super call must cast exactly those indices, and since the fields are passed
        // alphabetically, its indices jump around.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageCross, 1);
        sViewsWithIds.put(R.id.textFdMaturity, 2);
        sViewsWithIds.put(R.id.constraintFdAmountDetails, 3);
        sViewsWithIds.put(R.id.textFdMaurityTitle, 4);
        sViewsWithIds.put(R.id.textFdMaurityValue, 5);
        sViewsWithIds.put(R.id.textROITitle, 6);
        sViewsWithIds.put(R.id.textROIValue, 7);
        sViewsWithIds.put(R.id.textInactiveInterest, 8);
        sViewsWithIds.put(R.id.textMaturityDateTitle, 9);
        sViewsWithIds.put(R.id.textMaturityDateValue, 10);
        sViewsWithIds.put(R.id.textConfirm, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogDbAxisMaturityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the eleven table entries plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogDbAxisMaturityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it. setRootTag then links the root view
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, narrowing it to 0x1
        // and scheduling a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses. Any nonzero value makes hasPendingBindings
                // return true.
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
            // Returns true for every id and stores nothing, because there are no variables to
            // hold.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so there is never a field change to handle.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view is read or written.
            mDirtyFlags = 0;
        }
    }
}
