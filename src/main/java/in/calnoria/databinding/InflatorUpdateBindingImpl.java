/*
 * Concrete binding for inflator_update. It maps the root plus four views that carry ids into a
 * five-slot array and passes them to the parent. Unlike the other bindings shown, the root itself
 * fills the listItem field, so no separate private root field is kept. The layout binds no data,
 * so executeBindings only clears the dirty flag.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class InflatorUpdateBindingImpl extends InflatorUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. serviceicon takes slot 1, tv_dateTime slot 2 (tvDateTime),
        // notify_message slot 3 and notify_short_desc slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serviceicon, 1);
        sViewsWithIds.put(R.id.tv_dateTime, 2);
        sViewsWithIds.put(R.id.notify_message, 3);
        sViewsWithIds.put(R.id.notify_short_desc, 4);
    }

    public InflatorUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InflatorUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            );
        // The root is reached through listItem, so its mapping tag is cleared there.
        this.listItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a binding pass as pending until executeBindings resets the flag to 0.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
