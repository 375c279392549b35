/*
 * Maps the six id-bearing views of toolbar_deposit, plus the root Toolbar, into a 7-slot array in
 * one tree walk. It then hands them to the parent in that parent's argument order. Like the other
 * toolbar bindings here, it has no variables. Its rebind cycle only sets a dirty flag in
 * invalidateAll and clears it in executeBindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ToolbarDepositBindingImpl extends ToolbarDepositBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order here differs from the parent's argument order. For example, backLayout is in
        // slot 1 but is the second argument, while back_arrow is in slot 2 and is the first.
        sViewsWithIds.put(R.id.backLayout, 1);
        sViewsWithIds.put(R.id.back_arrow, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.wallet_view, 4);
        sViewsWithIds.put(R.id.wallet_balance, 5);
        sViewsWithIds.put(R.id.notificationLayout, 6);
    }

    public ToolbarDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: slot 0 for the root and slots 1 to 6 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolbarDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // while the binding is being built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        // The toolbar's tag is cleared only after super has assigned the field. Then the root is
        // tagged with this binding and a first rebind is requested.
        this.toolbar.setTag(null);
        setRootTag(root);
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
