/*
 * Binds the small completed-milestone item layout to its views. The public constructor lets the
 * ViewDataBinding base walk the root and fill an eleven-slot array. The private constructor then
 * casts each slot and passes it to the parent constructor. No variables or observed fields exist,
 * so the only state is mDirtyFlags, which invalidateAll sets to 1 and executeBindings clears to 0
 * under the object's lock.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSmallMilestoneCompleteBindingImpl extends ItemSmallMilestoneCompleteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Gives each view id its slot in the bindings array. Slot 0 is the root, so ids start at
        // 1. For example, imageTrophy lands in slot 2, and bindings[2] is the sixth view passed to
        // super below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.containerStoryMilestone, 1);
        sViewsWithIds.put(in.calnoria.R.id.imageTrophy, 2);
        sViewsWithIds.put(in.calnoria.R.id.textHedaerSmallMilestrone, 3);
        sViewsWithIds.put(in.calnoria.R.id.constraintLogo, 4);
        sViewsWithIds.put(in.calnoria.R.id.textPriceSmall, 5);
        sViewsWithIds.put(in.calnoria.R.id.textPriceSmallDetails, 6);
        sViewsWithIds.put(in.calnoria.R.id.guideline, 7);
        sViewsWithIds.put(in.calnoria.R.id.buttonDetailsSmallMilestone, 8);
        sViewsWithIds.put(in.calnoria.R.id.textButtonMilestone, 9);
        sViewsWithIds.put(in.calnoria.R.id.textSmallHeaderMileastone, 10);
    }

    public ItemSmallMilestoneCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slot 0 plus the ten id slots, and it must stay above the highest slot number.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemSmallMilestoneCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views follow the parent constructor's parameter order, not slot order, so slot 8 goes
        // first and the root in slot 0 goes third. A cast that no longer matches the layout's view
        // class throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[9]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            );
        this.constraintSmallStoryMilestone.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this lowers it to 1 and
        // requests the first binding pass.
        invalidateAll();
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
            synchronized(this) {
                mDirtyFlags = 0x0L;
            }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
