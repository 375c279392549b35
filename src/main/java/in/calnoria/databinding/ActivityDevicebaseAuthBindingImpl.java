/*
 * Turns an inflated device-authentication screen into a binding object. mapBindings walks the root
 * view once and uses the static include and id tables to drop each tagged view or included binding
 * into a 26-slot array. The private constructor then casts those slots into the parent's fields.
 * One dirty-flag word, guarded by synchronizing on this, is set by the change callbacks and
 * cleared by executeBindings. Invalidation, pending checks, lifecycle owners and execution are all
 * passed on to the four included bindings, toolbar first, so they refresh together with this one.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

/**
 * Concrete binding that fills the ActivityDevicebaseAuthBinding fields from a 26-slot array. Its
 * binding work is forwarded to its four included layouts, and it writes none of its own views.
 */
public class ActivityDevicebaseAuthBindingImpl extends ActivityDevicebaseAuthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 26 must equal the count passed to mapBindings. Slots 0 and 1 hold the includes,
        // 2 to 5 are the included bindings, and 6 to 25 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // These includes are found inside the root view in slot 0; the toolbar binding lands in
        // slot 2 and the loading-state binding in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar", "loading_state_ekyc"},
            new int[] {2, 5},
            new int[] {R.layout.layout_toolbar,
                R.layout.loading_state_ekyc});
        // Both includes live inside the view in slot 1, the RelativeLayout later stored as
        // llIncludeOtpBaseAuth, so moving them to another container means changing this entry too.
        sIncludes.setIncludes(1, 
            new String[] {"layout_bio_base_auth", "layout_udid_base_auth"},
            new int[] {3, 4},
            new int[] {R.layout.layout_bio_base_auth,
                R.layout.layout_udid_base_auth});
        // Each entry sends a view id to its slot in the bindings array. A slot must not repeat,
        // and none may exceed 25.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txCustomerDetails, 6);
        sViewsWithIds.put(R.id.rlSelectFinger, 7);
        sViewsWithIds.put(R.id.rlBiometric, 8);
        sViewsWithIds.put(R.id.rbBiometric, 9);
        sViewsWithIds.put(R.id.tvBiometric, 10);
        sViewsWithIds.put(R.id.tvBiometricDesc, 11);
        sViewsWithIds.put(R.id.rlIRIS, 12);
        sViewsWithIds.put(R.id.rbIRIS, 13);
        sViewsWithIds.put(R.id.tvIRIS, 14);
        sViewsWithIds.put(R.id.tvIRISDesc, 15);
        sViewsWithIds.put(R.id.constTermsCondCheckBox, 16);
        sViewsWithIds.put(R.id.termsCondCheckBox, 17);
        sViewsWithIds.put(R.id.tvTermsCond, 18);
        sViewsWithIds.put(R.id.llCaptureView, 19);
        sViewsWithIds.put(R.id.img_view_device, 20);
        sViewsWithIds.put(R.id.tvDeviceName, 21);
        sViewsWithIds.put(R.id.tvChange, 22);
        sViewsWithIds.put(R.id.groupChangeDevice, 23);
        sViewsWithIds.put(R.id.btnStartCapture, 24);
        sViewsWithIds.put(R.id.emudraWebview, 25);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityDevicebaseAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 here, the size given to sIncludes and the largest slot in sViewsWithIds plus one
        // (25 + 1) must all agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityDevicebaseAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, one per included binding, matching
        // localFieldId 0 to 3 in onFieldChange. The cast list follows the parent constructor's
        // parameter order, not slot order, so each cast must match the view type inflated into
        // that slot.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.webkit.WebView) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (in.calnoria.databinding.LayoutBioBaseAuthBinding) bindings[3]
            , (in.calnoria.databinding.LayoutUdidBaseAuthBinding) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (in.calnoria.databinding.LoadingStateEkycBinding) bindings[5]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.CheckBox) bindings[17]
            , (in.calnoria.databinding.LayoutToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            );
        // Links each included binding to this one, so a rebind it requests goes through this
        // binding.
        setContainedBinding(this.includeBioBaseAuth);
        setContainedBinding(this.includeUdIdBase);
        // Clearing the tag removes the marker that mapBindings used to find this view in the tree.
        this.llIncludeOtpBaseAuth.setTag(null);
        setContainedBinding(this.loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) later returns
        // this instance.
        setRootTag(root);
        // Runs last, so every field is set before the includes are invalidated and a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so the per-include bits 0x1 to 0x8 are cleared; the
                // word only needs to be nonzero for hasPendingBindings to report work.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        includeBioBaseAuth.invalidateAll();
        includeUdIdBase.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag read is locked; the include checks below run outside the lock and stop
            // at the first include that has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (includeBioBaseAuth.hasPendingBindings()) {
            return true;
        }
        if (includeUdIdBase.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include: 0 toolbar, 1 bio, 2 loading, 3 udid, and any other index
        // returns false. For example, loadingView reporting fieldId 0 arrives as localFieldId 2
        // and sets bit 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeIncludeBioBaseAuth((in.calnoria.databinding.LayoutBioBaseAuthBinding) object, fieldId);
            case 2 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateEkycBinding) object, fieldId);
            case 3 :
                return onChangeIncludeUdIdBase((in.calnoria.databinding.LayoutUdidBaseAuthBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(in.calnoria.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // fieldId 0 is the library's id for a change to the whole object; any narrower field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBioBaseAuth(in.calnoria.databinding.LayoutBioBaseAuthBinding IncludeBioBaseAuth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateEkycBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeUdIdBase(in.calnoria.databinding.LayoutUdidBaseAuthBinding IncludeUdIdBase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.includeBioBaseAuth.setLifecycleOwner(lifecycleOwner);
        this.includeUdIdBase.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58 is the only id accepted; any other id leaves state untouched and returns false.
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
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads mResource.
        this.mResource = Resource;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are reset before the includes run, so a change that arrives during execution
            // sets a new bit and is not wiped by this reset.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings right away; this binding writes none of its own
        // views.
        executeBindingsOn(toolbar);
        executeBindingsOn(includeBioBaseAuth);
        executeBindingsOn(includeUdIdBase);
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
