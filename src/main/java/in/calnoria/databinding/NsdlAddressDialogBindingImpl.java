/*
 * Binds a dialog layout whose root includes a loading-state layout, and passes one status value on
 * to that included binding. The constructor maps the views into a 21-slot array, hands the typed
 * views to the superclass, keeps slot 1 as the included binding and schedules a first pass.
 * setMStatus and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and forwards the status when a relevant bit is set.
 * The included binding's pending state, invalidation and lifecycle owner follow this one's.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;

public class NsdlAddressDialogBindingImpl extends NsdlAddressDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and declares one include, loading_state, which mapBindings places in
        // slot 1. The 21 slots cover indices 0 through 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Maps each view id to its slot, 2 to 20, after the root and the include.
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
    @Nullable
    private final LoadingStateBinding mboundView0;
    @NonNull
    private final ConstraintLayout mboundView01;
    // variables
    private long mDirtyFlags = -1L;

    public NsdlAddressDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private NsdlAddressDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so a swapped slot casts
        // the wrong view or throws ClassCastException. The 0 means no observable fields are
        // tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[20]
            , (TextInputLayout) bindings[11]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[13]
            , (TextInputEditText) bindings[19]
            , (TextInputEditText) bindings[12]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[15]
            , (TextInputLayout) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[17]
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (TextInputLayout) bindings[18]
            , (TextInputLayout) bindings[14]
            , (RobotoBoldTextView) bindings[2]
            );
        this.mboundView0 = (LoadingStateBinding) bindings[1];
        // Registers the include as a child so its bindings run with this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Stores this binding on the root so a later bind on that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include can have its own pending work while this binding's flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests mask 0x3, so 2 & 3 = 2 forces setResource even if mStatus
                // never changed.
                mDirtyFlags = 2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the id also passed to notifyPropertyChanged for mStatus. A value that is not a
        // Status throws ClassCastException. Any other id leaves the state alone and returns false.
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
        synchronized(this) {
            // Bit 0x1 records a status change, and the OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running after this point sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status mStatus = this.mStatus;

        // Flags 1 (status set) and 2 (invalidateAll) both give a non-zero result. A null mStatus
        // is passed on as is.
        if (((dirtyFlags & 0x3L) != 0)) {
            this.mboundView0.setResource(mStatus);
        }
        // Runs the include's pending bindings on every pass, even when nothing here was dirty.
        executeBindingsOn(mboundView0);
    }
}
