/*
 * Binds the nominee-details screen's layout to a single Status value and forwards that value into
 * the included loading-state layout. The constructor maps the inflated view tree into an array by
 * slot, passes the views to the base class and registers the included toolbar and loading-state
 * bindings as children. Setting the status, a change in either child, or a full invalidation sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock and pushes the status to the loading view when needed. It always lets both
 * children run their own pending bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;

public class ActivityFdNomineeDetailsBindingImpl extends ActivityFdNomineeDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-four slots cover the root at 0, the two included layouts at 1 and 2, and the 21
        // id-tagged views at 3 through 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Slot 0, the root, includes the toolbar layout at slot 1 and the loading-state layout at
        // slot 2; these indices must match the casts in the private constructor.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_axis_bank_account", "loading_state"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar_axis_bank_account,
                R.layout.loading_state});
        // Each view id maps to the array slot the private constructor reads it from; for example
        // btnSubmit at slot 23 becomes the first view argument passed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintMain, 3);
        sViewsWithIds.put(R.id.imgLogo, 4);
        sViewsWithIds.put(R.id.textCustomer, 5);
        sViewsWithIds.put(R.id.iv_select_new, 6);
        sViewsWithIds.put(R.id.textYesAdd, 7);
        sViewsWithIds.put(R.id.iv_unselect_new, 8);
        sViewsWithIds.put(R.id.textNoAdd, 9);
        sViewsWithIds.put(R.id.constraintReasonNominee, 10);
        sViewsWithIds.put(R.id.imgNominee, 11);
        sViewsWithIds.put(R.id.relativeNominee, 12);
        sViewsWithIds.put(R.id.spnNomineeReason, 13);
        sViewsWithIds.put(R.id.occupationNominee, 14);
        sViewsWithIds.put(R.id.constaintExistNominee, 15);
        sViewsWithIds.put(R.id.textCustomerNew, 16);
        sViewsWithIds.put(R.id.iv_select, 17);
        sViewsWithIds.put(R.id.textYes, 18);
        sViewsWithIds.put(R.id.iv_unselect, 19);
        sViewsWithIds.put(R.id.textNo, 20);
        sViewsWithIds.put(R.id.vp, 21);
        sViewsWithIds.put(R.id.constraintBottom, 22);
        sViewsWithIds.put(R.id.btnSubmit, 23);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityFdNomineeDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 24-element array using the slot tables above, so
        // view lookups happen here rather than on each bind.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityFdNomineeDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is the toolbar and field 1 is the
        // loading view, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (LoadingStateBinding) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.Spinner) bindings[13]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[16]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[18]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (ToolbarAxisBankAccountBinding) bindings[1]
            , (spice.mudra.custom_bar_chart.NoSwipeViewPager) bindings[21]
            );
        // Registering the included bindings makes them children of this one, so their changes and
        // the lifecycle owner reach them through this binding.
        this.setContainedBinding(this.loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's plain tag once the view has been mapped into the array.
        this.mboundView0.setTag(null);
        this.setContainedBinding(this.toolbar);
        this.setRootTag(root);
        // The field initializer left mDirtyFlags at all ones; this call replaces it with just the
        // invalidate-all bit 0x8 and queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops earlier bits, since 0x8 alone already passes
                // the mask check in executeBindings.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or if either included binding still has work,
     * checking its own flags first under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 36 is accepted; any other id leaves state untouched and returns false
        // so the caller knows the variable was not set.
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
            // Bit 0x4 marks the status as changed; notifyPropertyChanged then tells observers of
            // id 36, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is also passed to both included bindings, so their lifecycle-aware observers
        // follow the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local fields 0 and 1 exist; any other id yields false, meaning nothing here was
        // dirtied.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarAxisBankAccountBinding) object, fieldId);
            case 1 :
                return onChangeLoadingView((LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
        // Field id 0 stands for a whole-object change of the child, which sets bit 0x1; other
        // field ids are ignored and report false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        // Same rule as for the toolbar, but the bit set is 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside one lock means a setter that runs during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status statusValue = mStatus;

        // Mask 0xc covers bit 0x4 (status) and bit 0x8 (invalidate all). For example, flags of 0x1
        // from a toolbar change give 0x1 & 0xc = 0, so setResource is skipped, while 0x4 & 0xc =
        // 0x4 triggers it, even with a null status.
        if ((dirtyFlags & 0xcL) != 0) {
            this.loadingView.setResource(statusValue);
        }
        // The children are bound after the status is pushed, so the loading view runs its pending
        // bindings with the new resource in the same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): loadingView
        flag 2 (0x4L): status
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
