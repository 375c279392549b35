/*
 * Binds the shop-type row. Three views are mapped into the base class fields, and when a rebind
 * runs, the subCategory of the held ModelMCC.Payload.ListData is written into tvSubtitle. setNode,
 * or setVariable with id 41, stores the item and sets bit 0x1; invalidateAll sets 0x2; both then
 * request a rebind. executeBindings reads and clears those flags under the instance lock before
 * touching the view.
 */
package in.calnoria.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowItemShopTypeSelectionBindingImpl extends RowItemShopTypeSelectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only vw_line is found by id, at slot 2; slots 0 and 1 are the root and tvSubtitle, whose
        // tags the constructor resets.
        sViewsWithIds.put(in.calnoria.R.id.vw_line, 2);
    }
    // variables
    private long mDirtyFlags = -1L;
    public RowItemShopTypeSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Three slots, matching the highest index, 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowItemShopTypeSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.relItemClick.setTag(null);
        this.tvSubtitle.setTag(null);

        setRootTag(root);
        // Sets 0x2 so that the first rebind writes tvSubtitle, with null if no node has been set
        // yet.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
        synchronized (this) {
            // Bit 0x2 means a full refresh; it replaces any pending 0x1, which is harmless because
            // both bits pass the same 0x3 test.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing together under the lock keeps a concurrent setNode's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.rennetix.model.ModelMCC.Payload.ListData node = mNode;
        java.lang.String nodeSubCategory = null;

        // Example: setNode(item) leaves the flags at 0x1; 0x1 & 0x3 is nonzero, so getSubCategory
        // is read, while a null node leaves the string null.
        if (((dirtyFlags & 0x3L) != 0) && node != null) {
            nodeSubCategory = node.getSubCategory();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for a null node too, so tvSubtitle is given null instead of being skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, nodeSubCategory);
        }
    }
    @Override
    public void setNode(@Nullable spice.mudra.rennetix.model.ModelMCC.Payload.ListData Node) {
        this.mNode = Node;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 41 is the id that setVariable matches for the node.
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, meaning the variable is not part of this layout.
        if (41 == variableId) {
            setNode((spice.mudra.rennetix.model.ModelMCC.Payload.ListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
