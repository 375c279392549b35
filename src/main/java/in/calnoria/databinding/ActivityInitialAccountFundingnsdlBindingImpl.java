/*
 * Binds a layout whose root RelativeLayout holds three included layouts and eight views with ids,
 * and pushes one Status variable into the included loading-state layout. Setting the status sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under the
 * object lock. It passes the status on when the status bit or the full-invalidate bit is set, then
 * runs pending bindings on all three includes. The dirty-flag word, guarded by synchronized(this),
 * is the state shared by the setter, the include change callbacks and executeBindings.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityInitialAccountFundingnsdlBindingImpl extends ActivityInitialAccountFundingnsdlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The twelve slots are the root at index 0, the three includes at 1 to 3 and the views
        // with ids at 4 to 11. This count must match the 12 passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // All three includes sit directly under the root at index 0. Tag string, binding slot and
        // layout resource are matched by array position, so the three arrays must keep the same
        // length and order.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_axis_bank_account", "loading_state", "loading_new_state"},
            new int[] {1, 2, 3},
            new int[] {R.layout.toolbar_axis_bank_account, R.layout.loading_state,
                R.layout.loading_new_state});
        // Maps each view id to its slot in the bindings array; the private constructor reads each
        // view back by the same index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvAmount, 4);
        sViewsWithIds.put(R.id.tvInitialFundingDesc, 5);
        sViewsWithIds.put(R.id.knowMore, 6);
        sViewsWithIds.put(R.id.llPayFromWallet, 7);
        sViewsWithIds.put(R.id.termsLayout, 8);
        sViewsWithIds.put(R.id.tv_aadharConcent, 9);
        sViewsWithIds.put(R.id.btnDone, 10);
        sViewsWithIds.put(R.id.textWallet, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView01;

    /**
     * Bit 0x1 is the toolbar, 0x2 the main loader, 0x4 the status and 0x8 a full invalidate. The
     * starting all-ones value is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityInitialAccountFundingnsdlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityInitialAccountFundingnsdlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange.
        // Each cast slot must match the index assigned in the static tables; for example, btnDone
        // maps to 10 and bindings[10] is cast to AppCompatButton.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (in.calnoria.databinding.LoadingNewStateBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (in.calnoria.databinding.ToolbarAxisBankAccountBinding) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            );
        // toolbar and mainLoaderLayout come from the superclass. The loading-state include in slot
        // 2 is held only in a private field here, but it is registered as contained in the same
        // way.
        this.setContainedBinding(mainLoaderLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (in.calnoria.databinding.LoadingStateBinding) bindings[2];
        this.setContainedBinding(mboundView01);
        this.setContainedBinding(toolbar);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x8 bit makes executeBindings resend the status even if setMStatus was never
                // called.
                mDirtyFlags = 0x8L;
        }
        // Each include keeps its own dirty flags, so each is invalidated separately before the
        // rebind is scheduled.
        toolbar.invalidateAll();
        mboundView01.invalidateAll();
        mainLoaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, then each include in turn, so a pending change
        // anywhere in the tree returns true.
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
        if (mainLoaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the only variable id this binding accepts, and setMStatus notifies with the same
        // id. Any other id returns false, and a value of the wrong type fails at the cast.
        if (36 == variableId) {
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
            // Bit 0x4 makes the next executeBindings pass the new status to the loading-state
            // include.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include and field 1 is the main loader include, matching
        // bits 0x1 and 0x2. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarAxisBankAccountBinding) object, fieldId);
            case 1 :
                return onChangeMainLoaderLayout((in.calnoria.databinding.LoadingNewStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
        // Only fieldId 0 is handled. The bit it sets is later cleared without any extra work,
        // because executeBindings runs the includes' bindings in every pass anyway.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainLoaderLayout(in.calnoria.databinding.LoadingNewStateBinding MainLoaderLayout, int fieldId) {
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
        // Reading and clearing the bits in one locked step means a setter that runs during binding
        // sets fresh bits for the next pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status mStatus = this.mStatus;

        // 0xc is the status bit 0x4 plus the invalidate bit 0x8. After setMStatus the bits are
        // 0x4, and 0x4 & 0xc = 4, so the status is pushed. After only a toolbar change the bits
        // are 0x1, and 0x1 & 0xc = 0, so it is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView01.setResource(mStatus);
        }
        // The includes run their pending bindings in every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(mboundView01);
        ViewDataBinding.executeBindingsOn(mainLoaderLayout);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to each include as well, so any LiveData they observe follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mainLoaderLayout.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): mainLoaderLayout
        flag 2 (0x4L): mStatus
        flag 3 (0x8L): null
    flag mapping end*/
}
