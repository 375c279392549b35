/*
 * Implements the credit payment dialog binding, which binds no data. The constructor maps eighteen
 * slots: the ConstraintLayout root in slot 0 and seventeen views found by id in slots 1 to 17. It
 * passes them to the parent in its parameter order, then queues an initial pass. The dirty mask
 * only records that a pass is due; executeBindings clears it without touching any view, and
 * setVariable stores nothing.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class CreditPaymentDialogBindingImpl extends CreditPaymentDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id gets a fixed slot, and the constructor below reads the slots by number, so
        // changing an entry here means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textGetStarted, 1);
        sViewsWithIds.put(R.id.textReceived, 2);
        sViewsWithIds.put(R.id.constraintImage, 3);
        sViewsWithIds.put(R.id.textBankName, 4);
        sViewsWithIds.put(R.id.textAdharNoValue, 5);
        sViewsWithIds.put(R.id.constraintInner, 6);
        sViewsWithIds.put(R.id.guideLine, 7);
        sViewsWithIds.put(R.id.textCustomerName, 8);
        sViewsWithIds.put(R.id.textCustomerNameValue, 9);
        sViewsWithIds.put(R.id.textMobile, 10);
        sViewsWithIds.put(R.id.textMobileValue, 11);
        sViewsWithIds.put(R.id.textCardNumber, 12);
        sViewsWithIds.put(R.id.textCardNumberValue, 13);
        sViewsWithIds.put(R.id.textCCF, 14);
        sViewsWithIds.put(R.id.textCCFValue, 15);
        sViewsWithIds.put(R.id.textCancel, 16);
        sViewsWithIds.put(R.id.textConfirm, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Set to all ones by the initializer, then replaced with 0x1 by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CreditPaymentDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers the root plus the seventeen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private CreditPaymentDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of numeric order to match the parent's parameter list: slot 3 comes
        // first for constraintImage, and slot 1 comes near the end for textGetStarted.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[15]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[16]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[12]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[17]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
                , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[10]
                , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
                , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
        );
        // The root is kept only in this private field, not as a public view field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, since invalidateAll sets 0x1.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no variables there is nothing to write, so clearing the mask is the whole pass;
        // afterwards hasPendingBindings reports false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value, as the layout has no variable to
        // receive it.
        boolean variableSet = true;
        return variableSet;
    }

}
