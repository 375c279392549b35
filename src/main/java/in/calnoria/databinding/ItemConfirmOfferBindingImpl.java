/*
 * Concrete binding for item_confirm_offer whose root is the MaterialCardView. mapBindings collects
 * five views into slots 0 to 4, and the private constructor casts them in the parent's argument
 * order, clears the card's tag, records the root and calls invalidateAll. No variables exist in
 * this layout, so the dirty flag is the only state, set by invalidateAll and cleared by
 * executeBindings under the same lock.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ItemConfirmOfferBindingImpl extends ItemConfirmOfferBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers line up with the parent's constructor parameters, so cl_content at 1 is
        // cast to ConstraintLayout and txt_offer_desc at 4 to the regular text view.
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.img_offer_logo, 2);
        sViewsWithIds.put(R.id.offer_tittle, 3);
        sViewsWithIds.put(R.id.txt_offer_desc, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemConfirmOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemConfirmOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (ConstraintLayout) bindings[1], (ImageView) bindings[2], (RobotoMediumTextView) bindings[3], (RobotoRegularTextView) bindings[4]);
        this.cardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since the flag moves from -1
            // to 1 and only executeBindings sets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
