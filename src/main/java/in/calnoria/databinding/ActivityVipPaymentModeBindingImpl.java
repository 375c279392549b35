/*
 * Concrete binding for the VIP payment-mode screen. It maps the inflated layout into 34 slots,
 * hands them to the superclass in parameter order, and keeps the screen in sync through a bitmask.
 * Static tables describe the layout: three included layouts in slots 3, 4 and 5 under parent slots
 * 1, 2 and 0, and plain views found by id in slots 6 to 33. mDirtyFlags, guarded by
 * synchronized(this), records what changed. Setters and nested-binding callbacks set bits and
 * request a rebind. executeBindings later takes and clears the flags, pushes mResource into
 * loadingView when needed, then runs each nested binding's pending work.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import in.calnoria.R;

import spice.mudra.network.Status;

public class ActivityVipPaymentModeBindingImpl extends ActivityVipPaymentModeBinding {

    /**
     * Each entry maps a parent slot to the tag, slot and layout id of the layout included inside
     * it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 34 is the total slot count and must match the count passed to mapBindings in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The root, slot 0, includes loading_state into slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {5},
            new int[] {R.layout.loading_state});
        // Slot 1, the constraintTop view, includes viptoolbar into slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"viptoolbar"},
            new int[] {3},
            new int[] {R.layout.viptoolbar});
        // Slot 2, the constraintTimeline view, includes flexi_emi_timeline_layout into slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"flexi_emi_timeline_layout"},
            new int[] {4},
            new int[] {R.layout.flexi_emi_timeline_layout});
        // Maps view ids to slots 6 to 33; these views are found by id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgTopNodge, 6);
        sViewsWithIds.put(R.id.txtTitle, 7);
        sViewsWithIds.put(R.id.llPaymentOptions, 8);
        sViewsWithIds.put(R.id.constraintOneTime, 9);
        sViewsWithIds.put(R.id.rd_ppd_onetime, 10);
        sViewsWithIds.put(R.id.rbOneTime, 11);
        sViewsWithIds.put(R.id.txtPayableAmount, 12);
        sViewsWithIds.put(R.id.txtPayableAmountValue, 13);
        sViewsWithIds.put(R.id.txtValidity, 14);
        sViewsWithIds.put(R.id.txtValidityValue, 15);
        sViewsWithIds.put(R.id.btnOneTime, 16);
        sViewsWithIds.put(R.id.constraintFlexi, 17);
        sViewsWithIds.put(R.id.rd_ppd_flexi_emi, 18);
        sViewsWithIds.put(R.id.rbFlexi, 19);
        sViewsWithIds.put(R.id.txtTotalAmount, 20);
        sViewsWithIds.put(R.id.txtTotalAmountValue, 21);
        sViewsWithIds.put(R.id.btnFlexiConfirm, 22);
        sViewsWithIds.put(R.id.constraintCache, 23);
        sViewsWithIds.put(R.id.txtCashe, 24);
        sViewsWithIds.put(R.id.ivCasheNew, 25);
        sViewsWithIds.put(R.id.rbCashe, 26);
        sViewsWithIds.put(R.id.txtBuyNow, 27);
        sViewsWithIds.put(R.id.btnCashe, 28);
        sViewsWithIds.put(R.id.constraintDeviceAdd, 29);
        sViewsWithIds.put(R.id.imgDevice, 30);
        sViewsWithIds.put(R.id.txtDeliveryAddressLabel, 31);
        sViewsWithIds.put(R.id.txtAddress, 32);
        sViewsWithIds.put(R.id.txtChange, 33);
    }
    /**
     * The layout's root ConstraintLayout in slot 0; unlike the other slots it has no public field.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityVipPaymentModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 34 entries, views for plain slots and nested bindings for
        // the include slots, which the private constructor below takes apart.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityVipPaymentModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local-field count: flexiLay is field 0, loadingView 1 and vipToolBar 2,
        // matching the cases in onFieldChange. The slot order must follow the superclass parameter
        // order; for example btnCashe comes from slot 28 and btnOneTime from slot 16, and swapping
        // two slots of the same type would still compile but wire the wrong view.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (in.calnoria.databinding.FlexiEmiTimelineLayoutBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[5]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[11]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[18]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[32]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[27]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[24]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[33]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[31]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[21]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[15]
            , (in.calnoria.databinding.ViptoolbarBinding) bindings[3]
            );
        // Clears the tags mapBindings used to find the tagged slots 0, 1 and 2, so callers see no
        // leftover tag on these views.
        this.constraintTimeline.setTag(null);
        this.constraintTop.setTag(null);
        // Links each nested binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.flexiLay);
        setContainedBinding(this.loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.vipToolBar);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first binding pass sees a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-invalidate bit 0x10; clearing bits 0 to 2 loses
                // nothing because executeBindings tests only 0x18.
                mDirtyFlags = 0x10L;
        }
        this.vipToolBar.invalidateAll();
        this.flexiLay.invalidateAll();
        this.loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vipToolBar.hasPendingBindings()) {
            return true;
        }
        if (flexiLay.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            // Bit 3 marks the resource as changed; executeBindings tests it through the 0x18 mask.
            mDirtyFlags |= 0x8L;
        }
        // Property observers are told before the rebind is scheduled, so they run ahead of any
        // view update.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vipToolBar.setLifecycleOwner(lifecycleOwner);
        flexiLay.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlexiLay((in.calnoria.databinding.FlexiEmiTimelineLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
            case 2 :
                return onChangeVipToolBar((in.calnoria.databinding.ViptoolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlexiLay(in.calnoria.databinding.FlexiEmiTimelineLayoutBinding FlexiLay, int fieldId) {
        // fieldId 0 means the whole nested binding changed; bit 0 is not read by executeBindings,
        // so it only makes this binding pending until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeFlexiLay but sets bit 1 for loadingView.
     */
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting bit 2 for vipToolBar.
     */
    private boolean onChangeVipToolBar(in.calnoria.databinding.ViptoolbarBinding VipToolBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset in one locked step, so a bit set by another thread
        // afterwards is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = mResource;
        // 0x18 covers the resource bit and the full-invalidate bit. After setResource the flags
        // are 0x8, and 0x8 & 0x18 is non-zero, so the resource is pushed. After only
        // onChangeFlexiLay they are 0x1, and 0x1 & 0x18 is 0, so the push is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            this.loadingView.setResource(resource);
        }
        // The nested bindings run on every pass, whatever this binding's flags, so their own
        // pending changes are always applied.
        ViewDataBinding.executeBindingsOn(this.vipToolBar);
        ViewDataBinding.executeBindingsOn(this.flexiLay);
        ViewDataBinding.executeBindingsOn(this.loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flexiLay
        flag 1 (0x2L): loadingView
        flag 2 (0x4L): vipToolBar
        flag 3 (0x8L): resource
        flag 4 (0x10L): null
    flag mapping end*/
}
