/*
 * Concrete binding for item_small_anniversery that turns the inflated tree into the eleven view
 * references of its parent type and defines no variables. A static id table tells mapBindings
 * which array slot each child view goes to. The private constructor then casts each slot into the
 * parent's fields. A single dirty-flag word drives the rebind cycle: the constructor and
 * invalidateAll set it and request a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.JustOldFashionRegularTextView;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ItemSmallAnniverseryBindingImpl extends ItemSmallAnniverseryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each child's view id to its slot in the bindings array, and slot 0 stays reserved
        // for the root. For example, R.id.anniverserSmallTitle maps to 8, so the constructor casts
        // bindings[8] to RobotoBoldTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constainerAnniversery, 1);
        sViewsWithIds.put(R.id.backgroundGradientSmall, 2);
        sViewsWithIds.put(R.id.imageAnniverseryBackground, 3);
        sViewsWithIds.put(R.id.textYearsSmall, 4);
        sViewsWithIds.put(R.id.guideLineSeconds, 5);
        sViewsWithIds.put(R.id.guideLineFourth, 6);
        sViewsWithIds.put(R.id.guideLine, 7);
        sViewsWithIds.put(R.id.anniverserSmallTitle, 8);
        sViewsWithIds.put(R.id.anniverserySmallDesc, 9);
        sViewsWithIds.put(R.id.textAnniverseryTitle, 10);
    }

    public ItemSmallAnniverseryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size, 11, is the root plus the ten ids in the table. An id in the table that
        // is absent from the tree leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemSmallAnniverseryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order rather than slot order. For example, the
        // root (bindings[0]) becomes constainerSmallAnniversery and bindings[1] becomes
        // constainerAnniversery.
        super(bindingComponent, root, 0
            , (RobotoBoldTextView) bindings[8]
            , (RobotoRegularTextView) bindings[9]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[7]
            , (Guideline) bindings[6]
            , (Guideline) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (RobotoRegularTextView) bindings[10]
            , (JustOldFashionRegularTextView) bindings[4]
            );
        // Clears the layout tag on the root, and setRootTag then records this binding on it so
        // DataBindingUtil.getBinding can find it.
        this.constainerSmallAnniversery.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and it is written under the instance lock so that
                // reads in hasPendingBindings see it.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id and stores nothing, because this binding has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to push to views, so a rebind only marks the
            // binding as up to date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
