/*
 * Fills in the tariff list binding: the static id table fixes a slot for each named view, the
 * constructor maps the inflated tree into a six-slot array, casts each slot to its view type and
 * hands them to the parent, and a dirty-bit long tracks pending rebinds. No variables or
 * observable fields exist, so executeBindings only clears the bits.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CustomTariffplansListBindingImpl extends CustomTariffplansListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.linearMain, 1);
        sViewsWithIds.put(in.calnoria.R.id.tv_talktime, 2);
        sViewsWithIds.put(in.calnoria.R.id.tv_plandetails, 3);
        sViewsWithIds.put(in.calnoria.R.id.tv_amount, 4);
        sViewsWithIds.put(in.calnoria.R.id.tv_validity, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CustomTariffplansListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomTariffplansListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order, so the casts pick slots 1, 4, 3,
        // 2, 5: for example tvAmount comes from slot 4, the slot tv_amount has in the table.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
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
        // Returns true for any id and value without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
