/*
 * Connects the views of the add-beneficiary sheet layout to the DialogAddbeneSheetBinding
 * superclass and keeps a flag for whether a rebind is pending. The static table maps view ids to
 * slots in the array that ViewDataBinding.mapBindings fills from the inflated tree. The private
 * constructor casts those slots into the superclass's view fields and then requests a first
 * rebind. The layout has no variables or expressions, so executeBindings writes nothing to the
 * views and only clears the flag.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class DialogAddbeneSheetBindingImpl extends DialogAddbeneSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because mapBindings puts the root view in slot 0. A view whose id is
        // missing from this table gets no slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative, 1);
        sViewsWithIds.put(R.id.tv_heading, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.iv_bank_, 4);
        sViewsWithIds.put(R.id.relView1, 5);
        sViewsWithIds.put(R.id.vc_c, 6);
        sViewsWithIds.put(R.id.tvAn, 7);
        sViewsWithIds.put(R.id.bankName, 8);
        sViewsWithIds.put(R.id.tvai, 9);
        sViewsWithIds.put(R.id.beneAcc, 10);
        sViewsWithIds.put(R.id.tvsa, 11);
        sViewsWithIds.put(R.id.ifsc_code, 12);
        sViewsWithIds.put(R.id.tvrd, 13);
        sViewsWithIds.put(R.id.bname, 14);
        sViewsWithIds.put(R.id.relViewBtm, 15);
        sViewsWithIds.put(R.id.btnCancel, 16);
        sViewsWithIds.put(R.id.vc, 17);
        sViewsWithIds.put(R.id.btnApply, 18);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogAddbeneSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 19: slot 0 for the root plus the 18 ids in the table. Adding an id
        // means raising this count so the highest slot stays in range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogAddbeneSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is passed as the local field count because nothing in the layout is observed. The
        // casts must follow the parameter order of the superclass constructor. For example, slot
        // 8, filled for R.id.bankName, becomes its first view argument.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root, then setRootTag records this binding on the root so a
        // later bind on the same view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings next runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to evaluate, so executing only resets the flag. It takes the same lock
        // as hasPendingBindings and invalidateAll.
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
                // One bit is enough because any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // Returns false for every change because no observable field is registered.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
