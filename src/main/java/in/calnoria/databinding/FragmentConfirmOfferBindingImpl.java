/*
 * Gives the confirm-offer layout a binding with no variables and no expressions. All nineteen
 * child views are found by id through sViewsWithIds, and the root NestedScrollView sits in slot 0.
 * Setting a variable stores nothing, and a rebind only clears the single invalidate flag, so the
 * binding does not change any view content.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class FragmentConfirmOfferBindingImpl extends FragmentConfirmOfferBinding {

    /**
     * Null because the layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every child view is found by id, in slots 1 to 19; no view has a binding expression that
        // would need a tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.img_glitter, 2);
        sViewsWithIds.put(R.id.llmultipleoffer, 3);
        sViewsWithIds.put(R.id.rcv_confirm_offer, 4);
        sViewsWithIds.put(R.id.notesSection, 5);
        sViewsWithIds.put(R.id.txt_offer_tittle, 6);
        sViewsWithIds.put(R.id.txt_note_offer_desc, 7);
        sViewsWithIds.put(R.id.llview, 8);
        sViewsWithIds.put(R.id.container_offer_notes, 9);
        sViewsWithIds.put(R.id.layout_offer, 10);
        sViewsWithIds.put(R.id.item_Offer, 11);
        sViewsWithIds.put(R.id.top_guideline, 12);
        sViewsWithIds.put(R.id.bottom_guideline, 13);
        sViewsWithIds.put(R.id.img_small_glitter, 14);
        sViewsWithIds.put(R.id.card_container, 15);
        sViewsWithIds.put(R.id.cl_content, 16);
        sViewsWithIds.put(R.id.img_offer_logo, 17);
        sViewsWithIds.put(R.id.offer_tittle, 18);
        sViewsWithIds.put(R.id.txt_offer_desc, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentConfirmOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the length of the bindings array, for slots 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentConfirmOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, so the slot numbers jump
        // around. For example, slot 13 comes first because it is bottomGuideline.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[19]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Only the root was found by tag, so it is the only view whose tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so that hasPendingBindings stays true until the first executeBindings
        // clears it.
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
        // This layout has no variables, so nothing is stored, yet the method returns true for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags. No view is updated here, because nothing is bound to any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
