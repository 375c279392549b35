/*
 * Concrete binding for vbd_transaction_activity. Static tables map each view id to a slot in a
 * 57-element bindings array, and slot 1 holds an included loading_state layout. mapBindings fills
 * the array, and the private constructor passes the slots to the abstract parent. The only data
 * bound is the Status resource: setResource marks it dirty and requests a rebind, and
 * executeBindings clears the flags under the lock, forwards the resource to the included
 * LoadingStateBinding, and then runs that binding. The dirty flags are guarded by
 * synchronized(this), while views are touched outside the lock.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

/**
 * Databinding used to load the view
 */
public class VbdTransactionActivityBindingImpl extends VbdTransactionActivityBinding {

    /**
     * Sized to 57 slots, the same count mapBindings receives, so every slot index used below fits.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        //setup includes
        sIncludes = new ViewDataBinding.IncludedLayouts(57);
        // Index 0 is the root RelativeLayout. It declares one include, the loading_state layout,
        // whose binding is placed in slot 1, where the private constructor casts it to
        // LoadingStateBinding.
        sIncludes.setIncludes(0, new String[] {"loading_state"}, new int[] {1}, new int[] {R.layout.loading_state});

        //setup views with ids
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot that the private constructor reads for that view. For example,
        // R.id.btnHome goes to slot 3, and the constructor passes bindings[3] as btnHome. Changing
        // a number here without changing the constructor would hand the wrong view to a field.
        sViewsWithIds.put(R.id.relTopView, 2);
        sViewsWithIds.put(R.id.btnHome, 3);
        sViewsWithIds.put(R.id.tvPolicy, 4);
        sViewsWithIds.put(R.id.tvAmount, 5);
        sViewsWithIds.put(R.id.tvAmountWords, 6);
        sViewsWithIds.put(R.id.tvDateTime, 7);
        sViewsWithIds.put(R.id.relDetails, 8);
        sViewsWithIds.put(R.id.tvDetails, 9);
        sViewsWithIds.put(R.id.txnLogo, 10);
        sViewsWithIds.put(R.id.llName, 11);
        sViewsWithIds.put(R.id.tvHolderName, 12);
        sViewsWithIds.put(R.id.tvPolicyNumber, 13);
        sViewsWithIds.put(R.id.llPlanName, 14);
        sViewsWithIds.put(R.id.tvPlanName, 15);
        sViewsWithIds.put(R.id.tvTxnId, 16);
        sViewsWithIds.put(R.id.relEarndAmt, 17);
        sViewsWithIds.put(R.id.tvEarnedAmount, 18);
        sViewsWithIds.put(R.id.ivClickView, 19);
        sViewsWithIds.put(R.id.tvCommisonPlan, 20);
        sViewsWithIds.put(R.id.tvInstructions, 21);
        sViewsWithIds.put(R.id.relPolicyE, 22);
        sViewsWithIds.put(R.id.ibMobIcon, 23);
        sViewsWithIds.put(R.id.tvPolicyHeading, 24);
        sViewsWithIds.put(R.id.tvNotReceivedSMS, 25);
        sViewsWithIds.put(R.id.btnSMS, 26);
        sViewsWithIds.put(R.id.llCertificate, 27);
        sViewsWithIds.put(R.id.tvHeaderCertificate, 28);
        sViewsWithIds.put(R.id.tvDocType, 29);
        sViewsWithIds.put(R.id.shareInvoice, 30);
        sViewsWithIds.put(R.id.tvShareCoi, 31);
        sViewsWithIds.put(R.id.downloadInvoice, 32);
        sViewsWithIds.put(R.id.tvDownloadCoi, 33);
        sViewsWithIds.put(R.id.relClaim, 34);
        sViewsWithIds.put(R.id.tvClaim, 35);
        sViewsWithIds.put(R.id.relClaimForm, 36);
        sViewsWithIds.put(R.id.tvClaimForm, 37);
        sViewsWithIds.put(R.id.viewview, 38);
        sViewsWithIds.put(R.id.relShare, 39);
        sViewsWithIds.put(R.id.ivShare, 40);
        sViewsWithIds.put(R.id.tvShareReceipt, 41);
        sViewsWithIds.put(R.id.llShareView, 42);
        sViewsWithIds.put(R.id.tvShareAcc, 43);
        sViewsWithIds.put(R.id.ivArrow, 44);
        sViewsWithIds.put(R.id.relPrint, 45);
        sViewsWithIds.put(R.id.ivPrint, 46);
        sViewsWithIds.put(R.id.tvPrintReceipt, 47);
        sViewsWithIds.put(R.id.llPrintView, 48);
        sViewsWithIds.put(R.id.tvPrintAcc, 49);
        sViewsWithIds.put(R.id.ivArrow1, 50);
        sViewsWithIds.put(R.id.relHelp, 51);
        sViewsWithIds.put(R.id.ivHelp, 52);
        sViewsWithIds.put(R.id.tvHelpReceipt, 53);
        sViewsWithIds.put(R.id.llHelpView, 54);
        sViewsWithIds.put(R.id.tvHelpAcc, 55);
        // Slot 56 is the highest; slots 0 to 56 make the 57 entries that sIncludes and mapBindings
        // expect.
        sViewsWithIds.put(R.id.ivArrow11, 56);
    }

    // views
    @Nullable
    private final LoadingStateBinding mboundView0;
    /**
     * This is the root view in slot 0. It has no entry in sViewsWithIds and is kept so the
     * constructor can clear its tag.
     */
    @NonNull
    private final RelativeLayout mboundView01;

