/*
 * Concrete binding for the fixed-deposit confirm-details layout: it maps the view tree into 14
 * slots, hands them to the base constructor and wires two included bindings, a toolbar and a
 * loading view. mDirtyFlags, guarded by the lock on this object, records what changed: setMStatus
 * and invalidateAll set bits, the include callbacks mark their own bits, and executeBindings
 * snapshots and clears them. A rebind passes mStatus to the loading view when the status or
 * everything is dirty, then lets both includes run their own pending bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityFdConfirmDetailsBindingImpl extends ActivityFdConfirmDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots: 0 is the root, 1 the toolbar include, 2 the loading include, and 3 to 13 the
        // views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Both includes sit directly under the root (index 0) and land in slots 1 and 2 as binding
        // objects.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_spice_axis", "loading_state"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_spice_axis,
                R.layout.loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 3);
        sViewsWithIds.put(R.id.textDesc, 4);
        sViewsWithIds.put(R.id.llApplicantInfo, 5);
        sViewsWithIds.put(R.id.customerNameValue, 6);
        sViewsWithIds.put(R.id.accountNumberValue, 7);
        sViewsWithIds.put(R.id.depositAmountValue, 8);
        sViewsWithIds.put(R.id.startDateValue, 9);
        sViewsWithIds.put(R.id.maturityDateValue, 10);
        sViewsWithIds.put(R.id.periodDepositValue, 11);
        sViewsWithIds.put(R.id.constraintBottom, 12);
        sViewsWithIds.put(R.id.btnSubmit, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFdConfirmDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityFdConfirmDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives ids 0 and 1, which onFieldChange maps to loadingView and
        // toolbar.
        super(bindingComponent, root, 2
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[9]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (in.calnoria.databinding.ToolbarSpiceAxisBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both includes get this binding as their container, so their rebind requests are routed
        // through it.
        setContainedBinding(this.loadingView);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; it falls inside the 0xc mask in executeBindings,
                // so a full invalidation also reapplies the status.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        // Each include is invalidated as well so its own views refresh in the same pass.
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
        // Pending work in either include counts as pending here even when this binding's own flags
        // are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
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
            case 1 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarSpiceAxisBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        switch (fieldId) {
            // 0: the included binding changed as a whole
            case 0: {
                synchronized(this) {
                        // 0x1 is the loadingView bit; 0x1 & 0xc is 0, so this change alone does
                        // not call setResource and only marks work as pending.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarSpiceAxisBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // 0: the included binding changed as a whole
            case 0: {
                synchronized(this) {
                        // 0x2 marks the toolbar; like 0x1 it lies outside the 0xc mask and only
                        // keeps the pass pending.
                        mDirtyFlags |= 0x2L;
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
            // Taking a copy and clearing under the lock means a bit set while this pass runs stays
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mStatus is read once, so every check below works on the same value.
        spice.mudra.network.Status status = mStatus;
        spice.mudra.network.Status loadingViewResource = null;
        // 0xc is 0x4 (status) | 0x8 (invalidate all). After setMStatus, dirtyFlags is 0x4 and 0x4
        // & 0xc is 0x4, so the status is read; with only 0x2 set the result is 0 and the loading
        // view is left as is.
        if ((dirtyFlags & 0xcL) != 0) {





                    // read status
                    loadingViewResource = status;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null status is passed on as null.
            this.loadingView.setResource(loadingViewResource);
        }
        // The includes run after setResource, so the loading view applies the new resource within
        // this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): status
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        // Both includes observe under the same lifecycle owner as this binding.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setMStatus(@Nullable spice.mudra.network.Status MStatus) {

        // The value is stored before the flag is set, so a pass that sees 0x4 also sees the new
        // status.
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 36 is the generated id of the status variable
        notifyPropertyChanged(36);
        // notifyPropertyChanged tells property listeners; requestRebind schedules the pass that
        // applies the change.
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36 is handled; any other id is ignored and reported as false.
        if (36 == variableId) {
            setMStatus((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
