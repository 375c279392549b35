/*
 * Provides the concrete binding for aeps_all_bank_fragment. A static table gives each of the 30
 * views with ids a slot from 1 to 30, and the public constructor has ViewDataBinding.mapBindings
 * fill a 31-slot array from the root. The private constructor hands those slots to the parent's
 * fields and keeps slot 0 as the LinearLayout root. With no variables and no observed fields, the
 * binding cycle only moves the dirty flag: -1 at creation, 1 after invalidateAll, 0 after
 * executeBindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class AepsAllBankFragmentBindingImpl extends AepsAllBankFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots. Some ids use underscores, such as R.id.back_button
     * and R.id.popular_bank_layout, while their fields are named backButton and popularBankLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so the binding counts as pending from construction. Any nonzero value means
     * pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Slots are numbered in the order listed here, and each numbered set takes four slots in a
        // row. For example bankLayoutTwo is 9, ivFavIcon2 is 10, imgBankTwo is 11 and
        // txtBanknameTwo is 12.
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.back_button, 1);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.searchBank, 2);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.popular_bank_layout, 3);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.tvPopular, 4);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.bankLayoutOne, 5);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.ivFavIcon, 6);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.imgBankOne, 7);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.txtBanknameOne, 8);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.bankLayoutTwo, 9);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.ivFavIcon2, 10);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.imgBankTwo, 11);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.txtBanknameTwo, 12);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.bankLayoutThree, 13);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.ivFavIcon3, 14);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.imgBankThree, 15);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.txtBanknameThree, 16);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.bankLayoutFour, 17);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.ivFavIcon4, 18);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.imgBankFour, 19);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.txtBanknameFour, 20);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.bankLayoutFive, 21);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.ivFavIcon5, 22);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.imgBankFive, 23);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.txtBanknameFive, 24);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.bankLayoutSix, 25);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.ivFavIcon6, 26);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.imgBankSix, 27);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.txtBanknameSix, 28);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.txtOtherBanks, 29);
        AepsAllBankFragmentBindingImpl.sViewsWithIds.put(R.id.bankList, 30);
    }

    public AepsAllBankFragmentBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View root) {
        // 31 is the root slot 0 plus the 30 mapped ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 31, AepsAllBankFragmentBindingImpl.sIncludes, AepsAllBankFragmentBindingImpl.sViewsWithIds));
    }

    private AepsAllBankFragmentBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, so slots are read out of
        // sequence. For example bankLayoutFive, the second parameter, is bindings[21], and
        // txtOtherBanks, the last, is bindings[29].
        super(bindingComponent, view, 0, (ImageView)bindings[1], (LinearLayout)bindings[21], (LinearLayout)bindings[17], (LinearLayout)bindings[5], (LinearLayout)bindings[25], (LinearLayout)bindings[13], (LinearLayout)bindings[9], (RecyclerView)bindings[30], (ImageView)bindings[23], (ImageView)bindings[19], (ImageView)bindings[7], (ImageView)bindings[27], (ImageView)bindings[15], (ImageView)bindings[11], (ImageView)bindings[6], (ImageView)bindings[10], (ImageView)bindings[14], (ImageView)bindings[18], (ImageView)bindings[22], (ImageView)bindings[26], (LinearLayout)bindings[3], (EditText)bindings[2], (RobotoMediumTextView)bindings[4], (RobotoRegularTextView)bindings[24], (RobotoRegularTextView)bindings[20], (RobotoRegularTextView)bindings[8], (RobotoRegularTextView)bindings[28], (RobotoRegularTextView)bindings[16], (RobotoRegularTextView)bindings[12], (RobotoMediumTextView)bindings[29]);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the view for later
        // lookup.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(view);
        // Marks the binding dirty and requests a rebind right after construction.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false because the local field count is 0 and nothing is observed.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use when writing the
            // flag.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag. No view is touched, so the views keep what the inflater set.
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Reports every variable id as accepted and keeps nothing. This binding has no variable fields
     * to set.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
