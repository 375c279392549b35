/*
 * Concrete binding for wallet_qr_code_activity. It maps views by id into a 14-slot array and
 * passes them to the abstract base. sViewsWithIds assigns each id a slot, mapBindings walks the
 * root to fill the slots, and the private constructor casts each slot to the type the base
 * expects. With no variables or observed fields, binding work only sets and clears mDirtyFlags and
 * never changes a view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class WalletQrCodeActivityBindingImpl extends WalletQrCodeActivityBinding {

    // Included layouts

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps view ids to their index in the bindings array
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 13 are used and slot 0 is the root, so 14 slots are needed. For example,
        // R.id.agentName maps to 6, and bindings[6] becomes the first view argument, agentName.
        sViewsWithIds.put(R.id.relToolbar, 1);
        sViewsWithIds.put(R.id.ivBackPress, 2);
        sViewsWithIds.put(R.id.relView, 3);
        sViewsWithIds.put(R.id.imgDeposit, 4);
        sViewsWithIds.put(R.id.lltext, 5);
        sViewsWithIds.put(R.id.agentName, 6);
        sViewsWithIds.put(R.id.scnaInstruction, 7);
        sViewsWithIds.put(R.id.imgQrCode, 8);
        sViewsWithIds.put(R.id.view1, 9);
        sViewsWithIds.put(R.id.rell, 10);
        sViewsWithIds.put(R.id.tvDoes, 11);
        sViewsWithIds.put(R.id.llDoes, 12);
        sViewsWithIds.put(R.id.llNotes, 13);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts at -1, every bit set, so the binding reports pending work until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public WalletQrCodeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 must stay at least one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private WalletQrCodeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. A view whose type differs from its
        // cast, for example a non-Toolbar at slot 1, throws ClassCastException; the View cast for
        // slot 9 accepts any view.
        super(bindingComponent, root, 0
                , (RobotoMediumTextView) bindings[6]
                , (ImageView) bindings[4]
                , (ImageView) bindings[8]
                , (ImageView) bindings[2]
                , (WebView) bindings[12]
                , (WebView) bindings[13]
                , (LinearLayout) bindings[5]
                , (Toolbar) bindings[1]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[10]
                , (RobotoRegularTextView) bindings[7]
                , (RobotoBoldTextView) bindings[11]
                , (View) bindings[9]);
        // Slot 0 is the top RelativeLayout, and its tag is cleared once mapping is done.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Stores the binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the lock that the writers also take.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Requested after the flag is set and outside the lock.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because this binding sets no values on its views.
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
