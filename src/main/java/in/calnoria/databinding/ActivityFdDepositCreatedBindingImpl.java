/*
 * Concrete binding for the fd deposit created layout. The constructor walks the inflated tree once
 * to fill the view fields and attach the included loading binding, and from then on pending work
 * is kept as bits in mDirtyFlags. setMStatus, invalidateAll and changes reported by the included
 * binding set bits and request a rebind. executeBindings later takes and clears the bits, and it
 * pushes the status into loadingView only when the status bit or the invalidate-all bit is set.
 * Flag reads and writes are synchronized on this object, so a bit set during a pass stays for the
 * next one.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ActivityFdDepositCreatedBindingImpl extends ActivityFdDepositCreatedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the loading_state layout, whose binding lands in slot 1 of
        // the 23-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Maps each view id to a slot from 2 to 22; the constructor reads views back by these same
        // slot numbers, so both places must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llAccountCreated, 2);
        sViewsWithIds.put(R.id.textStatus, 3);
        sViewsWithIds.put(R.id.imgSuccess, 4);
        sViewsWithIds.put(R.id.applicationId, 5);
        sViewsWithIds.put(R.id.applicationDate, 6);
        sViewsWithIds.put(R.id.constraintWaening, 7);
        sViewsWithIds.put(R.id.imgDeposit, 8);
        sViewsWithIds.put(R.id.textTitleWarning, 9);
        sViewsWithIds.put(R.id.llApplicantInfo, 10);
        sViewsWithIds.put(R.id.fdAccountNumberValue, 11);
        sViewsWithIds.put(R.id.depositAmountValue, 12);
        sViewsWithIds.put(R.id.interestRateValue, 13);
        sViewsWithIds.put(R.id.maturityAmountValue, 14);
        sViewsWithIds.put(R.id.maturityDateValue, 15);
        sViewsWithIds.put(R.id.fbBookingDateValue, 16);
        sViewsWithIds.put(R.id.maturityInstructionBalue, 17);
        sViewsWithIds.put(R.id.divider, 18);
        sViewsWithIds.put(R.id.layoutPrintReceipt, 19);
        sViewsWithIds.put(R.id.llBackHome, 20);
        sViewsWithIds.put(R.id.viewShadow, 21);
        sViewsWithIds.put(R.id.btnDone, 22);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces this with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityFdDepositCreatedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 23-slot array with one entry per id-bearing view or include, and the
        // private constructor unpacks it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityFdDepositCreatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is loadingView, matching the
        // switch in onFieldChange.
        super(bindingComponent, root, 1
            , (RobotoRegularTextView) bindings[6]
            , (RobotoRegularTextView) bindings[5]
            , (Button) bindings[22]
            , (ConstraintLayout) bindings[7]
            , (RobotoMediumTextView) bindings[12]
            , (View) bindings[18]
            , (RobotoMediumTextView) bindings[16]
            , (RobotoMediumTextView) bindings[11]
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (RobotoMediumTextView) bindings[13]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[20]
            , (LoadingStateBinding) bindings[1]
            , (RobotoMediumTextView) bindings[14]
            , (RobotoMediumTextView) bindings[15]
            , (RobotoMediumTextView) bindings[17]
            , (RobotoBoldTextView) bindings[3]
            , (RobotoRegularTextView) bindings[9]
            , (View) bindings[21]
            );
        // Makes this binding the container of loadingView, so rebind requests from the included
        // layout are routed through this one.
        this.setContainedBinding(loadingView);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root view once mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        // Stores this binding on root so a later bind on the same view can find it.
        this.setRootTag(root);
        // The 0x4 bit makes the first executeBindings call setResource, even with a null status.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x4 alone passes the 0x6 mask in executeBindings,
                // and the included binding is invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first, then the included binding, which can have work pending
            // while this one has none.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only loadingView is observed, and any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingStateBinding LoadingView, int fieldId) {
        // 0 means any property of the included binding changed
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
        // Taking and clearing the flags under the lock means a setter running mid-pass sets a
        // fresh bit that a following pass handles.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status status = mStatus;

        // 0x6 is the mStatus bit plus the invalidate-all bit. After only setMStatus the flags are
        // 0x2, and 0x2 & 0x6 = 0x2, so the status is pushed; after only a loadingView change, 0x1
        // & 0x6 = 0, so setResource is skipped.
        if (((dirtyFlags & 0x6L) == 0) || status == null) {
            status = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setResource(status);
        }
        // The included binding's own pending work runs on every pass, even when setResource was
        // skipped.
        ViewDataBinding.executeBindingsOn(loadingView);
    }

    @Override
    public void setMStatus(@Nullable Status Status) {
        // The field is written before the bit is set, so the next pass reads the new value.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 36 is the id that setVariable maps to this variable, so listeners for that property are
        // told of the change.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36 is accepted, and the cast fails if the value is not a Status; any other id
        // changes nothing and returns false.
        if (36 == variableId) {
            setMStatus((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): mStatus
        flag 2 (0x4L): null
    flag mapping end*/
}
