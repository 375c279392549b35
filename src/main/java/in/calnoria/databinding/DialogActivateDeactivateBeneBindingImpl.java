/*
 * Binds the nine views of dialog_activate_deactivate_bene_ to a slot array and keeps no data
 * variables. Slots 1 to 8 come from the id table. Slot 0, the root, goes straight to the parent as
 * bottomSheetaob, so this class needs no separate root field. A single dirty bit records whether a
 * rebind is pending; executeBindings only clears it.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class DialogActivateDeactivateBeneBindingImpl extends DialogActivateDeactivateBeneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root is absent from this table because mapBindings always puts it at slot 0. For
        // example, R.id.btnConfirm maps to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.headerTV, 2);
        sViewsWithIds.put(R.id.relView1, 3);
        sViewsWithIds.put(R.id.relCategogy, 4);
        sViewsWithIds.put(R.id.ivCategoryImage, 5);
        sViewsWithIds.put(R.id.tvBeneName, 6);
        sViewsWithIds.put(R.id.btnCancel, 7);
        sViewsWithIds.put(R.id.btnConfirm, 8);
    }
    /**
     * Every bit set, so the binding is pending from creation until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public DialogActivateDeactivateBeneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 plus eight mapped ids at 1 through 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogActivateDeactivateBeneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root LinearLayout, which the parent exposes as bottomSheetaob. Later
        // slots follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            );
        // Clears the root's tag before setRootTag links the root view to this binding.
        this.bottomSheetaob.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to run executeBindings later instead of binding immediately.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so clearing the dirty bit is the whole rebind.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
