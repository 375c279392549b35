/*
 * Concrete binding for item_business_story. One tree walk finds the root and the 25 id'd views and
 * passes them to the abstract parent in its alphabetical parameter order. A dirty flag then drives
 * the data binding rebind cycle. Because the layout binds no variables or expressions,
 * executeBindings only clears the flag, and no field changes are observed.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class ItemBusinessStoryBindingImpl extends ItemBusinessStoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id a slot in the bindings array, with slot 0 reserved for the root. The
        // ids take slots 1 to 25, so mapBindings needs an array of 26. The view_transaction ids
        // keep their underscores here but map to camel-case fields in the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textDate, 1);
        sViewsWithIds.put(R.id.imgLogo, 2);
        sViewsWithIds.put(R.id.constraintMainCorner, 3);
        sViewsWithIds.put(R.id.guildLineFirst, 4);
        sViewsWithIds.put(R.id.guildLineSecond, 5);
        sViewsWithIds.put(R.id.constraintFirst, 6);
        sViewsWithIds.put(R.id.textFirstTabTitle, 7);
        sViewsWithIds.put(R.id.textFirstTabAmount, 8);
        sViewsWithIds.put(R.id.view_transaction, 9);
        sViewsWithIds.put(R.id.textFirstCount, 10);
        sViewsWithIds.put(R.id.textFirstTabDes, 11);
        sViewsWithIds.put(R.id.constraintSecond, 12);
        sViewsWithIds.put(R.id.textSecondTabTitle, 13);
        sViewsWithIds.put(R.id.textSecondTabAmount, 14);
        sViewsWithIds.put(R.id.view_transaction_second, 15);
        sViewsWithIds.put(R.id.textSecondCount, 16);
        sViewsWithIds.put(R.id.textSecondTabDes, 17);
        sViewsWithIds.put(R.id.constraintThird, 18);
        sViewsWithIds.put(R.id.textThirdTabTitle, 19);
        sViewsWithIds.put(R.id.textThirdTabAmount, 20);
        sViewsWithIds.put(R.id.view_transaction_third, 21);
        sViewsWithIds.put(R.id.textThirdTabCount, 22);
        sViewsWithIds.put(R.id.textThirdTabDes, 23);
        sViewsWithIds.put(R.id.buttonDetailsBusinessStory, 24);
        sViewsWithIds.put(R.id.textButtonBusinessStory, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBusinessStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the found views indexed as in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemBusinessStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, the first
        // argument, buttonDetailsBusinessStory, is slot 24, and the next, constraintFirst, is slot
        // 6. Adding a view means giving it a new slot, raising the array size and inserting its
        // cast at its alphabetical position. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[25]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[10]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[16]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[14]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[13]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[20]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[22]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[23]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[19]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has found the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns this object.
        setRootTag(root);
        // Runs after the field initializer, so the flags go from all ones to 0x1 and a rebind is
        // requested.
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
            // Any nonzero flag means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        // Uses the same lock as invalidateAll and hasPendingBindings, so the flag is never read
        // mid-update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
