/*
 * Concrete binding for the error dialog layout. mapBindings gathers the ConstraintLayout root and
 * five children by id into one array, and the constructor hands the children to
 * FragmentEsignErrorDialogeBinding. No variables or observables are bound, so the dirty flag only
 * marks a pending rebind. invalidateAll sets it during construction and executeBindings clears it
 * without changing any view.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FragmentEsignErrorDialogeBindingImpl extends FragmentEsignErrorDialogeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 follow the order of the ids here, and slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_milestone_achieve, 1);
        sViewsWithIds.put(R.id.errorTitle, 2);
        sViewsWithIds.put(R.id.tverrorDec, 3);
        sViewsWithIds.put(R.id.llDownload, 4);
        sViewsWithIds.put(R.id.btnProceed, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public FragmentEsignErrorDialogeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is one root slot plus five mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEsignErrorDialogeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order btnProceed, clMilestoneAchieve, errorTitle,
        // llDownload, tverrorDec, so slot 5 is passed first.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last so the first rebind is requested only after the views and the root tag
        // are in place.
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
        // The layout declares no variables, so no id is stored, and the method reports true for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
