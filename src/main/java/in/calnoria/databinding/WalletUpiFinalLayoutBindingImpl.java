/*
 * Binds a payment result layout whose root RelativeLayout holds an included loading_state layout
 * and 36 views with ids, and passes one Status value down to that include. The public constructor
 * lets mapBindings fill a 38-slot array: slot 0 is the root, slot 1 is the include's binding, and
 * slots 2 to 37 are the views in sViewsWithIds. The private constructor then casts those slots
 * into the base class fields. setResource and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and forwards the
 * resource when bit 0 or 1 was set. The binding gives a value to no view except the include.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

public class WalletUpiFinalLayoutBindingImpl extends WalletUpiFinalLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 38 slots passed to mapBindings; setIncludes(0, ...) places the
        // loading_state layout inside the view at slot 0 and puts its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; the private constructor
        // casts the same slot numbers, so changing one side without the other hands the wrong view
        // to a field.
        sViewsWithIds.put(R.id.relTopView, 2);
        sViewsWithIds.put(R.id.rlStatusImg, 3);
        sViewsWithIds.put(R.id.tvStatusView, 4);
        sViewsWithIds.put(R.id.transIcon, 5);
        sViewsWithIds.put(R.id.imgVoiceFeature, 6);
        sViewsWithIds.put(R.id.tvAmount, 7);
        sViewsWithIds.put(R.id.tvAmountWords, 8);
        sViewsWithIds.put(R.id.relStatusView, 9);
        sViewsWithIds.put(R.id.tvStatus, 10);
        sViewsWithIds.put(R.id.ivTimer, 11);
        sViewsWithIds.put(R.id.tvDetails, 12);
        sViewsWithIds.put(R.id.llInstrustions, 13);
        sViewsWithIds.put(R.id.llViewsDetails, 14);
        sViewsWithIds.put(R.id.llProdcut, 15);
        sViewsWithIds.put(R.id.txt_transId, 16);
        sViewsWithIds.put(R.id.llProdcutPrice, 17);
        sViewsWithIds.put(R.id.txt_dateTime, 18);
        sViewsWithIds.put(R.id.llReqId, 19);
        sViewsWithIds.put(R.id.txt_recMode, 20);
        sViewsWithIds.put(R.id.llReqDate, 21);
        sViewsWithIds.put(R.id.txt_processingFee, 22);
        sViewsWithIds.put(R.id.view1, 23);
        sViewsWithIds.put(R.id.relShare, 24);
        sViewsWithIds.put(R.id.ivShare, 25);
        sViewsWithIds.put(R.id.tvShareReceipt, 26);
        sViewsWithIds.put(R.id.llShareView, 27);
        sViewsWithIds.put(R.id.tvShareAcc, 28);
        sViewsWithIds.put(R.id.ivArrow, 29);
        sViewsWithIds.put(R.id.relDownload, 30);
        sViewsWithIds.put(R.id.ivPrint, 31);
        sViewsWithIds.put(R.id.tvPrintReceipt, 32);
        sViewsWithIds.put(R.id.llPrintView, 33);
        sViewsWithIds.put(R.id.tvPrintAcc, 34);
        sViewsWithIds.put(R.id.ivArrow1, 35);
        sViewsWithIds.put(R.id.ivBanner, 36);
        sViewsWithIds.put(R.id.btnOtp, 37);
    }
    /**
     * Binding of the included loading_state layout from slot 1; invalidate, pending-check,
     * lifecycle and execute calls on this binding are all passed on to it.
     */
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;

    public WalletUpiFinalLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 38-slot array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private WalletUpiFinalLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is watched, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[37]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[34]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[32]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[28]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[26]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[18]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[22]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[20]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[16]
            , (android.view.View) bindings[23]
            );
        // setContainedBinding makes this binding the include's container, so rebind requests from
        // the include go through here.
        this.mboundView0 = (in.calnoria.databinding.LoadingStateBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        // setRootTag stores this binding on the root view; the field initializer for mDirtyFlags
        // has already run, and invalidateAll replaces its all-ones value with 0x2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; executeBindings() tests the mask 0x3, so a full invalidate also pushes
                // the resource into the include.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so its own views refresh on the next pass even
        // without a new resource.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock and the include is checked after it, so either
            // side having work counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setResource(@Nullable Status resource) {
        // The field is written before the bit is set, so a pass that sees the bit also reads this
        // value or a later one.
        this.resource = resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 58 is the id that setVariable routes to this method, so listeners on that property hear
        // of the change.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            // Any other id returns false to tell the caller the variable is not part of this
            // layout; null is forwarded as null, and a non-Status object fails the cast with
            // ClassCastException.
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock means a setResource arriving during the
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = this.resource;
        // Example: after setResource the flags are 0x1, and 0x1 & 0x3 = 0x1, so the value is
        // forwarded; after invalidateAll they are 0x2, and 0x2 & 0x3 = 0x2, forwarded too; with 0
        // only the include's own work runs.
        if ((dirtyFlags & 0x3L) != 0) {
                mboundView0.setResource(resource);
        }
        // Runs on every pass, whatever the flags, so the include flushes bindings it marked dirty
        // itself.
        ViewDataBinding.executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resource
        flag 1 (0x2L): null
    flag mapping end*/
}
