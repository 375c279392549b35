/*
 * Concrete device-type item binding: at construction it uses its id table to pull seven views out
 * of the inflated hierarchy. It passes six of them up to the abstract class and keeps the root
 * ConstraintLayout for itself. No variables are bound, so the dirty flag is the only state:
 * invalidateAll sets it and executeBindings clears it.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.calnoria.R;

public class ItemSelectDeviceTypeBindingImpl extends ItemSelectDeviceTypeBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 are filled by id lookup, and slot 0 is the root, which is why seven slots
        // are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageDevice, 1);
        sViewsWithIds.put(R.id.textDeviceName, 2);
        sViewsWithIds.put(R.id.radioButton, 3);
        sViewsWithIds.put(R.id.constraintID, 4);
        sViewsWithIds.put(R.id.textInputDevice, 5);
        sViewsWithIds.put(R.id.editTextDevice, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSelectDeviceTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSelectDeviceTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the located views into the parent constructor's parameter order; for example,
        // constraintID comes from slot 4 and editTextDevice from slot 6. A wrong index here either
        // throws ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        // mboundView0 is the root itself and is a separate view from constraintID in slot 4.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
