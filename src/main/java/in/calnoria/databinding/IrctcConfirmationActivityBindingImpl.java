/*
 * Binds a confirmation layout. The private constructor takes the 41 slots that mapBindings fills
 * and hands them to the parent's typed view fields; the root RelativeLayout sits at slot 0 and an
 * included loading_state binding at slot 1. The single variable is a Status, set through
 * setResource or through setVariable with id 58. No view here displays it: executeBindings passes
 * it to the included binding and then runs that binding's pending work. Two dirty bits drive each
 * pass, 0x1 for a new Status and 0x2 for a full invalidation, and they are read and cleared under
 * this object's lock.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class IrctcConfirmationActivityBindingImpl extends IrctcConfirmationActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 41 matches the slot count passed to mapBindings. setIncludes(0, ...)
        // records that the view at index 0 contains the loading_state layout and that its binding
        // goes in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(0, new String[] {"loading_state"},
            new int[] {1}, new int[] {R.layout.loading_state});
        // Maps each view id to a fixed slot from 2 to 40. mapBindings puts each view it finds at
        // that index, so these numbers must match the indices the private constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relTopView, 2);
        sViewsWithIds.put(R.id.tvStatusView, 3);
        sViewsWithIds.put(R.id.tvAmount, 4);
        sViewsWithIds.put(R.id.tvAmountWords, 5);
        sViewsWithIds.put(R.id.relStatusView, 6);
        sViewsWithIds.put(R.id.tvStatus, 7);
        sViewsWithIds.put(R.id.ivTimer, 8);
        sViewsWithIds.put(R.id.tvDetails, 9);
        sViewsWithIds.put(R.id.llViewsDetails, 10);
        sViewsWithIds.put(R.id.llProdcut, 11);
        sViewsWithIds.put(R.id.txt_product, 12);
        sViewsWithIds.put(R.id.llProdcutPrice, 13);
        sViewsWithIds.put(R.id.txt_productprice, 14);
        sViewsWithIds.put(R.id.llReqId, 15);
        sViewsWithIds.put(R.id.txt_reqID, 16);
        sViewsWithIds.put(R.id.llReqDate, 17);
        sViewsWithIds.put(R.id.txt_reqDate, 18);
        sViewsWithIds.put(R.id.llIdActivation, 19);
        sViewsWithIds.put(R.id.txt_idactivate, 20);
        sViewsWithIds.put(R.id.tvCallStatus, 21);
        sViewsWithIds.put(R.id.relShare, 22);
        sViewsWithIds.put(R.id.ivShare, 23);
        sViewsWithIds.put(R.id.tvShareReceipt, 24);
        sViewsWithIds.put(R.id.llShareView, 25);
        sViewsWithIds.put(R.id.tvShareAcc, 26);
        sViewsWithIds.put(R.id.ivArrow, 27);
        sViewsWithIds.put(R.id.relDownload, 28);
        sViewsWithIds.put(R.id.ivPrint, 29);
        sViewsWithIds.put(R.id.tvPrintReceipt, 30);
        sViewsWithIds.put(R.id.llPrintView, 31);
        sViewsWithIds.put(R.id.tvPrintAcc, 32);
        sViewsWithIds.put(R.id.ivArrow1, 33);
        sViewsWithIds.put(R.id.ivBanner, 34);
        sViewsWithIds.put(R.id.view1, 35);
        sViewsWithIds.put(R.id.tvNeedCall, 36);
        sViewsWithIds.put(R.id.llCallMail, 37);
        sViewsWithIds.put(R.id.tvCall, 38);
        sViewsWithIds.put(R.id.mailUs, 39);
        sViewsWithIds.put(R.id.btnOtp, 40);
    }
    // views
    @Nullable
    private final LoadingStateBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;
    /**
     * With every bit set, the binding counts as pending until the first executeBindings clears the
     * flags.
     */
    private long mDirtyFlags = -1L;

    public IrctcConfirmationActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private IrctcConfirmationActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[40]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[38]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[21]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[9]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[36]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[32]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[30]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[26]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[24]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[20]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[18]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[16]
            , (android.view.View) bindings[35]
            );
        this.mboundView0 = (LoadingStateBinding) bindings[1];
        // Registers the included binding as contained by this one, so the two are handled
        // together.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        // Stores this binding on the root view, so a later bind of the same view can find it.
        setRootTag(root);
        // Sets bit 0x2 and schedules a rebind, so the first pass forwards mResource to the include
        // even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending 0x1 bit is replaced. That does no harm,
                // because the 0x3 mask in executeBindings treats both bits the same way.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so its own bindings also run again on the next pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has dirty bits or the included binding has work
            // of its own.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both follow the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 58 is recognised; any other id leaves the state unchanged and returns false.
        if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Sets the bit under the same lock that executeBindings takes for its snapshot, so a
            // change made during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        // notifyPropertyChanged(58) tells registered callbacks; requestRebind then schedules
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears the flags in one locked step. A setResource that arrives
            // after this sets 0x1 again and causes one more pass.
            mDirtyFlags = 0;
        }
        // field track2Data
        spice.mudra.network.Status track2Data = this.mResource;
        // Either bit triggers forwarding. For example, invalidateAll followed by setResource gives
        // 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is not 0, so the current Status is passed on.
        // invalidateAll alone gives 0x2, which also passes the mask.
        if ((dirtyFlags & 0x3L) != 0) {

                this.mboundView0.setResource(track2Data);
        }
        // Runs the include's pending bindings now, in the same pass, instead of waiting for its
        // own scheduled rebind.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView0);
    }

    /* flag mapping
        flag 0 (0x1L): track2Data
        flag 1 (0x2L): null
    flag mapping end*/
}
