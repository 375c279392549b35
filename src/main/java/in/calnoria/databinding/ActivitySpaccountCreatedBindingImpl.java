/*
 * Binds the account-created screen's layout to one nullable Status variable and passes that value
 * on to the included loading-state layout. Static tables give each view ID and the include a slot
 * in a 16-element array, and the private constructor casts those slots into the superclass's view
 * fields. A dirty-flag bit mask, guarded by synchronizing on this instance, records what changed.
 * setMStatus and onFieldChange add bits, invalidateAll resets the mask to the full-refresh bit,
 * and executeBindings reads and clears it before pushing Status down. The included binding is
 * invalidated, checked for pending work and given the lifecycle owner along with this one.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivitySpaccountCreatedBindingImpl extends ActivitySpaccountCreatedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 16 is the total slot count, and it must match the 16 passed to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include sits under the root (index 0), and its binding lands in slot 1, which the
        // private constructor casts to LoadingStateBinding.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Slots 2 to 15 hold plain views by ID, and their numbers must match the bindings[]
        // indexes cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llAccountCreated, 2);
        sViewsWithIds.put(R.id.account_title, 3);
        sViewsWithIds.put(R.id.applicationId, 4);
        sViewsWithIds.put(R.id.applicationDate, 5);
        sViewsWithIds.put(R.id.llApplicantInfo, 6);
        sViewsWithIds.put(R.id.txtPoweredby, 7);
        sViewsWithIds.put(R.id.imgSpicePayMini, 8);
        sViewsWithIds.put(R.id.accountHolderNameValue, 9);
        sViewsWithIds.put(R.id.accountNumberValue, 10);
        sViewsWithIds.put(R.id.accountTypeValue, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.llBackHome, 13);
        sViewsWithIds.put(R.id.viewShadow, 14);
        sViewsWithIds.put(R.id.btnBackToHome, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySpaccountCreatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the slot array that the private
        // constructor then reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySpaccountCreatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields; only the included loading binding is
        // watched, as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (spice.mudra.utils.RobotoMediumTextView) bindings[9]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (android.widget.Button) bindings[15]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[7]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setContainedBinding(loadingView);
        setRootTag(root);
    // Starting fully dirty makes the first executeBindings push the current Status, even while it
    // is still null.
    invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is overwritten rather than OR-ed, because bit 0x4 alone passes the 0x6
                // test in executeBindings and so forces setResource again.
                mDirtyFlags = 0x4L;
        }
                loadingView.invalidateAll();
                requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
        // A rebind still counts as pending when only the included layout has work left.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        // Only field ID 0 sets bit 0x1 and returns true. Any other ID returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included loading binding registered by the constructor's count of
        // 1; any other ID is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setter running during this pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status mStatus = this.mStatus;

        // 0x6 joins the mStatus bit (0x2) and the full-refresh bit (0x4). If onChangeLoadingView
        // alone fired, the mask is 0x1, and 0x1 & 0x6 is 0, so setResource is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.loadingView.setResource(mStatus);
        }
        // The included binding is flushed on every pass, whatever the flags hold.
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): mStatus
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so its observers follow this screen's
        // lifecycle.
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setMStatus(@Nullable spice.mudra.network.Status MStatus) {
        // The field is stored before the dirty bit is set, so the next executeBindings reads the
        // new value.
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 36 is the variable ID that setVariable also matches for this Status.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ID 36 is accepted. A non-Status object fails the cast with ClassCastException, and
        // any other ID returns false without side effects.
        if (36 == variableId) {
            setMStatus((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
