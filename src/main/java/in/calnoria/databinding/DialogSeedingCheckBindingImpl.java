/*
 * Implements the binding for the dialog with a button, an image and a text view, and handles its
 * single Status variable. setVariable routes id 36 to setMStatus and rejects every other id.
 * setMStatus stores the value in the parent's field. The dirty flags are the remaining state: the
 * constructor's invalidateAll sets them, hasPendingBindings reads them, and executeBindings clears
 * them, all under the instance lock.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

public class DialogSeedingCheckBindingImpl extends DialogSeedingCheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root, so the three ids take slots 1 to 3 and mapBindings gets a count
        // of 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageCross, 1);
        sViewsWithIds.put(R.id.textMain, 2);
        sViewsWithIds.put(R.id.btnConfirm, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogSeedingCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSeedingCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the button, then the image, then the text view, so slots 3, 1 and 2
        // are cast in that order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This layout uses bit 0x2. After construction the flags equal 0x2 rather than the
                // all-ones start value, so hasPendingBindings returns true.
                mDirtyFlags = 0x2L;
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
        // Example: setVariable(36, status) stores status and returns true. setVariable(7, x)
        // leaves mStatus untouched and returns false, which tells the caller that this binding has
        // no variable with that id.
        boolean variableSet = true;
        // 36 is the generated id of the mStatus variable
        if (36 == variableId) {
            setMStatus((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMStatus(@Nullable Status MStatus) {
        this.mStatus = MStatus;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll uses keeps a concurrent invalidation
            // from being half seen. A long write is not atomic in Java without synchronization.
            mDirtyFlags = 0;
        }
    }
}
