/*
 * Concrete binding for esign_activation. It maps nineteen view slots and forwards them to the
 * parent constructor. No view is bound to data: setResource only stores the Status,
 * executeBindings only clears the dirty flags, and onFieldChange observes nothing. The dirty flags
 * therefore only record whether a pass is pending after invalidateAll.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class EsignActivationBindingImpl extends EsignActivationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so null is passed to mapBindings.
        sIncludes = null;
        // Slot 0 is the root RelativeLayout and the ids fill slots 1 to 18, which gives the 19
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scLayout, 1);
        sViewsWithIds.put(R.id.txtServiceActivation, 2);
        sViewsWithIds.put(R.id.txtFollowsteps, 3);
        sViewsWithIds.put(R.id.rlEsign, 4);
        sViewsWithIds.put(R.id.txtEsignAgreement, 5);
        sViewsWithIds.put(R.id.txtMandatoryAgreement, 6);
        sViewsWithIds.put(R.id.rlEsignProceed, 7);
        sViewsWithIds.put(R.id.viewEsign, 8);
        sViewsWithIds.put(R.id.rlTermsAndCond, 9);
        sViewsWithIds.put(R.id.txtTermsAndCond, 10);
        sViewsWithIds.put(R.id.txtMandatoryTermsAndCond, 11);
        sViewsWithIds.put(R.id.rlTermsAndCondProceed, 12);
        sViewsWithIds.put(R.id.viewTermsAndCond, 13);
        sViewsWithIds.put(R.id.rlPreview, 14);
        sViewsWithIds.put(R.id.txtrlPreview, 15);
        sViewsWithIds.put(R.id.rlrlPreviewProceed, 16);
        sViewsWithIds.put(R.id.rlCross, 17);
        sViewsWithIds.put(R.id.imgCross, 18);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public EsignActivationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private EsignActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, which fits onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ScrollView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[15]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags start with every bit set; invalidateAll replaces them with 0x2 and requests
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind and keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 58 is the only one routed to setResource. Any other id returns false, so the caller
        // can tell the value was not applied.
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
        // Only the field is assigned. No dirty bit is set and no rebind is requested, so setting a
        // Status leaves the views unchanged.
        this.mResource = Resource;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notification is reported as not handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no expression reads mResource.
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
