/*
 * Binds the item_fill_form_live layout, looking up its twelve views once and tracking one dirty
 * bit. The static table assigns eleven view ids to slots 1 to 11, and mapBindings fills a
 * twelve-slot array with the root at slot 0. The private constructor casts each slot into the
 * parent's fields, clears the root tag, registers the binding on the root and schedules a first
 * rebind through invalidateAll. executeBindings only resets the bit, because no expressions are
 * bound.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ItemFillFormLiveBindingImpl extends ItemFillFormLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraintTop, 1);
        sViewsWithIds.put(R.id.textTitleLive, 2);
        sViewsWithIds.put(R.id.imageViewLive, 3);
        sViewsWithIds.put(R.id.textDescriptionLive, 4);
        sViewsWithIds.put(R.id.viewDescription, 5);
        sViewsWithIds.put(R.id.uploadDocs, 6);
        sViewsWithIds.put(R.id.bffrontbg, 7);
        sViewsWithIds.put(R.id.bankFormIV, 8);
        // The id uses an underscore, unlike the field bfuploadF that it feeds through slot 9.
        sViewsWithIds.put(R.id.bfupload_f, 9);
        sViewsWithIds.put(R.id.bffrontcam, 10);
        sViewsWithIds.put(R.id.viewImage, 11);
    };
    private long mDirtyFlags = -1;
    public ItemFillFormLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots: slot 0 for the tagged root and slots 1 to 11 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemFillFormLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so slot 8
        // (bankFormIV) comes first and slot 0 (constraintMainLive) comes fifth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[11]
            );
        this.constraintMainLive.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and asks for a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;
        return variableSet;
    }
 }