    // dirty flags; -1 marks everything dirty initially
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the view tree under root and uses both static tables to place each view or
     * included binding in its slot.
     */
    public VbdTransactionActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }

    /**
     * Always returns false: with zero local observable fields, no field change can trigger a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set, but executeBindings masks with 0x3, so this still counts as
            // resource-dirty. For example, 0x2 & 0x3 = 0x2, which is non-zero, so the current
            // resource is pushed to the include again.
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so its own expressions rerun on the next
        // pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work when any local dirty bit is set, or, after the lock is
            // released, when the include has pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under one lock. A setResource arriving during this
            // pass sets a fresh bit that the next pass sees, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = mResource;
        long resourceDirty = dirtyFlags & 0x3L;
        if (resourceDirty == 0 || resource == null) {
            resource = null;
        }
        // pass the resource on to the included loading state layout
        if (resourceDirty != 0) {
            // Forwarded only when bit 0x1 or 0x2 is set. After setResource the flags are 0x1, and
            // 0x1 & 0x3 = 1, so the new value reaches the loading state layout, null included.
            mboundView0.setResource(resource);
        }

        // Runs the include's pending bindings now, so its views show the forwarded resource within
        // this same pass.
        executeBindingsOn(mboundView0);
    }

    /**
     * This will allow to set Status resource data for identifying
     * instance of view
     *
     * @param Resource the resource to be passed from caller
     */
    @Override
    public void setResource(@Nullable Status Resource) {
        // The field is written before the dirty bit is set, so a pass that sees the bit also reads
        // the new value.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property change listeners on this binding that id 58 changed; setVariable accepts
        // the same id.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Only id 58 is handled, and the value is cast to Status, so a value of any other type
        // throws ClassCastException. Any other id returns false, telling a generic caller the
        // variable was not used.
        if (58 == variableId) {
            setResource((Status) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding, so its lifecycle-aware
        // observation follows the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Passes 0 local observable fields to the parent and casts each slot in the parent
     * constructor's parameter order. Each index must match the slot given to that id in
     * sViewsWithIds.
     */
    private VbdTransactionActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RobotoRegularTextView) bindings[3]
                , (RobotoMediumTextView) bindings[26]
                , (RelativeLayout) bindings[32]
                , (ImageView) bindings[23]
                , (ImageView) bindings[44]
                , (ImageView) bindings[50]
                , (ImageView) bindings[56]
                , (ImageView) bindings[19]
                , (ImageView) bindings[52]
                , (ImageView) bindings[46]
                , (ImageView) bindings[40]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[54]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[48]
                , (LinearLayout) bindings[42]
                , (RelativeLayout) bindings[34]
                , (RelativeLayout) bindings[36]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[51]
                , (RelativeLayout) bindings[22]
                , (RelativeLayout) bindings[45]
                , (RelativeLayout) bindings[39]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[30]
                , (RobotoRegularTextView) bindings[5]
                , (RobotoRegularTextView) bindings[6]
                , (RobotoBoldTextView) bindings[35]
                , (RobotoBoldTextView) bindings[37]
                , (RobotoRegularTextView) bindings[20]
                , (RobotoRegularTextView) bindings[7]
                , (RobotoMediumTextView) bindings[9]
                , (RobotoBoldTextView) bindings[29]
                , (RobotoRegularTextView) bindings[33]
                , (RobotoBoldTextView) bindings[18]
                , (RobotoBoldTextView) bindings[28]
                , (RobotoRegularTextView) bindings[55]
                , (RobotoRegularTextView) bindings[53]
                , (RobotoMediumTextView) bindings[12]
                , (RobotoBoldTextView) bindings[21]
                , (RobotoRegularTextView) bindings[25]
                , (RobotoMediumTextView) bindings[15]
                , (RobotoRegularTextView) bindings[4]
                , (RobotoBoldTextView) bindings[24]
                , (RobotoMediumTextView) bindings[13]
                , (RobotoRegularTextView) bindings[49]
                , (RobotoRegularTextView) bindings[47]
                , (RobotoRegularTextView) bindings[43]
                , (RobotoRegularTextView) bindings[31]
                , (RobotoRegularTextView) bindings[41]
                , (RobotoMediumTextView) bindings[16]
                , (ImageView) bindings[10]
                , (View) bindings[38]
                );        this.mboundView0 = (LoadingStateBinding) bindings[1];
        // Registers the included binding as a child of this one.
        this.setContainedBinding(mboundView0);
        this.mboundView01 = (RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root view so a
        // later bind on the same view can find it.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Starts with flags 0x2, which replaces the field's initial -1, so the first
        // executeBindings pushes the current resource to the include even if setResource was never
        // called.
        invalidateAll();
    }

}
