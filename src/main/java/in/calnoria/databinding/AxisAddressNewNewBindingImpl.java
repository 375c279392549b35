/*
 * Concrete binding for axis_address_new_new that also owns the binding of an included
 * loading_state layout. Views are mapped into a 21-slot array: slot 0 is the root
 * ConstraintLayout, slot 1 is the included binding, and slots 2 to 20 are the identified views.
 * setMStatus sets dirty bit 0x1, notifies property observers and schedules a rebind.
 * executeBindings then passes the status to the included binding's setResource and runs that
 * binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner are also
 * forwarded to the included binding, so the two stay in step.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

public class AxisAddressNewNewBindingImpl extends AxisAddressNewNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 21 slots in total. The entry below says that the view in slot 0 contains one include
        // tagged loading_state, inflated from R.layout.loading_state, whose binding goes into slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Id slots start at 2 because slot 0 is the root and slot 1 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textGetStarted, 2);
        sViewsWithIds.put(R.id.imageCross, 3);
        sViewsWithIds.put(R.id.constraintEnterPincode, 4);
        sViewsWithIds.put(R.id.imgPincode, 5);
        sViewsWithIds.put(R.id.editpinAddress, 6);
        sViewsWithIds.put(R.id.editTextPincodeET, 7);
        sViewsWithIds.put(R.id.constraintCityState, 8);
        sViewsWithIds.put(R.id.imgPerson, 9);
        sViewsWithIds.put(R.id.constraintCity, 10);
        sViewsWithIds.put(R.id.cityAddress, 11);
        sViewsWithIds.put(R.id.editTextCityET, 12);
        sViewsWithIds.put(R.id.constraintState, 13);
        sViewsWithIds.put(R.id.stateAddress, 14);
        sViewsWithIds.put(R.id.editTextStateET, 15);
        sViewsWithIds.put(R.id.constraintEnterAddress, 16);
        sViewsWithIds.put(R.id.imgAddress, 17);
        sViewsWithIds.put(R.id.pinAddress, 18);
        sViewsWithIds.put(R.id.editTextAddressET, 19);
        sViewsWithIds.put(R.id.btnConfirm, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @Nullable
    private final LoadingStateBinding mboundView0;

    public AxisAddressNewNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 21-element array from the view tree, and that array is where the
        // included binding in slot 1 comes from.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private AxisAddressNewNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot table. For example, editTextPincodeET is read from
        // bindings[7] and btnConfirm from bindings[20].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            );
        // Registered as a contained binding, so the included layout is tied to this one, whose
        // executeBindings also runs the included layout's pending work.
        this.mboundView0 = (LoadingStateBinding) bindings[1];
        setContainedBinding(this.mboundView0);

        // Despite the name, mboundView01 is the root layout from slot 0, while mboundView0 holds
        // the included binding from slot 1.
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Initial full refresh: sets the flags to 2, so the first executeBindings passes mStatus,
        // still null unless already set, to the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the refresh-everything bit; like a status change, it passes the 0x3 test
                // in executeBindings.
                mDirtyFlags = 2;
        }
        // The included binding is invalidated too, so its own views are refreshed along with this
        // binding.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here as well.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the only id accepted and routed to setMStatus; any other id returns false.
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
        this.mStatus = MStatus;
        synchronized(this) {
            // Bit 0x1 tracks mStatus. It is ORed in under the lock so that a concurrent
            // executeBindings or invalidateAll does not lose it.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the bindable property are told before the rebind is scheduled.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock. A setMStatus arriving after this point sets its
            // bit again and requests another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status mStatusGetCurrent = null;

        // Example: after setMStatus the flags are 0x1, and after invalidateAll they are 0x2;
        // either gives a nonzero AND with 0x3, so the current status is read. With flags of 0,
        // nothing is read and the include is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                mStatusGetCurrent = mStatus;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView0.setResource(mStatusGetCurrent);
        }
        // Runs the included binding's pending bindings right away, so the loading view reflects
        // the new resource within the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mStatus
        flag 1 (0x2L): null
    flag mapping end*/
}
