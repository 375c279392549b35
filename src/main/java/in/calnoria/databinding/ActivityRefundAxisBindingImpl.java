/*
 * Binds the refund result layout and passes one Status value into an included loading-state
 * layout. A static table maps 30 view ids to slots 2–31 of a bindings array, and mapBindings fills
 * that array from the inflated root. The private constructor then hands each slot to the parent
 * class's view fields. setMStatus stores the Status and sets a dirty bit, and requestRebind later
 * runs executeBindings, which pushes the Status into the loading view and runs that child's
 * bindings. mDirtyFlags is shared state guarded by synchronized(this): bit 0x1 means the loading
 * view reported a change, 0x2 a new Status and 0x4 a full invalidation.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class ActivityRefundAxisBindingImpl extends ActivityRefundAxisBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot count 32 covers index 0 for the root, 1 for the included loading_state layout and
        // 2–31 for the ids below; it must match the 32 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // The include sits inside the root view (index 0) and lands at slot 1, so bindings[1]
        // holds a LoadingStateBinding rather than a plain View.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Keys are view resource ids and values are slot indices; the private constructor reads
        // slots by number, so renumbering an entry here needs the same change in its cast list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.llAccountCreated, 2);
        sViewsWithIds.put(in.calnoria.R.id.activiationTitle, 3);
        sViewsWithIds.put(in.calnoria.R.id.activationIcon, 4);
        sViewsWithIds.put(in.calnoria.R.id.linear_help, 5);
        sViewsWithIds.put(in.calnoria.R.id.wallet_icon, 6);
        sViewsWithIds.put(in.calnoria.R.id.walet_balance, 7);
        sViewsWithIds.put(in.calnoria.R.id.applicationId, 8);
        sViewsWithIds.put(in.calnoria.R.id.applicationDate, 9);
        sViewsWithIds.put(in.calnoria.R.id.linearMain, 10);
        sViewsWithIds.put(in.calnoria.R.id.tvPhysicalCardNote, 11);
        sViewsWithIds.put(in.calnoria.R.id.llApplicantInfo, 12);
        sViewsWithIds.put(in.calnoria.R.id.powerd_by_axis, 13);
        sViewsWithIds.put(in.calnoria.R.id.accountHolderNameValue, 14);
        sViewsWithIds.put(in.calnoria.R.id.accountNumberValue, 15);
        sViewsWithIds.put(in.calnoria.R.id.accountTypeValue, 16);
        sViewsWithIds.put(in.calnoria.R.id.customerIdValue, 17);
        sViewsWithIds.put(in.calnoria.R.id.branchNameValue, 18);
        sViewsWithIds.put(in.calnoria.R.id.branchCodeValue, 19);
        sViewsWithIds.put(in.calnoria.R.id.divider, 20);
        sViewsWithIds.put(in.calnoria.R.id.constraintAddBank, 21);
        sViewsWithIds.put(in.calnoria.R.id.textRefund, 22);
        sViewsWithIds.put(in.calnoria.R.id.constraintRefundStatusDesc, 23);
        sViewsWithIds.put(in.calnoria.R.id.textRefundDesc, 24);
        sViewsWithIds.put(in.calnoria.R.id.constraintSheildData, 25);
        sViewsWithIds.put(in.calnoria.R.id.imgShield, 26);
        sViewsWithIds.put(in.calnoria.R.id.textRefundHear, 27);
        sViewsWithIds.put(in.calnoria.R.id.layoutPrintReceipt, 28);
        sViewsWithIds.put(in.calnoria.R.id.llBackHome, 29);
        sViewsWithIds.put(in.calnoria.R.id.viewShadow, 30);
        sViewsWithIds.put(in.calnoria.R.id.btnDone, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set so the binding counts as pending before the first invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;


    public ActivityRefundAxisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 32-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityRefundAxisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only field 0, the loading view, is
        // watched, which matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[15]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[19]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[17]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[29]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[24]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[27]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (android.view.View) bindings[30]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );

        // Registers the included binding as a child of this one so it is rebound together with
        // this binding.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first binding pass pushes the current Status, even a null
        // one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any partial bits; 0x4 alone is enough because
                // executeBindings tests the mask 0x6, so the loading view receives setResource
                // even if no Status was ever set.
                mDirtyFlags = 0x4L;
        }
        // The child keeps its own dirty state, so it has to be invalidated separately.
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
        // Even when this binding is clean, it still reports pending work if the included layout
        // has unapplied changes.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Only local field 0, the loading view, is observed; any other id returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        switch (fieldId) {
            // Property id 0 is the catch-all change for the whole child. It sets bit 0x1, which
            // the 0x6 mask in executeBindings ignores, so such a change triggers a binding pass
            // without a new setResource call.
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
        // Copying and zeroing the flags under the lock means bits set by another thread during the
        // pass are kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The Status is read once into a local, so the whole pass uses one value even if
        // setMStatus runs at the same time.
        spice.mudra.network.Status mStatus = this.mStatus;

        // Mask 0x6 covers a new Status (0x2) or a full invalidation (0x4). For example, flags 0x1
        // alone give 0x1 & 0x6 = 0, so the call is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setResource(mStatus);
        }
        // Runs the child's pending bindings on every pass, whether or not the Status changed.
        executeBindingsOn(loadingView);
    }

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwards the owner so that observed data in the included layout follows the same
		// lifecycle.
		this.loadingView.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 36 is the variable id for mStatus, the same id passed to notifyPropertyChanged; for any
		// other id the method returns false, telling the caller that this layout has no such
		// variable.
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
        // Null is accepted and passed unchanged to the loading view on the next pass.
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of property 36 are notified first; requestRebind then schedules
        // executeBindings rather than binding immediately.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
}
