/*
 * Finds the eight id'd views of the wallet net-banking fragment under a LinearLayout root and
 * stores them through the superclass constructor. It declares no variables or observed fields, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a single
 * first-pass bit.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class WalletNetbankingFragmentBindingImpl extends WalletNetbankingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvProcessingFee, 1);
        sViewsWithIds.put(R.id.tvMaxLimit, 2);
        sViewsWithIds.put(R.id.tvAmountEntered, 3);
        sViewsWithIds.put(R.id.tvChanres, 4);
        sViewsWithIds.put(R.id.tvFinalAmount, 5);
        sViewsWithIds.put(R.id.notesLinear, 6);
        sViewsWithIds.put(R.id.noteWebView, 7);
        sViewsWithIds.put(R.id.btnProceed, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WalletNetbankingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in slot 0 plus the eight id'd views in slots 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WalletNetbankingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange always returning false. Arguments
        // follow the superclass parameter order, so btnProceed from slot 8 comes first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.webkit.WebView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks the pending first pass. hasPendingBindings reports true
                // until executeBindings clears it.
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

    /**
     * Accepts any id and value, stores nothing and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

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
