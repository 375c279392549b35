/*
 * Binds a settlement list row that has no variables. Eight slots hold the root LinearLayout at 0
 * and seven text views at 1 to 7, all located by id once at construction. The dirty flags exist
 * only so that a pending pass is reported and then cleared; executeBindings writes nothing into
 * the views.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class SettlementSmaItemBindingImpl extends SettlementSmaItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the constructor, e.g. tvDate at 1 becomes the
        // tvDate argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDate, 1);
        sViewsWithIds.put(R.id.tvType, 2);
        sViewsWithIds.put(R.id.tvBalance, 3);
        sViewsWithIds.put(R.id.tvBalanceStatus, 4);
        sViewsWithIds.put(R.id.tvSentAmount, 5);
        sViewsWithIds.put(R.id.tvReceivedAmount, 6);
        sViewsWithIds.put(R.id.tvSettlementAmt, 7);
    }

    private long mDirtyFlags = -1L;
    public SettlementSmaItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no included layouts, so sIncludes is null and the eight slots are the root
        // plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SettlementSmaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RobotoRegularTextView) bindings[3]
            , (RobotoRegularTextView) bindings[4]
            , (RobotoRegularTextView) bindings[1]
            , (RobotoMediumTextView) bindings[6]
            , (RobotoRegularTextView) bindings[5]
            , (RobotoMediumTextView) bindings[7]
            , (RobotoRegularTextView) bindings[2]
            );
        // llMainLayout is slot 0, the root view itself.
        this.llMainLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is no variable to mark separately; any
                // nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // no bound expressions; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
