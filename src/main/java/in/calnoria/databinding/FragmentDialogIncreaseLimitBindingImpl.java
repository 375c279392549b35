/*
 * Concrete binding for the variant of fragment_dialog_increase_limit that contains R.id.view. The
 * constructor walks the inflated tree once, gathers id-tagged views into an array at the indices
 * given by sViewsWithIds, and hands them to the superclass constructor. The layout has no
 * variables or expressions, so the dirty-flag methods only set and clear one bit and
 * executeBindings changes no view. mDirtyFlags is touched only inside synchronized(this) blocks.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FragmentDialogIncreaseLimitBindingImpl extends FragmentDialogIncreaseLimitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 through 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.rlGst, 3);
        sViewsWithIds.put(R.id.ivCard, 4);
        sViewsWithIds.put(R.id.layRow1, 5);
        sViewsWithIds.put(R.id.tvGstTitle, 6);
        sViewsWithIds.put(R.id.layGstSelector, 7);
        sViewsWithIds.put(R.id.iv_select, 8);
        sViewsWithIds.put(R.id.iv_unselect, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.rl_kyc, 11);
        sViewsWithIds.put(R.id.ivUser, 12);
        sViewsWithIds.put(R.id.layRow2, 13);
        sViewsWithIds.put(R.id.tvKycTitle, 14);
        sViewsWithIds.put(R.id.layKycSelector, 15);
        sViewsWithIds.put(R.id.iv_select1, 16);
        sViewsWithIds.put(R.id.iv_unselect1, 17);
        sViewsWithIds.put(R.id.btnCancel, 18);
        sViewsWithIds.put(R.id.btnProceed, 19);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDialogIncreaseLimitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: the root at index 0 plus the 19 id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentDialogIncreaseLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index comes from sViewsWithIds; for example, R.id.btnCancel was put at 18, so
        // bindings[18] becomes btnCancel. Changing the map without updating these casts would
        // assign or cast the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[14]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears any tag left on the root view, so the root no longer carries it after mapping.
        this.mboundView0.setTag(null);
        // Links root to this binding so that looking up the binding from that view later can find
        // it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are bound, so no change is ever reported as needing a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, as nothing here reads variables.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions there is nothing to apply, so clearing the flags is the whole
            // pass.
            mDirtyFlags = 0x0L;
        }
    }
}
