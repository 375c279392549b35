/*
 * Connects the wallet screen layout to its views and passes a Status value down to the included
 * loading_state binding. The constructor maps the view tree into 31 slots, hands the typed views
 * to the parent class, registers the include as a child binding and schedules the first bind.
 * setResource and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits under a lock, and forwards the Status to the include only when
 * a bit is set.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;

public class WalletRevampLayoutBindingImpl extends WalletRevampLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 is the number of binding slots: index 0 is the root, 1 is the include and 2 to 30 are
        // the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // Slot 0, the root, contains one include tagged loading_state. Its binding goes into slot
        // 1 and is inflated from R.layout.loading_state.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {1},
            new int[] {R.layout.loading_state});
        // Each id maps to its slot number, and the constructor below casts each slot to the view
        // type the parent class expects.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.relToolbar, 3);
        sViewsWithIds.put(R.id.ivBackPress, 4);
        sViewsWithIds.put(R.id.ivScanQr, 5);
        sViewsWithIds.put(R.id.rlSendMoney, 6);
        sViewsWithIds.put(R.id.txtDWalletBalance, 7);
        sViewsWithIds.put(R.id.txtWallet, 8);
        sViewsWithIds.put(R.id.relAmount, 9);
        sViewsWithIds.put(R.id.tvAmountImage, 10);
        sViewsWithIds.put(R.id.tlAmount, 11);
        sViewsWithIds.put(R.id.edAmount, 12);
        sViewsWithIds.put(R.id.amountdecl, 13);
        sViewsWithIds.put(R.id.rl_workingCap, 14);
        sViewsWithIds.put(R.id.ivMsgImg, 15);
        sViewsWithIds.put(R.id.tvText, 16);
        sViewsWithIds.put(R.id.videoWatch, 17);
        sViewsWithIds.put(R.id.tabLayout, 18);
        sViewsWithIds.put(R.id.rv_bankoutage, 19);
        sViewsWithIds.put(R.id.relBDStopage, 20);
        sViewsWithIds.put(R.id.ivAccImg, 21);
        sViewsWithIds.put(R.id.tvText_bd_stopage, 22);
        sViewsWithIds.put(R.id.btnProceedForVPAInstant, 23);
        sViewsWithIds.put(R.id.rl_advisory, 24);
        sViewsWithIds.put(R.id.tv_adv_heading, 25);
        sViewsWithIds.put(R.id.tvhv, 26);
        sViewsWithIds.put(R.id.viewPager, 27);
        sViewsWithIds.put(R.id.btnProceed, 28);
        sViewsWithIds.put(R.id.currentBal, 29);
        sViewsWithIds.put(R.id.defaultBal, 30);
    }
    // views
    @Nullable
    private final LoadingStateBinding mboundView01;

    /**
     * Bit 0x1 means the resource changed and bit 0x2 means a full refresh was requested. Starting
     * at -1 sets every bit, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public WalletRevampLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 31 entries indexed by the
        // slot numbers above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private WalletRevampLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[29]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (spice.mudra.wallethistorynew.CustomScrollView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[25]
            , (android.widget.ImageView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[16]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[26]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (spice.mudra.wallethistorynew.CustomViewPager) bindings[27]
            );
        // Clears the tag the root view carried from the layout. setRootTag then stores this
        // binding on root, so a later bind call on the same view finds it.
        this.mainContent.setTag(null);
        this.mboundView01 = (LoadingStateBinding) bindings[1];
        // Registers the include as a child, so it follows this binding's rebind and lifecycle
        // handling.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Sets the refresh bit and requests a rebind, so the first executeBindings pushes the
        // current resource, even when it is null, into the include.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock, and pending work in the include counts as pending here
        // even when this binding's own flags are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1 bit; mask 0x3 in
                // executeBindings still acts on either bit.
                mDirtyFlags = 2L;
        }
        // The include is refreshed as well, so its own views are rebuilt on the next pass.
        mboundView01.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the only variable id this layout accepts. Any other id leaves state unchanged and
        // returns false, so callers can tell it was not set.
        if (58 == variableId) {
            setResource((Status)variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        // The field is written before the flag is set, so the executeBindings pass that sees bit
        // 0x1 also reads this value.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this property are notified before the rebind is queued.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same owner, so any LiveData it observes follows the same
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setResource that arrives after this point sets
            // its bit again and queues another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Status resource = this.mResource;

        // True when bit 0x1 or 0x2 is set. For example, after invalidateAll dirtyFlags is 2, and 2
        // & 3 = 2, so the resource is forwarded.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setResource(resource);
        }
        // Runs the include's pending bindings now, after it has received the new resource, instead
        // of waiting for its own scheduled pass.
        ViewDataBinding.executeBindingsOn(this.mboundView01);
    }

}
