/*
 * Connects a toolbar layout's views to typed fields. A static table gives each view id a slot. The
 * public constructor collects the views into a 12-slot array, and the private constructor casts
 * each slot into the parent binding. The layout declares no variables, so a single dirty bit
 * tracks whether a rebind is pending, and executeBindings only clears that bit.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class CicoToolbarBindingImpl extends CicoToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the root toolbar, which is found without an id
        // entry. Each number here must match the bindings index read for that view in the private
        // constructor.
        sViewsWithIds.put(R.id.left_arrow_title, 1);
        sViewsWithIds.put(R.id.back_arrow, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.commision, 4);
        sViewsWithIds.put(R.id.help, 5);
        sViewsWithIds.put(R.id.llcustDetails, 6);
        sViewsWithIds.put(R.id.circleIV, 7);
        sViewsWithIds.put(R.id.tvCustName, 8);
        sViewsWithIds.put(R.id.llWalletView, 9);
        sViewsWithIds.put(R.id.ivFavStar, 10);
        sViewsWithIds.put(R.id.wallet_balance, 11);
    }

    public CicoToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 covers the root in slot 0 plus the eleven id slots 1 to 11, so it must stay
        // one more than the highest value in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CicoToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: back_arrow was given slot 2, so bindings[2] is cast to ImageView and passed as
        // the first view argument. The 0 before it is the number of observed local fields, which
        // is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[11]
            );
        this.toolbar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with the single used bit and schedules a rebind, so
        // hasPendingBindings reports true until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
