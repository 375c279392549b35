/*
 * Binds the wallet-debit dialog layout. Seventeen view ids are mapped to slots 1 to 17,
 * mapBindings collects those views and the ConstraintLayout root (slot 0) into one array, and the
 * constructor reorders them to fit the parent's parameter list. No binding variables or observable
 * fields exist, so the one dirty bit marks only a pending rebind, and executeBindings only clears
 * it.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class DialogAxisWalletDebitBindingImpl extends DialogAxisWalletDebitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the layout's order. For example, textGetStarted is first in the layout, so
        // it takes slot 1.
        sViewsWithIds.put(R.id.textGetStarted, 1);
        sViewsWithIds.put(R.id.imageCross, 2);
        sViewsWithIds.put(R.id.constraintInner, 3);
        sViewsWithIds.put(R.id.guideLine, 4);
        sViewsWithIds.put(R.id.textDebitPurpose, 5);
        sViewsWithIds.put(R.id.textDebitPurposeValue, 6);
        sViewsWithIds.put(R.id.textBank, 7);
        sViewsWithIds.put(R.id.textBankNameValue, 8);
        sViewsWithIds.put(R.id.textAccountType, 9);
        sViewsWithIds.put(R.id.textAccountTypeValue, 10);
        sViewsWithIds.put(R.id.textAmount, 11);
        sViewsWithIds.put(R.id.textAmountValue, 12);
        sViewsWithIds.put(R.id.layoutNote, 13);
        sViewsWithIds.put(R.id.bindingText, 14);
        sViewsWithIds.put(R.id.powerdAxis, 15);
        sViewsWithIds.put(R.id.textCancel, 16);
        sViewsWithIds.put(R.id.textConfirm, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * -1 has every bit set, which counts as pending until the first binding pass.
     */
    private long mDirtyFlags = -1;
    public DialogAxisWalletDebitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 = root slot 0 + ids at 1 to 17. Adding an id without raising this count would index
        // past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogAxisWalletDebitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's field-name order, not slot order. For example,
        // bindingText is first but comes from slot 14, and textGetStarted is last but comes from
        // slot 1. Each cast must match that view's type in the layout.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[16]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[17]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so that bind on the same root returns it.
        setRootTag(root);
        // Requests the first pass. Until that pass runs, hasPendingBindings is true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Takes any id and returns true without storing anything, since no variables are declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // clears all the dirty flags
        synchronized(this) {
            // No views receive values, so resetting the flag completes the pass.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, because no observable fields are registered.
        return false;
    }
}
