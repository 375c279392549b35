/*
 * Binds a dialog layout's views to a binding object that has no data variables. A static table
 * gives each view id a slot number, and mapBindings fills a six-slot array from the root view
 * tree. The constructor hands slots 1 to 5 to the parent class and keeps slot 0, the root
 * ConstraintLayout, for itself. One dirty bit tracks whether a rebind is pending: invalidateAll
 * sets it and schedules a rebind, and executeBindings only clears it because there are no
 * expressions to evaluate.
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

public class DeviceSuccessDialogBindingImpl extends DeviceSuccessDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array that mapBindings returns, and slot 0 is left for the root.
        // For example, R.id.llAgree lands in bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgDevice, 1);
        sViewsWithIds.put(R.id.textTitle, 2);
        sViewsWithIds.put(R.id.textDeviceId, 3);
        sViewsWithIds.put(R.id.textDeviceMsg, 4);
        sViewsWithIds.put(R.id.llAgree, 5);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DeviceSuccessDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must be the highest slot in sViewsWithIds plus one, here 5 + 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceSuccessDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked. Slots go in the parent
        // constructor's parameter order (1, 5, 3, 4, 2), so each cast must match that parameter's
        // view type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind as soon as the view references are in
        // place.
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
