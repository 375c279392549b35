/*
 * Finds the views of fragment_offer_detail once by id, hands them to the parent constructor, and
 * tracks with a single dirty bit whether a rebind is pending. sViewsWithIds maps each view id to a
 * slot in the array that mapBindings fills, and slot 0 holds the root RelativeLayout. No variables
 * or observable fields are bound, so executeBindings only clears the dirty state.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FragmentOfferDetailBindingImpl extends FragmentOfferDetailBinding   {

    /**
     * Null, so mapBindings treats no view in this layout as an included layout with its own
     * binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot must match a cast in the private constructor. For example, R.id.btn_ok_got_it
        // goes to slot 15, and bindings[15] becomes btnOkGotIt as an AppCompatButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 1);
        sViewsWithIds.put(R.id.img_logo, 2);
        sViewsWithIds.put(R.id.img_close, 3);
        sViewsWithIds.put(R.id.txt_offer_tittle, 4);
        sViewsWithIds.put(R.id.txt_offer_status, 5);
        sViewsWithIds.put(R.id.txt_amount, 6);
        sViewsWithIds.put(R.id.txt_amount_status, 7);
        sViewsWithIds.put(R.id.txt_offer_desc, 8);
        sViewsWithIds.put(R.id.txt_valid, 9);
        sViewsWithIds.put(R.id.step_stager, 10);
        sViewsWithIds.put(R.id.stage1, 11);
        sViewsWithIds.put(R.id.stage2, 12);
        sViewsWithIds.put(R.id.lbl_tnc, 13);
        sViewsWithIds.put(R.id.txt_tnc_detail, 14);
        sViewsWithIds.put(R.id.btn_ok_got_it, 15);
        sViewsWithIds.put(R.id.txt_divider, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentOfferDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 slots: the root at 0 plus the sixteen mapped ids at 1 through 16.
        // mapBindings walks the tree under root and puts each mapped view in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentOfferDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
            , (android.widget.ScrollView) bindings[1]
            , (spice.mudra.gmspice.stagestepper.SequenceStep) bindings[11]
            , (spice.mudra.gmspice.stagestepper.SequenceStep) bindings[12]
            , (spice.mudra.gmspice.stagestepper.SequenceLayout) bindings[10]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (android.view.View) bindings[16]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[14]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            );
        // Slot 0 is the root RelativeLayout. Its view tag is cleared before setRootTag stores this
        // binding on root, so a later bind on that view finds this object.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings through requestRebind, so hasPendingBindings stays
        // true until that runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag, and it stands for a full rebind; no variable owns a bit in this
                // layout.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view takes a bound value, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
