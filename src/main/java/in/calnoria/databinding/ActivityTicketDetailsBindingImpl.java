/*
 * Binds the ticket details layout to typed view fields. A static table maps nine view ids to slots
 * in the bindings array, and the constructor hands those views to the parent class. The dirty-flag
 * methods then run a rebind cycle that handles no variables and no observable fields, so
 * executeBindings only clears the flags.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class ActivityTicketDetailsBindingImpl extends ActivityTicketDetailsBinding  {

    /**
     * This layout includes no other layouts, so mapBindings gets null for the includes table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its index in the bindings array. Index 0 is kept for the
        // root ConstraintLayout, so the mapped indices start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintTop, 1);
        sViewsWithIds.put(R.id.back_arrow, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.imgHeader, 4);
        sViewsWithIds.put(R.id.textTitle, 5);
        sViewsWithIds.put(R.id.textTime, 6);
        sViewsWithIds.put(R.id.tvRelatedStatus, 7);
        sViewsWithIds.put(R.id.textTitleMain, 8);
        sViewsWithIds.put(R.id.textDesc, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTicketDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 is the root at index 0 plus the nine mapped ids. mapBindings fills the
        // array by walking the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTicketDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed local fields. The casts pick array slots in the parent
        // constructor's parameter order, not index order; for example, the first view argument is
        // slot 2 and the second is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this layout has, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use when they write
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored here, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no change can mark the binding
        // dirty.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because no view has a bound expression to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
