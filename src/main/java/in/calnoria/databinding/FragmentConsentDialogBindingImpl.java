/*
 * Connects the consent dialog layout's views to typed fields. A static table gives nine view ids
 * fixed slots, the public constructor has the library walk the root view into a ten-slot array,
 * and the private constructor passes those slots to the superclass by position. No variables or
 * observed fields are bound, so the remaining methods only track whether a rebind is pending:
 * invalidateAll sets the flag and schedules a rebind, and executeBindings clears it.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentConsentDialogBindingImpl extends FragmentConsentDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is kept for the root view, so the ids take 1 through 9. For example, btnAgree's
        // view lands in bindings[8], which the private constructor passes as the first view
        // argument.
        sViewsWithIds.put(in.calnoria.R.id.txtHeading, 1);
        sViewsWithIds.put(in.calnoria.R.id.imgAudio, 2);
        sViewsWithIds.put(in.calnoria.R.id.txtTooltips, 3);
        sViewsWithIds.put(in.calnoria.R.id.imgCheckBox, 4);
        sViewsWithIds.put(in.calnoria.R.id.llNestedScroll, 5);
        sViewsWithIds.put(in.calnoria.R.id.nestedScroll, 6);
        sViewsWithIds.put(in.calnoria.R.id.consentTxt, 7);
        sViewsWithIds.put(in.calnoria.R.id.btnAgree, 8);
        sViewsWithIds.put(in.calnoria.R.id.btnCancel, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentConsentDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 is the root at slot 0 plus the nine ids mapped above. Any slot
        // number outside that range would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentConsentDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag. setRootTag then records this binding on the root view, and
        // invalidateAll marks it dirty so the first rebind runs.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply because the binding has no variables. Clearing the flags
            // makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
