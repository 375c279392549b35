/*
 * Maps the four views with ids in a wallet summary row into slots 1 to 4, with the root card in
 * slot 0, and passes them to the parent constructor. The row has no bindable variables and no
 * observed fields. The dirty flag therefore only tracks whether a bind pass has run, and
 * executeBindings clears it without updating any view.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class WalletSummaryAllItemBindingImpl extends WalletSummaryAllItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.data, 1);
        sViewsWithIds.put(R.id.plus_minus, 2);
        sViewsWithIds.put(R.id.amount, 3);
        sViewsWithIds.put(R.id.right_arrow, 4);
    }

    private long mDirtyFlags = -1L;

    public WalletSummaryAllItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WalletSummaryAllItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoBoldTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the layout tag on the root card before setRootTag links this binding to root.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable can be dirty; requestRebind then
                // schedules executeBindings to clear it.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
