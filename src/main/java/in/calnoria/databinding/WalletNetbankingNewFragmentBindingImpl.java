/*
 * Concrete binding for wallet_netbanking_new_fragment that finds its views by id and hands them to
 * the abstract base. The public constructor asks ViewDataBinding.mapBindings to walk the root and
 * fill a 15-slot array, with sViewsWithIds deciding which slot each id goes into. The private
 * constructor then casts each slot to the base's field types. There are no variables or observed
 * fields, so the dirty flag only switches between pending and clear: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class WalletNetbankingNewFragmentBindingImpl extends WalletNetbankingNewFragmentBinding {

    // Included layouts

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps view ids to their index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 14 are used with no gaps, and slot 0 is kept for the root, which is why
        // mapBindings is asked for 15 slots. For example, R.id.btnProceed maps to 14, and
        // bindings[14] becomes the first view argument, btnProceed.
        sViewsWithIds.put(R.id.sv_register_layout, 1);
        sViewsWithIds.put(R.id.relViewview, 2);
        sViewsWithIds.put(R.id.ivAccImg, 3);
        sViewsWithIds.put(R.id.tvHeaderText, 4);
        sViewsWithIds.put(R.id.tvReg, 5);
        sViewsWithIds.put(R.id.tvRegDesc, 6);
        sViewsWithIds.put(R.id.rv_reg_banks, 7);
        sViewsWithIds.put(R.id.tv_view_all_supported_banks, 8);
        sViewsWithIds.put(R.id.notesLinear, 9);
        sViewsWithIds.put(R.id.noteWebView, 10);


        sViewsWithIds.put(R.id.rel_header, 11);
        sViewsWithIds.put(R.id.ivinfo, 12);
        sViewsWithIds.put(R.id.tvHeaderNoText, 13);

        sViewsWithIds.put(R.id.btnProceed, 14);


    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * -1 sets every bit, so the binding counts as having pending work from the moment it exists,
     * before invalidateAll sets the value to 1.
     */
    private long mDirtyFlags = -1;

    public WalletNetbankingNewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 must stay at least one more than the largest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private WalletNetbankingNewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing in this binding is observed. Each cast assumes the
        // view at that slot has that type, and a mismatch throws ClassCastException here.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[14]
                , (ImageView) bindings[3]
                , (ImageView) bindings[12]
                , (WebView) bindings[10]
                , (LinearLayout) bindings[9]
                , (RelativeLayout) bindings[11]

                , (RelativeLayout) bindings[2]
                , (RecyclerView) bindings[7]
                , (RelativeLayout) bindings[1]
                , (RobotoRegularTextView) bindings[13]
                , (RobotoRegularTextView) bindings[4]
                , (RobotoMediumTextView) bindings[5]
                , (RobotoRegularTextView) bindings[6]
                , (RobotoMediumTextView) bindings[8]);
        // Slot 0 is the layout's top view, a RelativeLayout; its tag is cleared after mapping.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock the writers use, so a value set on another thread is
        // visible here.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Runs after the flag is set and outside the lock, so the scheduled pass sees the new
        // value.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so this only clears the flag; hasPendingBindings then returns false
        // until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is never a change to react to.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
