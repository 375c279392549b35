/*
 * Connects the views of the dialog_advisory_wallet layout to the DialogAdvisoryWalletBinding
 * superclass and keeps a one-bit flag for whether a rebind is pending. The view ids are listed in
 * a static table, mapBindings gathers the matching views into an array, and the private
 * constructor casts them into the superclass's fields. The layout declares no variables, so
 * executeBindings only clears the flag. setVariable and onFieldChange do no work.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class DialogAdvisoryWalletBindingImpl extends DialogAdvisoryWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so the 16 ids here use slots 1 to 16. Both R.id.tvAn
        // and R.id.tvan appear, each with its own slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative, 1);
        sViewsWithIds.put(R.id.iv_bank_, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.vc_sepTop, 4);
        sViewsWithIds.put(R.id.relView1, 5);
        sViewsWithIds.put(R.id.vc_c, 6);
        sViewsWithIds.put(R.id.tvAn, 7);
        sViewsWithIds.put(R.id.tvAccountName, 8);
        sViewsWithIds.put(R.id.tvan, 9);
        sViewsWithIds.put(R.id.tv_account_no, 10);
        sViewsWithIds.put(R.id.tvifsc, 11);
        sViewsWithIds.put(R.id.tv_ifsc, 12);
        sViewsWithIds.put(R.id.vc_sep, 13);
        sViewsWithIds.put(R.id.tv_videoLink, 14);
        sViewsWithIds.put(R.id.tv_scheme, 15);
        sViewsWithIds.put(R.id.btnOkay, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogAdvisoryWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one root slot plus the 16 table entries. The count has to change whenever an id is
        // added.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogAdvisoryWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first superclass parameter is btnOkay, so it receives bindings[16], which is the
        // slot given to R.id.btnOkay. The rest follow the same pattern in the superclass's
        // parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[15]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag, then setRootTag stores this binding on the root view for later
        // bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with the flag set and a rebind scheduled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is evaluated here. Clearing the flag is what ends the pending state reported by
        // hasPendingBindings.
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value with the single bit used for "rebind needed".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // No observable field exists, so no change ever triggers a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
