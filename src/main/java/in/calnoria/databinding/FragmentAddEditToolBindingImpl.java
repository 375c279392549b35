/*
 * Implements the add/edit tool binding: it maps the inflated view tree into the parent's view
 * fields, owns the included loading_state binding and forwards mStatus to it. Changes are recorded
 * in mDirtyFlags under the object's lock. requestRebind then schedules executeBindings, which
 * snapshots and clears the flags and passes mStatus to the included binding when either bit is
 * set. Bit 0x1 marks a new mStatus and bit 0x2 marks a full invalidation. The included binding is
 * invalidated, flushed and given the lifecycle owner along with this one.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentAddEditToolBindingImpl extends FragmentAddEditToolBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 slots: index 0 is the root, index 1 the included loading_state binding, and indices 2
        // through 18 the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // Declares that the root at index 0 holds one include tagged loading_state, whose binding
        // goes to slot 1 and is inflated from R.layout.loading_state.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {in.calnoria.R.layout.loading_state});
        // Maps each view id to its slot in the bindings array; these slot numbers are the indices
        // cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.scrollView, 2);
        sViewsWithIds.put(in.calnoria.R.id.constraintTop, 3);
        sViewsWithIds.put(in.calnoria.R.id.textMain, 4);
        sViewsWithIds.put(in.calnoria.R.id.imageCross, 5);
        sViewsWithIds.put(in.calnoria.R.id.textMessagePreview, 6);
        sViewsWithIds.put(in.calnoria.R.id.cardView, 7);
        sViewsWithIds.put(in.calnoria.R.id.imageBackgroundThought, 8);
        sViewsWithIds.put(in.calnoria.R.id.textTools, 9);
        sViewsWithIds.put(in.calnoria.R.id.textMessageCreate, 10);
        sViewsWithIds.put(in.calnoria.R.id.recyclerMain, 11);
        sViewsWithIds.put(in.calnoria.R.id.textAddDuration, 12);
        sViewsWithIds.put(in.calnoria.R.id.linearButton, 13);
        sViewsWithIds.put(in.calnoria.R.id.tilFieldStart, 14);
        sViewsWithIds.put(in.calnoria.R.id.editTextStart, 15);
        sViewsWithIds.put(in.calnoria.R.id.tilFieldEnd, 16);
        sViewsWithIds.put(in.calnoria.R.id.editTextEnd, 17);
        sViewsWithIds.put(in.calnoria.R.id.buttonProceed, 18);
    }
    // views
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView0;

    public FragmentAddEditToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 19-element array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAddEditToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. A local
        // field count of 0 means no observable fields are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ScrollView) bindings[2]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            );
        // Resets the root's plain tag to null; the binding itself is attached to root separately
        // by setRootTag.
        this.constraintMain.setTag(null);
        this.mboundView0 = (in.calnoria.databinding.LoadingStateBinding) bindings[1];
        // Registers the included loading_state binding as contained by this one; executeBindingsOn
        // in executeBindings runs its pending work.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // Must run last, after mboundView0 is assigned, because invalidateAll dereferences it. It
        // also replaces the all-ones initial mDirtyFlags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone still passes the 0x3 test in executeBindings,
                // so mStatus is pushed even if it never changed.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when this binding has dirty bits or the included binding does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the only variable id accepted, the same id notified in setMStatus. Any other id
        // returns false, so the caller knows this layout has no such variable.
        if (36 == variableId) {
            // The cast throws ClassCastException if the value is not a Status; null passes
            // through.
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
            // OR keeps a pending 0x2 invalidation from being lost when mStatus changes before the
            // next bind.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on the property hear of the change at once; the view update itself happens
        // later, when the rebind runs.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that any lifecycle-aware observation in the included layout follows the
        // same owner as this binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setMStatus on another thread after this point sets
        // a fresh bit and triggers another rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the value pushed is a single consistent read even if the
        // field is replaced meanwhile.
        spice.mudra.network.Status mStatus = this.mStatus;
        // Either bit triggers the push: setMStatus gives 0x1, invalidateAll gives 0x2, and both
        // before one bind give 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setResource(mStatus);
        }
        // Flushes the included binding in this same pass, so it reflects the Status just passed to
        // it.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
