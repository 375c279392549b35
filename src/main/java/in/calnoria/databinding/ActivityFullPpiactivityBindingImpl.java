/*
 * Binds the activity_full_ppiactivity layout. It maps the inflated tree into sixteen slots, hands
 * the typed views to the superclass, and keeps the toolbar and loading layouts as child bindings.
 * Creation runs mapBindings, then the private constructor, then invalidateAll, which schedules the
 * first rebind. Child change events set bits in a long dirty mask. executeBindings clears the mask
 * and runs only the two children. The Status variable is stored but never read during binding.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFullPpiactivityBindingImpl extends ActivityFullPpiactivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root, 1 and 2 are the toolbar and loading includes, and 3 to 15
        // are the views registered below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // Parallel arrays: toolbar_axis_bank_account lands in slot 1 and loading_state in slot 2,
        // both under the root at slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_axis_bank_account", "loading_state"},
            new int[] {1, 2},
            new int[] {in.calnoria.R.layout.toolbar_axis_bank_account, in.calnoria.R.layout.loading_state});
        // Each view id gets a fixed slot. For example, serviceOffer is stored at slot 3 and
        // reaches the superclass as its serviceOffer argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.serviceOffer, 3);
        sViewsWithIds.put(in.calnoria.R.id.imgOfferTwo, 4);
        sViewsWithIds.put(in.calnoria.R.id.offerTxtTwo, 5);
        sViewsWithIds.put(in.calnoria.R.id.offerKnowMoreTwo, 6);
        sViewsWithIds.put(in.calnoria.R.id.txtApplicantReg, 7);
        sViewsWithIds.put(in.calnoria.R.id.ivBrandLogo, 8);
        sViewsWithIds.put(in.calnoria.R.id.ivProductType, 9);
        sViewsWithIds.put(in.calnoria.R.id.textHeader, 10);
        sViewsWithIds.put(in.calnoria.R.id.textDescc, 11);
        sViewsWithIds.put(in.calnoria.R.id.reyclerViewProductType, 12);
        sViewsWithIds.put(in.calnoria.R.id.tilMobileNumber, 13);
        sViewsWithIds.put(in.calnoria.R.id.mobileNo, 14);
        sViewsWithIds.put(in.calnoria.R.id.txtProceed, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFullPpiactivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root once and returns the sixteen-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityFullPpiactivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. imgOfferTwo comes
        // first, from slot 4, and ivBrandLogo second, from slot 8. Each cast must fit the view
        // found in its slot, or construction throws a ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (in.calnoria.databinding.ToolbarAxisBankAccountBinding) bindings[1]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[15]
            );
        // Registers the loading include as a child binding of this one.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag left on the root layout view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // The mask is reset from all ones to 0x8, and the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the child bits 0x1 and 0x2, so a full invalidation is kept apart
                // from a child change.
                mDirtyFlags = 0x8L;
        }
        // Both children must be invalidated too, since executeBindings only forwards to them.
        toolbar.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own mask is checked under the lock, then each child is asked in turn.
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
        // Variable id 36 is the only id accepted, and its value is cast to Status. Any other id
        // returns false.
        if (36 == variableId) {
            setMStatus((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both included bindings receive the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading view and 1 is the toolbar, following the constructor order.
        // Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarAxisBankAccountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // Field id 0 means the whole child changed. It sets bit 0x1 and returns true; any other
        // field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
        // Same rule for the toolbar, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMStatus(@Nullable spice.mudra.network.Status MStatus) {
        // Stores the value only. No dirty bit is set and no rebind is requested.
        this.mStatus = MStatus;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing before running the children means a change raised meanwhile sets a new bit
            // instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
