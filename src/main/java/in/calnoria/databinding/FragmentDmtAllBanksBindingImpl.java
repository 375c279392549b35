/*
 * Concrete binding for fragment_dmt_all_banks. A static table maps each view id to a slot index,
 * and the constructor walks the inflated tree once through ViewDataBinding.mapBindings to fill a
 * slot array. It then passes the slots up to the abstract parent's fields. The layout carries no
 * binding expressions, so invalidateAll, hasPendingBindings and executeBindings only record and
 * clear a single dirty bit. The rebind that invalidateAll requests later runs executeBindings,
 * which resets the flags to zero.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDmtAllBanksBindingImpl extends FragmentDmtAllBanksBinding {

    /**
     * Null because this layout includes no other layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids are numbered from 1. The private constructor
        // reads views back by these same indices, so renumbering an entry means updating the
        // matching cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.back_button, 1);
        sViewsWithIds.put(in.calnoria.R.id.searchBank, 2);
        sViewsWithIds.put(in.calnoria.R.id.popular_bank_layout, 3);
        sViewsWithIds.put(in.calnoria.R.id.tvPopular, 4);
        sViewsWithIds.put(in.calnoria.R.id.bankLayoutOne, 5);
        sViewsWithIds.put(in.calnoria.R.id.ivFavIcon, 6);
        sViewsWithIds.put(in.calnoria.R.id.imgBankOne, 7);
        sViewsWithIds.put(in.calnoria.R.id.txtBanknameOne, 8);
        sViewsWithIds.put(in.calnoria.R.id.bankLayoutTwo, 9);
        sViewsWithIds.put(in.calnoria.R.id.ivFavIcon2, 10);
        sViewsWithIds.put(in.calnoria.R.id.imgBankTwo, 11);
        sViewsWithIds.put(in.calnoria.R.id.txtBanknameTwo, 12);
        sViewsWithIds.put(in.calnoria.R.id.bankLayoutThree, 13);
        sViewsWithIds.put(in.calnoria.R.id.ivFavIcon3, 14);
        sViewsWithIds.put(in.calnoria.R.id.imgBankThree, 15);
        sViewsWithIds.put(in.calnoria.R.id.txtBanknameThree, 16);
        sViewsWithIds.put(in.calnoria.R.id.bankLayoutFour, 17);
        sViewsWithIds.put(in.calnoria.R.id.ivFavIcon4, 18);
        sViewsWithIds.put(in.calnoria.R.id.imgBankFour, 19);
        sViewsWithIds.put(in.calnoria.R.id.txtBanknameFour, 20);
        sViewsWithIds.put(in.calnoria.R.id.txtOtherBanks, 21);
        sViewsWithIds.put(in.calnoria.R.id.rv_banklist, 22);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentDmtAllBanksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot array size: the root at index 0 plus the 22 ids registered above, the
        // highest index being 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentDmtAllBanksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each cast pulls a slot filled by
        // mapBindings: for example, bindings[5] holds the view with id bankLayoutOne and becomes
        // the bankLayoutOne field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.EditText) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[20]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[16]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[12]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[21]
            );
        // The root has no entry in the id table; mapBindings places it at index 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings, now that the views are resolved.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to its
        // binding.
        setRootTag(root);
        // The mDirtyFlags initializer has already run at this point, so this overwrites its
        // all-ones value with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout defines; any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it asks the base class to schedule executeBindings rather than
        // running it immediately.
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

    /**
     * No observable fields are registered (count 0), so no field change ever needs a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    /**
     * The layout declares no variables; every id is reported as set and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    /**
     * There are no expressions to evaluate, so this only clears the flags under the lock;
     * afterwards hasPendingBindings returns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
