/*
 * Concrete binding for the transaction layout. mapBindings fills a 15-slot array with the root
 * RelativeLayout in slot 0, the included loading_state binding in slot 1 and the thirteen views
 * with ids in slots 2 to 14. The private constructor casts those into the base fields. setResource
 * stores the Status in mResource, sets dirty bit 0 and requests a rebind. executeBindings takes
 * and clears the bits under the lock and hands the value to the include when bit 0 or 1 is set.
 * The include is also invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this binding.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

public class WalletUpiTransactionBindingImpl extends WalletUpiTransactionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 15 slots; the loading_state layout sits inside the view at slot 0 and its
        // binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indices cast in the private constructor; for example,
        // ivBackPress is slot 2, the third view argument.
        sViewsWithIds.put(R.id.ivBackPress, 2);
        sViewsWithIds.put(R.id.ivSpmLogo, 3);
        sViewsWithIds.put(R.id.tvScantext, 4);
        sViewsWithIds.put(R.id.tvAmount, 5);
        sViewsWithIds.put(R.id.tvReference, 6);
        sViewsWithIds.put(R.id.imgQrCode, 7);
        sViewsWithIds.put(R.id.ivUPIhandle, 8);
        sViewsWithIds.put(R.id.llTimer, 9);
        sViewsWithIds.put(R.id.tvTimer, 10);
        sViewsWithIds.put(R.id.relNotes, 11);
        sViewsWithIds.put(R.id.imgNote, 12);
        sViewsWithIds.put(R.id.txtNote, 13);
        sViewsWithIds.put(R.id.tvFooterNote, 14);
    }
    /**
     * Included loading_state binding; the resource is forwarded to it on each pass that has bit 0
     * or 1 set.
     */
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView01;

    public WalletUpiTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private WalletUpiTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so no observable is watched and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            );
        this.mboundView0 = (in.calnoria.databinding.LoadingStateBinding) bindings[1];
        // Makes this binding the include's container, so the include's rebind requests go through
        // here.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView01.setTag(null);
        // setRootTag stores this binding on the root view; invalidateAll then replaces the
        // all-ones initial flags with 0x2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit 0x2 falls inside the 0x3 mask in executeBindings(), so the resource gets
                // forwarded on a full refresh.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its views refresh on the same pass.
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
        // Pending work in the include counts as pending here as well.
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
        // The include gets the same lifecycle owner as this binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setResource(@Nullable Status resource) {
        // Writes the base field that getResource returns, before the dirty bit is set, so the next
        // pass reads this value.
        this.mResource = resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 58 is the id that setVariable routes to this method.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a non-Status value fails the cast with ClassCastException.
        if (58 == variableId) {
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing together under the lock means a setResource during the pass
            // sets a new bit and causes another pass.
            mDirtyFlags = 0;
        }
        Status resource = mResource;
        // Example: 0x1 after setResource or 0x2 after invalidateAll each give a nonzero result
        // against 0x3, so the value is passed on; a pass with 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
                mboundView0.setResource(resource);
        }
        // Runs on every pass so the include flushes its own pending bindings.
        ViewDataBinding.executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resource
        flag 1 (0x2L): null
    flag mapping end*/
}
