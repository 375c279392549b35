/*
 * Concrete binding for the axis_address_new layout. A static table maps each view id to a fixed
 * slot, and the public constructor collects the views into an array through mapBindings. The
 * private constructor then hands each slot to the matching parent field. No view is updated from
 * data: executeBindings only clears the dirty flags, and setMStatus just stores the value. A
 * single long of dirty flags, guarded by synchronizing on the binding, records whether a rebind is
 * pending.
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

public class AxisAddressNewBindingImpl extends AxisAddressNewBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 22 are handed out in order; slot 0 is left for the root view, which is why
        // mapBindings is asked for 23 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textGetStarted, 1);
        sViewsWithIds.put(R.id.imageCross, 2);
        sViewsWithIds.put(R.id.constraintState, 3);
        sViewsWithIds.put(R.id.imgState, 4);
        sViewsWithIds.put(R.id.relativeState, 5);
        sViewsWithIds.put(R.id.spnState, 6);
        sViewsWithIds.put(R.id.physicalTittle, 7);
        sViewsWithIds.put(R.id.constraintCityState, 8);
        sViewsWithIds.put(R.id.imgPerson, 9);
        sViewsWithIds.put(R.id.constraintCity, 10);
        sViewsWithIds.put(R.id.relativeCity, 11);
        sViewsWithIds.put(R.id.spnCity, 12);
        sViewsWithIds.put(R.id.cityTite, 13);
        sViewsWithIds.put(R.id.constraintPincode, 14);
        sViewsWithIds.put(R.id.relativePincode, 15);
        sViewsWithIds.put(R.id.spnPincode, 16);
        sViewsWithIds.put(R.id.pincodeTittle, 17);
        sViewsWithIds.put(R.id.constraintEnterAddress, 18);
        sViewsWithIds.put(R.id.imgAddress, 19);
        sViewsWithIds.put(R.id.pinAddress, 20);
        sViewsWithIds.put(R.id.editTextAddressET, 21);
        sViewsWithIds.put(R.id.btnConfirm, 22);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public AxisAddressNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 23-element array indexed by the
        // slots in the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private AxisAddressNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot table. For example, btnConfirm is read from
        // bindings[22] because its id was put with 22, and textGetStarted from bindings[1].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Spinner) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared, and setRootTag then records
        // this binding on root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending; this replaces the all-ones initial value of mDirtyFlags
        // with 2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 acts as the refresh-everything marker, and any nonzero value counts as pending.
            mDirtyFlags = 2;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing observable is registered and there is never a
        // change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the only variable id this binding routes to setMStatus. Any other id returns
        // false, so the caller can tell the variable is not used by this layout.
        if (36 == variableId) {
            setMStatus((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMStatus(@Nullable spice.mudra.network.Status MStatus) {
        // Only stores the value: no dirty bit is set and no rebind is requested, because
        // executeBindings reads nothing from it.
        this.mStatus = MStatus;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all that happens, so hasPendingBindings returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
