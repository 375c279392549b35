/*
 * Concrete binding for the variant of fragment_dialog_increase_limit that has no R.id.view entry.
 * Views are collected into a 19-slot array and passed to the superclass, with null given for the
 * view field. Because that id is absent, every index from rl_kyc onward sits one lower than in
 * FragmentDialogIncreaseLimitBindingImpl. Dirty tracking is a single bit guarded by
 * synchronized(this), and executeBindings applies nothing.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FragmentDialogIncreaseLimitBindingLandImpl extends FragmentDialogIncreaseLimitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the 18 ids fill slots 1 through 18, and no slot exists for
        // R.id.view.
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
        sViewsWithIds.put(R.id.rl_kyc, 10);
        sViewsWithIds.put(R.id.ivUser, 11);
        sViewsWithIds.put(R.id.layRow2, 12);
        sViewsWithIds.put(R.id.tvKycTitle, 13);
        sViewsWithIds.put(R.id.layKycSelector, 14);
        sViewsWithIds.put(R.id.iv_select1, 15);
        sViewsWithIds.put(R.id.iv_unselect1, 16);
        sViewsWithIds.put(R.id.btnCancel, 17);
        sViewsWithIds.put(R.id.btnProceed, 18);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDialogIncreaseLimitBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus 18 id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentDialogIncreaseLimitBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow this class's own map rather than
        // FragmentDialogIncreaseLimitBindingImpl's; for example, btnCancel is bindings[17] here
        // but bindings[18] there. The last argument is a literal null, which is why the superclass
        // marks view as @Nullable.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
            , (android.view.View) null
            );
        // Index 0 is the layout's root LinearLayout, which the map never lists.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes any tag remaining on the root after the tree has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty and queues a rebind, so the first frame runs executeBindings
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because no variable or field is tracked on its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction, and after each invalidateAll, until executeBindings
            // resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields exist, so this always answers that no rebind is needed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flags under the lock is the only work, as no view has bound values.
            mDirtyFlags = 0x0L;
        }
    }
}
