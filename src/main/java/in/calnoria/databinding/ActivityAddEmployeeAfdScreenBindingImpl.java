/*
 * Concrete binding for the add-employee layout: it resolves the views by id once, wires the
 * included loading_state binding as a tracked child, and forwards resource to it. State lives in
 * the mDirtyFlags bit set, guarded by synchronized(this): setters and child changes OR in bits,
 * and executeBindings snapshots and clears them before applying only the affected assignments.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each cover the child as well as this
 * binding.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAddEmployeeAfdScreenBindingImpl extends ActivityAddEmployeeAfdScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen binding slots: slot 0 is the root ConstraintLayout, slot 1 receives the included
        // loading_state binding, and slots 2 to 14 hold the views listed by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {in.calnoria.R.layout.loading_state});
        // Maps each view id to its slot in the bindings array, which the private constructor reads
        // by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.appBar, 2);
        sViewsWithIds.put(in.calnoria.R.id.ivback, 3);
        sViewsWithIds.put(in.calnoria.R.id.llSteps, 4);
        sViewsWithIds.put(in.calnoria.R.id.tvh_heading, 5);
        sViewsWithIds.put(in.calnoria.R.id.relMobile, 6);
        sViewsWithIds.put(in.calnoria.R.id.imgMobileNumber, 7);
        sViewsWithIds.put(in.calnoria.R.id.tilMobileNumber, 8);
        sViewsWithIds.put(in.calnoria.R.id.mobileNo, 9);
        sViewsWithIds.put(in.calnoria.R.id.termsLayout, 10);
        sViewsWithIds.put(in.calnoria.R.id.cb_terms, 11);
        sViewsWithIds.put(in.calnoria.R.id.terms_and_cond, 12);
        sViewsWithIds.put(in.calnoria.R.id.btnProceed, 13);
        sViewsWithIds.put(in.calnoria.R.id.tv_footer, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root once and fills the 15-slot array that the private constructor
     * unpacks.
     */
    public ActivityAddEmployeeAfdScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 1 is the loadingView child, which onFieldChange handles as local
     * field 0.
     */
    private ActivityAddEmployeeAfdScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            );
        // Registers loadingView as a contained binding so it is bound together with this one.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a full first bind once every field is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; it falls inside the 0x6 mask in executeBindings,
                // so the next pass pushes resource even if it was never set.
                mDirtyFlags = 0x4L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked separately because its pending work is not reflected in this
        // binding's own flags.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the child sets bit 0x1; every other id is reported as unhandled.
     */
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setResource running during this pass sets
            // its bit again and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resourceJavaLangObjectNull = null;
        spice.mudra.network.Status resource = this.resource;

        // Example: after setResource alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
        // child receives the value; after a change reported only by the child the flags are 0x1,
        // 0x1 & 0x6 is zero, and only the child's own bindings run.
        if ((dirtyFlags & 0x6L) != 0) {
            resourceJavaLangObjectNull = resource;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setResource(resourceJavaLangObjectNull);
        }
        // Runs the child's pending bindings in the same pass, whether or not resource changed.
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the child observes with the same lifecycle.
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the only id accepted; any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.resource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers with the same id 58 that setVariable accepts, then requests a rebind,
        // so executeBindings runs afterwards rather than inside this call.
        notifyPropertyChanged(58);
        super.requestRebind();
    }
}
