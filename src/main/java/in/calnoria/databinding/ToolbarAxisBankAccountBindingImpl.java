/*
 * Concrete binding for toolbar_axis_bank_account with no variables or expressions. The constructor
 * fills fourteen slots through mapBindings, where the Toolbar is the root at slot 0 and the
 * thirteen views with IDs are at slots 1 to 13, and passes them to the parent in its parameter
 * order. The dirty flag only records that a first pass is due, and executeBindings clears it
 * without touching any view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ToolbarAxisBankAccountBindingImpl extends ToolbarAxisBankAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so mapBindings looks only for the view IDs below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root Toolbar, which is found without an ID entry.
        sViewsWithIds.put(R.id.backLayout, 1);
        sViewsWithIds.put(R.id.back_arrow, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.llApplicantView, 4);
        sViewsWithIds.put(R.id.wallet_view, 5);
        sViewsWithIds.put(R.id.linear_help, 6);
        sViewsWithIds.put(R.id.wallet_icon, 7);
        sViewsWithIds.put(R.id.wallet_iconMain, 8);
        sViewsWithIds.put(R.id.walet_balance, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
        sViewsWithIds.put(R.id.notification, 11);
        sViewsWithIds.put(R.id.ivInfoButton, 12);
        sViewsWithIds.put(R.id.ivFaqButton, 13);
    }

    private long mDirtyFlags = -1L;

    public ToolbarAxisBankAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the thirteen views with IDs plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ToolbarAxisBankAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[10]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            );
        // The root here is the toolbar itself, so its tag is cleared and the binding is recorded
        // on it through setRootTag.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for a full rebind, since there is no variable to track.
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
        // No variable is stored: the value is ignored and true is returned for every ID.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, and it makes hasPendingBindings return false.
            this.mDirtyFlags = 0;
        }
    }
}
