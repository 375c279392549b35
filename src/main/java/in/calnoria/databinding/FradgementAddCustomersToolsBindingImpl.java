/*
 * Builds the concrete binding for fradgement_add_customers_tools, a layout whose root also
 * contains an included loading_state layout with its own binding. The constructor maps the root,
 * the include and 20 id views into 22 slots and keeps slot 1 as the included binding. setMStatus
 * stores the Status, sets dirty bit 0x1, notifies listeners and asks for a rebind. executeBindings
 * then hands the Status to the included binding and runs that binding's pass at once.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the included binding as
 * well, so the two stay in step.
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

import spice.mudra.network.Status;

public class FradgementAddCustomersToolsBindingImpl extends FradgementAddCustomersToolsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Records that the root, in slot 0, contains one include named loading_state, whose
        // binding is stored in slot 1 and inflated from R.layout.loading_state.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 2 because the root and the include take slots 0 and 1. For example,
        // tag_group maps to slot 4 and is passed on as tagGroup.
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.textMessagePreview, 3);
        sViewsWithIds.put(R.id.tag_group, 4);
        sViewsWithIds.put(R.id.badgeContainer, 5);
        sViewsWithIds.put(R.id.badgeImage, 6);
        sViewsWithIds.put(R.id.textbadgeDescription, 7);
        sViewsWithIds.put(R.id.barrier, 8);
        sViewsWithIds.put(R.id.constraintEdit, 9);
        sViewsWithIds.put(R.id.linearLayoutTop, 10);
        sViewsWithIds.put(R.id.textTitleService, 11);
        sViewsWithIds.put(R.id.textCount, 12);
        sViewsWithIds.put(R.id.buttonCreate, 13);
        sViewsWithIds.put(R.id.textMessageCreate, 14);
        sViewsWithIds.put(R.id.recyclerMain, 15);
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.viewShadow, 17);
        sViewsWithIds.put(R.id.linearLayout, 18);
        sViewsWithIds.put(R.id.textAmount, 19);
        sViewsWithIds.put(R.id.textAmountMain, 20);
        sViewsWithIds.put(R.id.buttonProceed, 21);
    }
    // views
    @Nullable
    private final LoadingStateBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

    public FradgementAddCustomersToolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 22 must cover the highest mapped index, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FradgementAddCustomersToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ScrollView) bindings[2]
            , (com.google.android.material.chip.ChipGroup) bindings[4]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[19]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[14]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[11]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (LoadingStateBinding) bindings[1];
        // Registers the included binding as contained by this one, so rebinds it requests are
        // handled through this binding.
        setContainedBinding(mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root ConstraintLayout's tag once mapping has read it.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks both this binding and the included one dirty before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It lies inside the 0x3 mask, so the next
                // executeBindings passes mMStatus, even a null one, to the include even if
                // setMStatus was never called.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller that waits for a settled
        // view tree waits for the loading_state views as well.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the only id accepted, and every other id returns false. A non-Status value under
        // id 36 fails the cast with ClassCastException, while null is accepted.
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
        // The field is written before the dirty bit is set, so the pass that follows reads the new
        // value.
        this.mMStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding with id 36 before the
        // rebind is scheduled.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setMStatus that
            // arrives during this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Keeps only the two known bits, 0x1 for a new Status and 0x2 for invalidate-all. Any of
        // 0x1, 0x2 or 0x3 leads to setResource being called.
        dirtyFlags = (dirtyFlags & 0x3L);
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setResource(mMStatus);
        }
        // Runs the included binding's pending pass now instead of leaving it to a later pass, so
        // its views reflect the Status just handed over.
        ViewDataBinding.executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mMStatus
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base call sets the owner only for this binding, and the included binding keeps its
        // own owner, hence the second call.
        super.setLifecycleOwner(lifecycleOwner);
        // Pass the lifecycle owner on to the included binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }
}
