/*
 * Concrete binding for the account-created layout. Static tables map the layout's view ids and two
 * included layouts to slots in an array that mapBindings fills, and the constructor passes those
 * slots to the base class. A long of dirty bits records what changed: setters and nested-binding
 * callbacks set bits under the object's lock and request a rebind. executeBindings copies and
 * clears the bits in one locked step, then pushes the Status value into the loadingView binding.
 * Invalidation, pending checks and the lifecycle owner are forwarded to both included bindings.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

public class ActivityAccountCreatedNsdlBindingImpl extends ActivityAccountCreatedNsdlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are 26 slots in total: slot 0 is the root RelativeLayout, slots 1 and 2 are the
        // included layouts, and slots 3 to 25 are the views with ids. The same 26 is passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Both included layouts sit inside the slot 0 view. The three arrays line up by position,
        // so loading_state goes to slot 1 and loading_new_state to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state", "loading_new_state"},
            new int[] {1, 2},
            new int[] {R.layout.loading_state, R.layout.loading_new_state});
        // Each entry maps a view id to the slot where mapBindings stores that view. The
        // constructor reads the slots back by number, so changing one side alone hands the wrong
        // view to a field or fails its cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llAccountCreated, 3);
        sViewsWithIds.put(R.id.applicationId, 4);
        sViewsWithIds.put(R.id.applicationDate, 5);
        sViewsWithIds.put(R.id.llApplicantInfo, 6);
        sViewsWithIds.put(R.id.accountCifId, 7);
        sViewsWithIds.put(R.id.accountHolderNameValue, 8);
        sViewsWithIds.put(R.id.accountNumberValue, 9);
        sViewsWithIds.put(R.id.accountTypeValue, 10);
        sViewsWithIds.put(R.id.customerIdValue, 11);
        sViewsWithIds.put(R.id.branchNameValue, 12);
        sViewsWithIds.put(R.id.branchCodeValue, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.layoutPrintReceipt, 15);
        sViewsWithIds.put(R.id.linearNote, 16);
        sViewsWithIds.put(R.id.knowMore, 17);
        sViewsWithIds.put(R.id.dividerSecond, 18);
        sViewsWithIds.put(R.id.adhardSeedingTitle, 19);
        sViewsWithIds.put(R.id.consytraintSeeding, 20);
        sViewsWithIds.put(R.id.textSeeding, 21);
        sViewsWithIds.put(R.id.btnYes, 22);
        sViewsWithIds.put(R.id.llBackHome, 23);
        sViewsWithIds.put(R.id.viewShadow, 24);
        sViewsWithIds.put(R.id.btnDone, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAccountCreatedNsdlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates every view once through mapBindings, then hands the filled array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityAccountCreatedNsdlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, ids 0 and 1 in onFieldChange. Each
        // following argument is cast from the slot that sViewsWithIds gave its id; for example,
        // slot 7 becomes accountCifId.
        super(bindingComponent, root, 2
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[9]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[19]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[23]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (in.calnoria.databinding.LoadingNewStateBinding) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[21]
            , (android.view.View) bindings[24]
            );
        // Linking the included bindings to this one makes their changes arrive here through
        // onFieldChange.
        setContainedBinding(this.loadingView);
        setContainedBinding(this.loadingViewMain);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the slot 0 view before setRootTag marks the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with everything pending, so the first executeBindings pushes mStatus even if
        // setMStatus is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is the invalidate-all bit, and executeBindings
                // treats it as covering mStatus through its 0xc mask.
                mDirtyFlags = 0x8L;
        }
        // The included bindings keep their own dirty bits, so they are invalidated separately.
        loadingView.invalidateAll();
        loadingViewMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own bit counts as pending, including a nested-change bit 0x1 or 0x2, before the
            // included bindings are asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (loadingViewMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the id for mStatus, the same id setMStatus passes to notifyPropertyChanged. Any
        // other id returns false and the value is ignored.
        if (36 == variableId) {
            setMStatus((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the 2 given to the base constructor: 0 is loadingView and 1 is
        // loadingViewMain. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
            case 1 :
                return onChangeLoadingViewMain((in.calnoria.databinding.LoadingNewStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // Only field id 0 from the included binding sets bit 0x1 and returns true; other field ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingViewMain(in.calnoria.databinding.LoadingNewStateBinding LoadingViewMain, int fieldId) {
        // Same rule as onChangeLoadingView, but it sets bit 0x2 for loadingViewMain.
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
        // Copying and clearing under the lock means a setter that runs during binding sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status mStatus = this.mStatus;

        // The mask 0xc covers the mStatus bit 0x4 and the invalidate-all bit 0x8. For example,
        // after only setMStatus the flags are 0x4, and 0x4 & 0xc is nonzero, so the resource is
        // set. After only a loadingView change the flags are 0x1, and this step is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.loadingView.setResource(mStatus);
        }
        // Both included bindings are executed on every pass, whatever bits were set, so their own
        // pending work runs.
        executeBindingsOn(loadingView);
        executeBindingsOn(loadingViewMain);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so that both included bindings observe the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
        loadingViewMain.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setMStatus(@Nullable Status MStatus) {
        // The value is stored before the bit is set and the rebind is requested, so
        // executeBindings reads the new value.
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): loadingViewMain
        flag 2 (0x4L): mStatus
        flag 3 (0x8L): null
    flag mapping end*/
}
