/*
 * Concrete binding for activity_select_finger. It maps 35 view slots, casts them into the base
 * class, and forwards the status value into an included loading_state layout. Setting the status
 * flags a dirty bit and schedules a rebind. executeBindings then snapshots the flags, pushes the
 * status into the include with setResource, and runs the include's own bindings. Invalidation, the
 * pending check and the lifecycle owner are all passed on to the include too, so the two bindings
 * change together.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;

public class ActivitySelectFingerBindingImpl extends ActivitySelectFingerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 35 binding slots. The include tagged loading_state inside the root (slot 0)
        // goes into slot 1 and is inflated from R.layout.loading_state.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Identified views fill slots 2 to 34, 33 views in all, after the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relUpper, 2);
        sViewsWithIds.put(R.id.ivCloseB, 3);
        sViewsWithIds.put(R.id.details_layout, 4);
        sViewsWithIds.put(R.id.txtFingerTitle, 5);
        sViewsWithIds.put(R.id.txtFingerDesc, 6);
        sViewsWithIds.put(R.id.leftHandBtn, 7);
        sViewsWithIds.put(R.id.leftHandBtnTxt, 8);
        sViewsWithIds.put(R.id.rightHandBtn, 9);
        sViewsWithIds.put(R.id.rightHandBtnTxt, 10);
        sViewsWithIds.put(R.id.leftHandLayout, 11);
        sViewsWithIds.put(R.id.l1, 12);
        sViewsWithIds.put(R.id.txtl1, 13);
        sViewsWithIds.put(R.id.l2, 14);
        sViewsWithIds.put(R.id.txtl2, 15);
        sViewsWithIds.put(R.id.l3, 16);
        sViewsWithIds.put(R.id.txtl3, 17);
        sViewsWithIds.put(R.id.l4, 18);
        sViewsWithIds.put(R.id.txtl4, 19);
        sViewsWithIds.put(R.id.l5, 20);
        sViewsWithIds.put(R.id.txtl5, 21);
        sViewsWithIds.put(R.id.rightHandLayout, 22);
        sViewsWithIds.put(R.id.R6, 23);
        sViewsWithIds.put(R.id.txtR6, 24);
        sViewsWithIds.put(R.id.R7, 25);
        sViewsWithIds.put(R.id.txtR7, 26);
        sViewsWithIds.put(R.id.R8, 27);
        sViewsWithIds.put(R.id.txtR8, 28);
        sViewsWithIds.put(R.id.R9, 29);
        sViewsWithIds.put(R.id.txtR9, 30);
        sViewsWithIds.put(R.id.R10, 31);
        sViewsWithIds.put(R.id.txtR10, 32);
        sViewsWithIds.put(R.id.bottom_layout, 33);
        sViewsWithIds.put(R.id.proceed, 34);
    }
    /**
     * Despite its name, this is the included loading_state binding from slot 1. The root layout is
     * mboundView01.
     */
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;

    public ActivitySelectFingerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivitySelectFingerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slots are taken out of sequence. For
        // example, R10 comes first from slot 31, matching the R.id.R10 entry above, and txtl5
        // comes last from slot 21.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[34]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[32]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[24]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[26]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[28]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[30]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[19]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[21]
            );
        this.mboundView0 = (in.calnoria.databinding.LoadingStateBinding) bindings[1];
        // Registers the include as contained in this binding, linking it to this binding's rebind
        // cycle.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with only the full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when this binding is clean, if the include still has bindings
        // to run.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the include as well makes its own views rebuild, not only the resource
        // pushed into it.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setMStatus(@Nullable Status mStatus) {
        this.mStatus = mStatus;
        synchronized(this) {
            // Set under the lock so a concurrent executeBindings cannot lose this bit between its
            // read and its reset.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of bindable id 36, the same id that setVariable routes here.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setMStatus((Status) variable);
        }
        else {
            // Any other id is left unhandled and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step. A setMStatus call that arrives
            // during the pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status mStatus = this.mStatus;
        // The 0x3 mask covers both bits. After setMStatus the flags are 0x1, and after
        // invalidateAll they are 0x2. Either gives a nonzero result, so the include receives the
        // status, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
                this.mboundView0.setResource(mStatus);
        }
        // Runs after setResource, so the include binds with the new status in the same pass.
        executeBindingsOn(mboundView0);
    }
    // bit 0: mStatus changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
