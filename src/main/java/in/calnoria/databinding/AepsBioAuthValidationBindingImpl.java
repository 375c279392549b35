/*
 * Builds the bio-auth validation binding from an inflated view tree. A static table maps view ids
 * to slots, mapBindings fills a 30-slot array from the tree in one walk, and the constructor casts
 * each slot into its base class field. The single variable mStatus is tracked in the mDirtyFlags
 * bit set: setMStatus and invalidateAll set bits and request a rebind, and executeBindings takes
 * and clears the flags, then forwards the status to the included loading layout binding held in
 * mboundView0. That child binding is also kept in step for invalidation, pending checks and the
 * lifecycle owner.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AepsBioAuthValidationBindingImpl extends AepsBioAuthValidationBinding  {

    /**
     * Describes the one included layout, loading_state, whose binding lands in slot 1 of the
     * bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 30 slots: slot 0 is the root, slot 1 the included loading layout, and slots 2 to 29 the
        // views with ids. This count must match the 30 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // The first argument 0 places the include inside the view in slot 0, the layout root.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {in.calnoria.R.layout.loading_state});
        // Each view id maps to its slot in the bindings array. Adding a view means taking the next
        // free slot and raising the count of 30 in both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.scrMainView, 2);
        sViewsWithIds.put(in.calnoria.R.id.relMainView, 3);
        sViewsWithIds.put(in.calnoria.R.id.imgBack, 4);
        sViewsWithIds.put(in.calnoria.R.id.txtEkycTitle, 5);
        sViewsWithIds.put(in.calnoria.R.id.txtEkycDesc, 6);
        sViewsWithIds.put(in.calnoria.R.id.img_scan, 7);
        sViewsWithIds.put(in.calnoria.R.id.relAdharView, 8);
        sViewsWithIds.put(in.calnoria.R.id.imgAadhar, 9);
        sViewsWithIds.put(in.calnoria.R.id.txtAadhikariName, 10);
        sViewsWithIds.put(in.calnoria.R.id.edAadhaarNumber, 11);
        sViewsWithIds.put(in.calnoria.R.id.llTerms, 12);
        sViewsWithIds.put(in.calnoria.R.id.checkBox, 13);
        sViewsWithIds.put(in.calnoria.R.id.tvTermsCond, 14);
        sViewsWithIds.put(in.calnoria.R.id.txtAdvisory, 15);
        sViewsWithIds.put(in.calnoria.R.id.imgBankLogo, 16);
        sViewsWithIds.put(in.calnoria.R.id.llCaptureView, 17);
        sViewsWithIds.put(in.calnoria.R.id.relNote, 18);
        sViewsWithIds.put(in.calnoria.R.id.tvNote, 19);
        sViewsWithIds.put(in.calnoria.R.id.view, 20);
        sViewsWithIds.put(in.calnoria.R.id.relBioDevice, 21);
        sViewsWithIds.put(in.calnoria.R.id.img_view_device, 22);
        sViewsWithIds.put(in.calnoria.R.id.tvDeviceName, 23);
        sViewsWithIds.put(in.calnoria.R.id.tvChange, 24);
        sViewsWithIds.put(in.calnoria.R.id.spinnerAtm, 25);
        sViewsWithIds.put(in.calnoria.R.id.relStartCapture, 26);
        sViewsWithIds.put(in.calnoria.R.id.btnStartCapture, 27);
        sViewsWithIds.put(in.calnoria.R.id.btnVerify, 28);
        sViewsWithIds.put(in.calnoria.R.id.reloadLayout, 29);
    }
    // views
    @Nullable
    private final LoadingStateBinding mboundView0;

    /**
     * Runs mapBindings once to collect every slotted view under root, then hands the array to the
     * private constructor.
     */
    public AepsBioAuthValidationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers here must agree with sViewsWithIds: btnStartCapture's id maps to 27, so
     * bindings[27] is the first view argument. relView receives bindings[0], the root itself, and
     * the local field count of 0 means no observable fields are watched.
     */
    private AepsBioAuthValidationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoMediumTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.Spinner) bindings[25]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[24]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[23]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[19]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (android.view.View) bindings[20]
            );
        // Slot 1 holds the included binding; setContainedBinding registers it as a child of this
        // binding.
        this.mboundView0 = (LoadingStateBinding) bindings[1];
        setContainedBinding(mboundView0);
        // Clears the tag left on the root, then setRootTag links the root view to this binding.
        this.relView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll lowers it to 2; it is read
     * and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and bit 0x1 means mStatus changed. executeBindings() acts on
                // either bit (mask 0x3).
                mDirtyFlags = 2L;
        }
        // The child is invalidated too, so its own views are rebound on the next pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the included binding has
        // pending work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Always false: with no observed local fields, there is no field change to report here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Forwards the owner to the included binding so it can observe lifecycle-aware data as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * 36 is the property id used for mStatus, matching notifyPropertyChanged(36) in setMStatus;
     * any other id returns false. A value that is not a Status throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setMStatus((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x1 under the lock, notifies property observers and requests a
     * rebind; null is accepted and passed on unchanged.
     */
    @Override
    public void setMStatus(@Nullable spice.mudra.network.Status MStatus) {
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under one lock means a setMStatus that arrives during
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status mStatus = this.mStatus;

        // hand the status on to the included loading layout
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: right after construction the flags are 2, and 2 & 3 is nonzero, so the
            // status, still null if never set, is passed on; after only a setMStatus the flags are
            // 1, which also passes.
            this.mboundView0.setResource(mStatus);
        }
        // Runs the child's pending bindings in this same pass, after its resource has been set, so
        // it shows the new status.
        executeBindingsOn(mboundView0);
    }
}
