/*
 * Builds the business-story binding by mapping 27 ID'd views plus the root into a 28-slot array
 * and casting each slot into the parent constructor. The layout declares no variables or
 * expressions, so what is left is dirty-flag bookkeeping. The constructor calls invalidateAll,
 * which sets mDirtyFlags to 1 and requests a rebind. executeBindings later resets the flag to 0,
 * and hasPendingBindings reports whether it is non-zero. Every read and write of mDirtyFlags holds
 * the lock on this.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSmallBusinessStoryBindingImpl extends ItemSmallBusinessStoryBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings fills no slots
     * from included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is left for the root, which has
     * no entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each index here must match a cast in the constructor: R.id.imgLogo maps to 3,
        // mapBindings puts that view in bindings[3], and the constructor passes bindings[3] as
        // imgLogo.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.containerBusiness, 1);
        sViewsWithIds.put(in.calnoria.R.id.textDateSmall, 2);
        sViewsWithIds.put(in.calnoria.R.id.imgLogo, 3);
        sViewsWithIds.put(in.calnoria.R.id.constraintMainCorner, 4);
        sViewsWithIds.put(in.calnoria.R.id.guildLineFirst, 5);
        sViewsWithIds.put(in.calnoria.R.id.guildLineSecond, 6);
        sViewsWithIds.put(in.calnoria.R.id.constraintFirst, 7);
        sViewsWithIds.put(in.calnoria.R.id.textFirstTabTitle, 8);
        sViewsWithIds.put(in.calnoria.R.id.textFirstTabAmountSmall, 9);
        sViewsWithIds.put(in.calnoria.R.id.view_transaction, 10);
        sViewsWithIds.put(in.calnoria.R.id.textFirstCount, 11);
        sViewsWithIds.put(in.calnoria.R.id.textFirstTabDesSmall, 12);
        sViewsWithIds.put(in.calnoria.R.id.constraintSecond, 13);
        sViewsWithIds.put(in.calnoria.R.id.textSecondTabTitle, 14);
        sViewsWithIds.put(in.calnoria.R.id.textSecondTabAmountSmall, 15);
        sViewsWithIds.put(in.calnoria.R.id.view_transaction_second, 16);
        sViewsWithIds.put(in.calnoria.R.id.textSecondCount, 17);
        sViewsWithIds.put(in.calnoria.R.id.textSecondTabDesSmall, 18);
        sViewsWithIds.put(in.calnoria.R.id.constraintThird, 19);
        sViewsWithIds.put(in.calnoria.R.id.textThirdTabTitle, 20);
        sViewsWithIds.put(in.calnoria.R.id.textThirdTabAmountSmall, 21);
        sViewsWithIds.put(in.calnoria.R.id.view_transaction_third, 22);
        sViewsWithIds.put(in.calnoria.R.id.textThirdTabCount, 23);
        sViewsWithIds.put(in.calnoria.R.id.textThirdTabDesSmall, 24);
        sViewsWithIds.put(in.calnoria.R.id.buttonDetailsBusinessStorySmall, 25);
        sViewsWithIds.put(in.calnoria.R.id.textButtonStorySmall, 26);
        sViewsWithIds.put(in.calnoria.R.id.textBusinessStorySmall, 27);
    }

    public ItemSmallBusinessStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots are the root at index 0 plus 27 mapped views at 1 through 27; the size must
        // exceed the largest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ItemSmallBusinessStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observable field count is 0 because the layout tracks no observables. Slot 0 goes in
        // as constraintSmallBusiness, and slot 25 as buttonDetailsBusinessStorySmall, matching the
        // ID table.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[27]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[26]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[11]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[9]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[17]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[15]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[18]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[21]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[23]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[24]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[22]
            );
        // Clears the root view's tag before setRootTag links this binding to the root, so later
        // lookups on that view can return this binding.
        this.constraintSmallBusiness.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags starts as all ones here;
        // invalidateAll replaces that with 1 and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Nothing is bound from data, so the pass only resets the flag to 0 under the lock, after
     * which hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock that executeBindings and invalidateAll write under, so it sees their
        // latest value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag to 1 under the lock, then calls requestRebind outside it.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
