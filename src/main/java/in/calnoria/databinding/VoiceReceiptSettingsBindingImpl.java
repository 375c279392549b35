/*
 * Connects the voice receipt settings layout to typed view references and passes one status value
 * into its included loading layout. The constructor maps the view tree into a 60-slot array, hands
 * the slots to the superclass constructor and registers the toolbar and loading layouts as
 * contained bindings. setResource stores the status, sets a dirty bit and asks for a rebind.
 * executeBindings then reads and clears the bits under the object lock, and passes the status to
 * the loading layout only when the resource bit or the initial-pass bit is set. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also reach both included bindings.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

/**
 * Adds dirty-flag bookkeeping for the single resource variable and for the two observed included
 * bindings to the typed fields of its superclass.
 */
public class VoiceReceiptSettingsBindingImpl extends VoiceReceiptSettingsBinding  {

    /**
     * Declares the two layouts included directly under the root in slot 0: toolbar goes to slot 1
     * and loading_state to slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 60 is the total slot count and must equal the count passed to mapBindings in the
        // constructor: slot 0 is the root, slots 1-2 are the includes and slots 3-59 are views
        // with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(60);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "loading_state"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar, R.layout.loading_state});
        // Maps each view id to its slot in the bindings array. A number changed here must also
        // change in the matching cast in the private constructor, or a field gets the wrong view
        // or the cast throws ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.switchAll, 4);
        // Slots 5 to 48 hold one service row per four consecutive slots, in the order row layout,
        // icon, active label, switch; for example the DMT row uses 9, 10, 11 and 12.
        sViewsWithIds.put(R.id.rlAeps, 5);
        sViewsWithIds.put(R.id.imgAeps, 6);
        sViewsWithIds.put(R.id.aepsActive, 7);
        sViewsWithIds.put(R.id.switchAeps, 8);
        sViewsWithIds.put(R.id.rlDmt, 9);
        sViewsWithIds.put(R.id.imgDmt, 10);
        sViewsWithIds.put(R.id.dmtActive, 11);
        sViewsWithIds.put(R.id.switchDmt, 12);
        sViewsWithIds.put(R.id.rlBill, 13);
        sViewsWithIds.put(R.id.imgBill, 14);
        sViewsWithIds.put(R.id.billActive, 15);
        sViewsWithIds.put(R.id.switchBillPayments, 16);
        sViewsWithIds.put(R.id.rlRecharge, 17);
        sViewsWithIds.put(R.id.imgRecharge, 18);
        sViewsWithIds.put(R.id.rechargeActive, 19);
        sViewsWithIds.put(R.id.switchRecharge, 20);
        sViewsWithIds.put(R.id.rlMpos, 21);
        sViewsWithIds.put(R.id.imgMpos, 22);
        sViewsWithIds.put(R.id.mposActive, 23);
        sViewsWithIds.put(R.id.switchMpos, 24);
        sViewsWithIds.put(R.id.rlMatm, 25);
        sViewsWithIds.put(R.id.imgMatm, 26);
        sViewsWithIds.put(R.id.matmActive, 27);
        sViewsWithIds.put(R.id.switchMatm, 28);
        sViewsWithIds.put(R.id.rlUpi, 29);
        sViewsWithIds.put(R.id.imgUpi, 30);
        sViewsWithIds.put(R.id.upiP2mActive, 31);
        sViewsWithIds.put(R.id.switchUpiP2m, 32);
        sViewsWithIds.put(R.id.rlCms, 33);
        sViewsWithIds.put(R.id.imgCms, 34);
        sViewsWithIds.put(R.id.cmsActive, 35);
        sViewsWithIds.put(R.id.switchCms, 36);
        sViewsWithIds.put(R.id.rlUpiCW, 37);
        sViewsWithIds.put(R.id.imgUpiCW, 38);
        sViewsWithIds.put(R.id.upiCWActive, 39);
        sViewsWithIds.put(R.id.switchUpiCW, 40);
        sViewsWithIds.put(R.id.rlAadhaarPay, 41);
        sViewsWithIds.put(R.id.imgAadhaarPay, 42);
        sViewsWithIds.put(R.id.aadhaarPayActive, 43);
        sViewsWithIds.put(R.id.switchAadhaarPay, 44);
        sViewsWithIds.put(R.id.rlAepsCd, 45);
        sViewsWithIds.put(R.id.imgAepsCd, 46);
        sViewsWithIds.put(R.id.aepsCdActive, 47);
        sViewsWithIds.put(R.id.switchAepsCd, 48);
        // Slots 49 to 52 are two rows that have only a layout and an icon, with no label or
        // switch.
        sViewsWithIds.put(R.id.rlChangeVoiceSettings, 49);
        sViewsWithIds.put(R.id.imgChangeSettings, 50);
        sViewsWithIds.put(R.id.rlDeactivate, 51);
        sViewsWithIds.put(R.id.imgDeactive, 52);
        sViewsWithIds.put(R.id.videoViewLL, 53);
        sViewsWithIds.put(R.id.frame_fragment, 54);
        sViewsWithIds.put(R.id.tubnailFrame, 55);
        sViewsWithIds.put(R.id.opesidty, 56);
        sViewsWithIds.put(R.id.youtube_thumbnail, 57);
        sViewsWithIds.put(R.id.btnYoutube_player, 58);
        sViewsWithIds.put(R.id.webview, 59);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the root view and fills a 60-element array using the include and id
     * tables, then hands the array to the private constructor.
     */
    public VoiceReceiptSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private VoiceReceiptSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is the toolbar and field 1 is
        // loadingView, matching the ids handled in onFieldChange. The other arguments follow the
        // superclass constructor's parameter order, not slot order.
        super(bindingComponent, root, 2
            , (spice.mudra.utils.RobotoRegularTextView) bindings[43]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[47]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[15]
            , (android.widget.ImageView) bindings[58]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[35]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (android.widget.FrameLayout) bindings[54]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[38]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[27]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[23]
            , (android.widget.FrameLayout) bindings[56]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.Switch) bindings[44]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[48]
            , (android.widget.Switch) bindings[4]
            , (android.widget.Switch) bindings[16]
            , (android.widget.Switch) bindings[36]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[28]
            , (android.widget.Switch) bindings[24]
            , (android.widget.Switch) bindings[20]
            , (android.widget.Switch) bindings[40]
            , (android.widget.Switch) bindings[32]
            , (in.calnoria.databinding.ToolbarBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[55]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[39]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[31]
            , (android.widget.FrameLayout) bindings[53]
            , (android.webkit.WebView) bindings[59]
            , (android.widget.ImageView) bindings[57]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering both included bindings as contained makes this binding their container, so a
        // rebind that either one requests is routed here.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.loadingView);
        setRootTag(root);
        // Sets the initial-pass bit, so the first executeBindings passes the current resource,
        // still null at this point, to loadingView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment replaces any pending bits with only 0x8. Because executeBindings tests the
        // mask 0xc, this still forces the status onto loadingView on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        this.toolbar.invalidateAll();
        this.loadingView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either included binding is
     * pending. Only the own-flag check runs under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only local field ids 0 and 1 are observed. Any other id returns false, so no rebind is
     * requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, sets bit 0x1 and returns true to request a
     * rebind. Any other fieldId is ignored.
     */
    private boolean onChangeToolbar(in.calnoria.databinding.ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeToolbar, but it sets bit 0x2 for the loading binding.
     */
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingStateBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Id 58 is the resource variable and is the same id passed to notifyPropertyChanged. Any other
     * id returns false, so the caller knows this layout does not take that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // The field is written before the bit is set, so the executeBindings that the bit triggers
        // reads the new value.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property 58, then schedules executeBindings through requestRebind.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared together under the lock. A change that arrives after this
        // point sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // resource
        spice.mudra.network.Status resource = this.mResource;

        // 0xc is 0x4 | 0x8. After only setResource the flags are 0x4, and 0x4 & 0xc = 4, so the
        // status is passed on. After only a toolbar change the flags are 0x1, and 0x1 & 0xc = 0,
        // so this step is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.loadingView.setResource(resource);
        }
        // Runs any pending work of both included bindings in this same pass, after loadingView has
        // received its resource.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): loadingView
        flag 2 (0x4L): resource
        flag 3 (0x8L): null
    flag mapping end*/
}
