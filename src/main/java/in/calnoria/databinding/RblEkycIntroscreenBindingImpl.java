/*
 * Connects the intro-screen layout to its views and passes one bindable Status value into the
 * included loading-state layout. Construction maps the inflated view tree into a 26-slot array:
 * slot 0 is the root RelativeLayout, slots 1 and 2 are the two included layouts, and slots 3 to 25
 * are views found by id. A long bit mask records what changed: 0x1 for the toolbar binding, 0x2
 * for the status, and 0x4 for a full refresh. Setters and change callbacks set bits and request a
 * rebind. executeBindings later reads and clears the mask under the object's lock, hands the
 * status down, then runs pending work in both child bindings.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

public class RblEkycIntroscreenBindingImpl extends RblEkycIntroscreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size matches the 26 slots given to mapBindings; only the root at index 0 holds
        // includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Index 0, the root, contains two includes whose bindings land in slots 1 (toolbar) and 2
        // (loading state).
        sIncludes.setIncludes(0, 
            new String[] {"csp_toolbar", "loading_state"},
            new int[] {1, 2},
            new int[] {R.layout.csp_toolbar,
                R.layout.loading_state});
        // Each id maps to a fixed slot, and the constructor's casts read those same slots, so a
        // renumbered entry here must be renumbered there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.relTopView, 4);
        sViewsWithIds.put(R.id.tvHeadings, 5);
        sViewsWithIds.put(R.id.ivDocument, 6);
        sViewsWithIds.put(R.id.llStep1, 7);
        sViewsWithIds.put(R.id.tvStep1, 8);
        sViewsWithIds.put(R.id.tvStep1Desc, 9);
        sViewsWithIds.put(R.id.tvStep1Status, 10);
        sViewsWithIds.put(R.id.llStep2, 11);
        sViewsWithIds.put(R.id.tvStep2, 12);
        sViewsWithIds.put(R.id.tvStep2Desc, 13);
        sViewsWithIds.put(R.id.tvStep2Status, 14);
        sViewsWithIds.put(R.id.llStep3, 15);
        sViewsWithIds.put(R.id.tvStep3, 16);
        sViewsWithIds.put(R.id.tvStep3Desc, 17);
        sViewsWithIds.put(R.id.tvStep3Status, 18);
        sViewsWithIds.put(R.id.ivTimeline4, 19);
        sViewsWithIds.put(R.id.llStep4, 20);
        sViewsWithIds.put(R.id.tvStep4, 21);
        sViewsWithIds.put(R.id.tvStep4Desc, 22);
        sViewsWithIds.put(R.id.tvStep4Status, 23);
        sViewsWithIds.put(R.id.btnProceed, 24);
        sViewsWithIds.put(R.id.tvSkip, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final LoadingStateBinding mboundView01;

    public RblEkycIntroscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 26-slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private RblEkycIntroscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field; onFieldChange maps field 0 to the toolbar
        // binding.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (in.calnoria.databinding.CspToolbarBinding) bindings[1]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[25]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[9]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[16]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[17]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[18]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[21]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[22]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[23]
            );
        // The root has no public field, so it is kept here; its tag is cleared before setRootTag
        // tags the root with this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 is the loading-state include; marking it as contained routes its rebind requests
        // through this binding.
        this.mboundView01 = (in.calnoria.databinding.LoadingStateBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts with a full refresh, so the first pass pushes the current status even if no
        // setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the whole mask with 0x4. Because 0x4 falls inside the 0x6 test in
        // executeBindings, the next pass sends the status again. The includes keep their own
        // masks, so each is invalidated separately.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of this mask; each child checks its own state.
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0 is handled; any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.CspToolbarBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.CspToolbarBinding Toolbar, int fieldId) {
        // Field id 0 means the whole toolbar object changed and sets 0x1; other ids are ignored.
        // 0x1 lies outside the 0x6 test, so on its own it only reaches the child pass at the end
        // of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so a change made during the pass sets fresh bits for the
        // next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Status mStatus = this.mStatus;

        // Example: after setMStatus alone the mask is 0x2, and 0x2 & 0x6 is nonzero, so the status
        // is passed on. After a toolbar change alone, 0x1 & 0x6 is 0 and the block is skipped.
        // statusFlags is nonzero whenever this block runs, so resource equals mStatus here, null
        // included.
        if ((dirtyFlags & 0x6L) != 0) {
            long statusFlags = (dirtyFlags & 0x6L);
            Status resource = null;
            if (statusFlags != 0) {
                resource = mStatus;
            }

            mboundView01.setResource(resource);

        }
        // Children run after the status is handed down, so the loading-state binding applies it in
        // this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView01);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36 is accepted. The value is cast to Status, so null passes and any other type
        // throws ClassCastException. Every other id returns false.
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
        // The value is stored before bit 0x2 is set. Observers of id 36 are then notified and a
        // rebind is scheduled; the views change later, in executeBindings.
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): mStatus
    flag mapping end*/
}
