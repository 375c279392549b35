/*
 * Connects the pending-request layout's views to fields and keeps its included loading-state
 * layout in step with a Status value. The constructor scans the inflated tree once into a 13-slot
 * array and hands those slots to the parent. It also registers the toolbar and loading-state
 * bindings as contained bindings, so toolbar changes reach onFieldChange. Setters and toolbar
 * changes set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits under the lock, pushes the Status down to the loading-state binding, and runs both
 * included bindings. The view model is only stored.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import spice.mudra.network.Status;

public class LayoutPendingRequestForRmaBindingImpl extends LayoutPendingRequestForRmaBinding  {

    /**
     * Describes the two layouts included inside slot 0: the toolbar goes to slot 1 and the loading
     * state to slot 2, which is why the constructor casts those two slots to binding types rather
     * than views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "loading_state"},
            new int[] {1, 2},
            new int[] {in.calnoria.R.layout.toolbar, in.calnoria.R.layout.loading_state});
        // Maps view ids to slots 3 through 12; together with slots 0 to 2 this fills all 13
        // entries that mapBindings is asked for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.nsv, 3);
        sViewsWithIds.put(in.calnoria.R.id.cnst, 4);
        sViewsWithIds.put(in.calnoria.R.id.tvh_issidentity, 5);
        sViewsWithIds.put(in.calnoria.R.id.tv_issue_identity, 6);
        sViewsWithIds.put(in.calnoria.R.id.tv_tpcharges, 7);
        sViewsWithIds.put(in.calnoria.R.id.ll_rma, 8);
        sViewsWithIds.put(in.calnoria.R.id.ivninf, 9);
        sViewsWithIds.put(in.calnoria.R.id.tv_rma_step, 10);
        sViewsWithIds.put(in.calnoria.R.id.tv_rma_comp_wise, 11);
        sViewsWithIds.put(in.calnoria.R.id.btnSubmit, 12);
    }
    // views
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView0;

    public LayoutPendingRequestForRmaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        // 13 is the array length; slot 12 is the highest index the private constructor reads.
        this(bindings, root, mapBindings(bindings, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutPendingRequestForRmaBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // The 1 is the count of local observed fields; that single field is the toolbar, matching
        // case 0 in onFieldChange.
        super(bindings, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindingComponents[12]
            , (spice.mudra.utils.RobotoMediumTextView) bindingComponents[4]
            , (android.widget.ImageView) bindingComponents[9]
            , (android.widget.RelativeLayout) bindingComponents[8]
            , (androidx.core.widget.NestedScrollView) bindingComponents[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0]
            , (in.calnoria.databinding.ToolbarBinding) bindingComponents[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindingComponents[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindingComponents[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindingComponents[10]
            , (spice.mudra.utils.RobotoBoldTextView) bindingComponents[7]
            , (spice.mudra.utils.RobotoBoldTextView) bindingComponents[5]
            );
        // setContainedBinding links each included binding to this one as its container.
        this.mboundView0 = (in.calnoria.databinding.LoadingStateBinding) bindingComponents[2];
        setContainedBinding(this.mboundView0);
        this.rmRoot.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last, so every field it touches, including both included bindings, is already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full refresh; executeBindings tests it together with the resource
                // bit through the mask 0xc (0x8 | 0x4), so a full refresh always re-sends the
                // Status.
                mDirtyFlags = 0x8L;
        }
        // The included bindings keep their own flags, so they are invalidated separately.
        toolbar.invalidateAll();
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
        // Pending work in either included binding counts as well, so callers see the state of the
        // whole tree.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 76 and 58 route to the two typed setters; any other id leaves the binding unchanged
        // and returns false, so the caller knows it was not accepted.
        if (76 == variableId) {
            setViewModelRepair((spice.mudra.devicerepair.viewmodel.DeviceRepairViewModel) variable);
        }
        else if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelRepair(@Nullable spice.mudra.devicerepair.viewmodel.DeviceRepairViewModel ViewModelRepair) {
        // Only stores the view model: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mViewModelRepair = ViewModelRepair;
    }
    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Bit 0x4 records that the Status changed; executeBindings forwards the Status to the
            // loading-state binding when this bit or the full-refresh bit is set.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding under the same id 58 that setVariable routes here.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down to both included bindings so values inside them observe the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and reports true; any other field id is ignored and returns false.
     */
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarBinding Toolbar, int fieldId) {
        // field id 0 means the whole included toolbar changed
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
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter running during the pass sets fresh bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status Resource = mResource;
        // resource changed or everything was invalidated
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: after setResource alone the flags are 0x4, and 0x4 & 0xc = 0x4, so the
            // Status is sent; after a toolbar change alone they are 0x1, and 0x1 & 0xc = 0, so
            // this step is skipped.
            this.mboundView0.setResource(Resource);
        }
        // Included bindings run on every pass, whatever bits were set, so their own pending
        // changes are applied here.
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
