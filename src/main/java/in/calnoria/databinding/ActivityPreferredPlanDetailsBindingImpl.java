/*
 * Implements the preferred-plan details binding: it locates the 46 mapped view slots and three
 * included layouts, keeps a bitmask of pending changes, and pushes the Status value into the
 * included loading layout. Setters and change callbacks from included bindings set bits in
 * mDirtyFlags under the object lock and then request a rebind. executeBindings later takes and
 * clears the mask, updates the loading layout when the Status or a full invalidation is pending,
 * and then runs the three included bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach into the included bindings, so each of them covers the whole tree.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.spp3.view.PreferredPlanDetailsActivity;

public class ActivityPreferredPlanDetailsBindingImpl extends ActivityPreferredPlanDetailsBinding  {

    /**
     * Describes which slots hold included layouts. The root (slot 0) contains toolbar_white in
     * slot 2 and loading_state in slot 4, and slot 1 contains flexi_emi_timeline_layout in slot 3.
     * The 46 is the total slot count.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each plain view id to its slot, 5 through 45, so mapBindings can place a view found by
     * id at the right index of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_white", "loading_state"},
            new int[] {2, 4},
            new int[] {R.layout.toolbar_white,
                R.layout.loading_state});
        sIncludes.setIncludes(1, 
            new String[] {"flexi_emi_timeline_layout"},
            new int[] {3},
            new int[] {R.layout.flexi_emi_timeline_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ppd_heading, 5);
        sViewsWithIds.put(R.id.llPaymentType, 6);
        sViewsWithIds.put(R.id.constraintOneTime, 7);
        sViewsWithIds.put(R.id.rd_ppd_onetime, 8);
        sViewsWithIds.put(R.id.ivOnlineNew, 9);
        sViewsWithIds.put(R.id.rbOneTime, 10);
        sViewsWithIds.put(R.id.txtPayableAmount, 11);
        sViewsWithIds.put(R.id.txtPayableAmountValue, 12);
        sViewsWithIds.put(R.id.txtValidity, 13);
        sViewsWithIds.put(R.id.txtValidityValue, 14);
        sViewsWithIds.put(R.id.btnOneTime, 15);
        sViewsWithIds.put(R.id.constraintFlexi, 16);
        sViewsWithIds.put(R.id.rd_ppd_flexi_emi, 17);
        sViewsWithIds.put(R.id.ivFlexiNew, 18);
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
        sViewsWithIds.put(R.id.llPaymentMode, 29);
        sViewsWithIds.put(R.id.constraintYourWallet, 30);
        sViewsWithIds.put(R.id.txtYourWallet, 31);
        sViewsWithIds.put(R.id.rbYourWallet, 32);
        sViewsWithIds.put(R.id.txtOWPayableAmount, 33);
        sViewsWithIds.put(R.id.txtOWPayableAmountValue, 34);
        sViewsWithIds.put(R.id.txtOWValidity, 35);
        sViewsWithIds.put(R.id.txtOWValidityValue, 36);
        sViewsWithIds.put(R.id.btnOWallet, 37);
        sViewsWithIds.put(R.id.constraintDistributorWallet, 38);
        sViewsWithIds.put(R.id.txtDistributorWallet, 39);
        sViewsWithIds.put(R.id.rbDistributorWallet, 40);
        sViewsWithIds.put(R.id.txtDWPayableAmount, 41);
        sViewsWithIds.put(R.id.txtDWPayableAmountValue, 42);
        sViewsWithIds.put(R.id.txtDWValidity, 43);
        sViewsWithIds.put(R.id.txtDWValidityValue, 44);
        sViewsWithIds.put(R.id.btnDWallet, 45);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Public entry point. mapBindings walks root and fills an Object array of 46 slots using
     * sIncludes and sViewsWithIds, and the private constructor then casts each slot to its field.
     */
    public ActivityPreferredPlanDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ActivityPreferredPlanDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count and matches the three included bindings, observed as
        // local fields 0 to 2 in onFieldChange. Each cast index must match the slot numbers in the
        // static block; for example, btnCashe is bindings[28] because R.id.btnCashe was put at 28.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[28]
            , (android.widget.Button) bindings[45]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (android.widget.Button) bindings[37]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (in.calnoria.databinding.FlexiEmiTimelineLayoutBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[6]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[40]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[32]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[17]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (in.calnoria.databinding.ToolbarWhiteBinding) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[27]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[24]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[41]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[42]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[43]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[44]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[39]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[33]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[34]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[35]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[36]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[21]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[31]
            );
        // A mapped view's tag is reset to null here for the slot-1 holder and, below, for the
        // root.
        this.constraintTimeline.setTag(null);
        // Registers each included binding as a child of this binding so it is tied into this
        // binding's rebind handling.
        setContainedBinding(this.flexiLay);
        setContainedBinding(this.loadingView);
        // The root has no public field; it is kept here so its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbarWhite);
        // Stores this binding on the root view, so a later bind or lookup on that view returns
        // this instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings hands the Status to loadingView,
        // even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask with the invalidateAll bit alone. executeBindings treats it like a
        // Status change: 0x20 & 0x28 = 0x20, which is non-zero, so the next pass re-sends the
        // current Status.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Included bindings are invalidated separately, because this binding's mask does not cover
        // their own state.
        toolbarWhite.invalidateAll();
        flexiLay.invalidateAll();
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
        if (toolbarWhite.hasPendingBindings()) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the id of "resource", 54 the id of "ppDetails"
        if (58 == variableId) {
            setResource((Status) variable);
        }
        else if (54 == variableId) {
            setPpDetails((spice.mudra.spp3.view.PreferredPlanDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarWhite.setLifecycleOwner(lifecycleOwner);
        flexiLay.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlexiLay((in.calnoria.databinding.FlexiEmiTimelineLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbarWhite((in.calnoria.databinding.ToolbarWhiteBinding) object, fieldId);
            case 2 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0, data binding's id for the whole object, sets bit
     * 0x1; other field ids return false. This bit is outside the 0x28 mask, so it never triggers
     * setResource, but the included bindings still run on the next pass.
     */
    private boolean onChangeFlexiLay(in.calnoria.databinding.FlexiEmiTimelineLayoutBinding FlexiLay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeFlexiLay, but it sets bit 0x2.
     */
    private boolean onChangeToolbarWhite(in.calnoria.databinding.ToolbarWhiteBinding ToolbarWhite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeFlexiLay, but it sets bit 0x4.
     */
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setResource(@Nullable Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setPpDetails(@Nullable PreferredPlanDetailsActivity PpDetails) {
        this.mPpDetails = PpDetails;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the mask and clears it under the lock, so a setter running during
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status resource = mResource;
        // Bits 3 (resource) and 5 (invalidateAll) are the only bits that affect this binding's own
        // work. For example, the flag 0x1 from a flexiLay change gives 0 here, so the setResource
        // call is skipped.
        long dirtyFlagsAny = dirtyFlags & 0x28L;
        // When neither bit is set, the value is discarded; a null mResource stays null.
        if (dirtyFlagsAny == 0 || resource == null) {
            resource = null;
        }

        if (dirtyFlagsAny != 0) {
            this.loadingView.setResource(resource);
        }
        // Included bindings run on every pass, after the Status is handed over, so loadingView
        // binds with the new value in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarWhite);
        ViewDataBinding.executeBindingsOn(this.flexiLay);
        ViewDataBinding.executeBindingsOn(this.loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flexiLay
        flag 1 (0x2L): toolbarWhite
        flag 2 (0x4L): loadingView
        flag 3 (0x8L): resource
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
