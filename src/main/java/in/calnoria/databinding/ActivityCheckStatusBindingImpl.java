/*
 * Concrete binding for the check-status layout: it maps the inflated view tree into an array of
 * fourteen slots, hands the typed views to the superclass, and keeps a bit mask of pending work
 * guarded by a lock on this object. setMStatus and changes reported by the toolbar binding set
 * bits and request a rebind. executeBindings later takes and clears the mask, pushes the status
 * into the included loading-state binding when needed, and then runs both included bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach both included bindings,
 * so those bindings stay in step with this one.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import spice.mudra.network.Status;

public class ActivityCheckStatusBindingImpl extends ActivityCheckStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, whose includes fill slot 1 with the toolbar layout and slot 2 with
        // the loading-state layout. The fourteen here must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_axis_bank_account", "loading_state"},
            new int[] {1, 2},
            new int[] { in.calnoria.R.layout.toolbar_axis_bank_account,
                in.calnoria.R.layout.loading_state});
        // Views with an id but no binding expression get fixed slots 3 to 13. The constructor
        // reads them back by these indexes, so changing a number here means changing the matching
        // cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.constraintMain, 3);
        sViewsWithIds.put(in.calnoria.R.id.imgTop, 4);
        sViewsWithIds.put(in.calnoria.R.id.textGetStarted, 5);
        sViewsWithIds.put(in.calnoria.R.id.constraintMobileNo, 6);
        sViewsWithIds.put(in.calnoria.R.id.imgFirsts, 7);
        sViewsWithIds.put(in.calnoria.R.id.textInputFirstName, 8);
        sViewsWithIds.put(in.calnoria.R.id.editTextMobileNoET, 9);
        sViewsWithIds.put(in.calnoria.R.id.btnSubmit, 10);
        sViewsWithIds.put(in.calnoria.R.id.btnInstaKit, 11);
        sViewsWithIds.put(in.calnoria.R.id.btnAdharSeeding, 12);
        sViewsWithIds.put(in.calnoria.R.id.imgFirst, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final LoadingStateBinding mboundView01;

    public ActivityCheckStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the slot array that the private constructor
        // consumes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCheckStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the toolbar binding is observed as local field 0, which
        // is why onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (in.calnoria.databinding.ToolbarAxisBankAccountBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried for the mapping pass.
        this.mboundView0.setTag(null);
        this.mboundView01 = (LoadingStateBinding) bindings[2];
        // Registers both included bindings as contained by this one, so their rebinds are driven
        // from this binding's pass.
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.toolbar);
        // Records this binding on the root view, so a later bind of the same view finds it instead
        // of mapping again.
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings pushes the initial, possibly
        // null, status.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than ORed, because the full-rebind bit alone already
                // forces the status branch.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in either included binding counts, so the caller flushes the
            // whole tree.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the status variable id is handled. Any other id returns false, so the caller can
        // tell the value was ignored.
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
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells observers that the status property changed. requestRebind
        // schedules executeBindings rather than running it now, so several setters called before
        // the next frame share one pass.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localfieldId, Object object, int fieldId) {
        switch (localfieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarAxisBankAccountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
        // Field id 0 marks the whole included binding as changed. Any other field id is ignored
        // and reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down unchanged, null included, so both included bindings observe
        // under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a flag set while this pass runs is kept for
        // the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status status = mStatus;

        // 0x6 covers the status bit and the full-rebind bit. For example, after invalidateAll the
        // mask is 0x4, and 0x4 & 0x6 is 0x4, so the status is pushed. After only a toolbar change
        // the mask is 0x1, and 0x1 & 0x6 is 0, so setResource is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setResource(status);
        }
        // The included bindings run after the status is pushed, so the loading-state views reflect
        // it in this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView01);
    }
    // bit 0x1: toolbar changed, 0x2: status changed, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
