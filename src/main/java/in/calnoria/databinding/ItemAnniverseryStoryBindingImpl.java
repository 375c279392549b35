/*
 * Wires a story item layout whose views carry no bound expressions. A static table gives each view
 * id a slot, and the constructor gathers the views into those slots for the parent class. One
 * dirty bit tracks whether a rebind is pending: invalidateAll sets it and requests a rebind,
 * executeBindings clears it without writing to any view, and hasPendingBindings reports it, each
 * under the instance lock.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ItemAnniverseryStoryBindingImpl extends ItemAnniverseryStoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indexes in the array that mapBindings fills. Index 0 is the root, so the
     * ids use 1 to 17 and the array needs 18 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraintBackgroundGradient, 1);
        sViewsWithIds.put(R.id.constraint_logo, 2);
        sViewsWithIds.put(R.id.textYears, 3);
        sViewsWithIds.put(R.id.guideLineSeconds, 4);
        sViewsWithIds.put(R.id.guideLineFourth, 5);
        sViewsWithIds.put(R.id.guideLine, 6);
        sViewsWithIds.put(R.id.anniverseryTitle, 7);
        sViewsWithIds.put(R.id.anniverseryDesc, 8);
        sViewsWithIds.put(R.id.constraintBottomAnniversery, 9);
        sViewsWithIds.put(R.id.guideLineFirst, 10);
        sViewsWithIds.put(R.id.guideLineScond, 11);
        sViewsWithIds.put(R.id.guideLineThird, 12);
        sViewsWithIds.put(R.id.imageViews, 13);
        sViewsWithIds.put(R.id.textAnniverseryViews, 14);
        sViewsWithIds.put(R.id.imageComment, 15);
        sViewsWithIds.put(R.id.constraintShareAnniversery, 16);
        sViewsWithIds.put(R.id.imageShare, 17);
    }

    public ItemAnniverseryStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemAnniverseryStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 8
        // (anniverseryDesc) goes first and slot 3 (textYears) last. A cast that does not match the
        // inflated view's class throws ClassCastException here. The 0 means no observable fields
        // are watched.
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (spice.mudra.utils.JustOldFashionRegularTextView) bindings[3]
            );
        this.containerMainAnniversery.setTag(null);
        setRootTag(root);
        // Java runs the mDirtyFlags initializer right after super returns, so its all-ones value
        // is replaced by 0x1 here.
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
        // Returns true for any id and value without storing anything or marking a bit dirty.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings()  {
        synchronized(this) {
            // Clearing the flag is the whole rebind, so hasPendingBindings turns false once this
            // runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
