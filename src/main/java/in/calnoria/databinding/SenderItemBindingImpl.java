/*
 * Binds one sender row. Nine views are mapped into SenderItemBinding's fields, and on a rebind the
 * held FavSenderLists item supplies the text of name (from getSname) and phonenum (from getSmno).
 * setNode, or setVariable with id 41, stores the item and sets bit 0x1; invalidateAll sets 0x2;
 * both request a rebind. executeBindings copies and clears the flags under the instance lock and
 * writes the two views if either bit was set. The other seven views are only mapped, never written
 * here.
 */
package in.calnoria.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SenderItemBindingImpl extends SenderItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Six views are found by id at slots 3 to 8; slots 0 to 2 are itemLayout, name and
        // phonenum, the views whose tags the constructor resets.
        sViewsWithIds.put(in.calnoria.R.id.topLayout, 3);
        sViewsWithIds.put(in.calnoria.R.id.fm_layout, 4);
        sViewsWithIds.put(in.calnoria.R.id.letterBackImage, 5);
        sViewsWithIds.put(in.calnoria.R.id.text_first, 6);
        sViewsWithIds.put(in.calnoria.R.id.transfertype, 7);
        sViewsWithIds.put(in.calnoria.R.id.upgrade, 8);
    }
    // variables
    private long mDirtyFlags = -1L;
    public SenderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Nine slots, for indices 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SenderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow SenderItemBinding's parameter order, not slot order: fmLayout comes
        // first although it sits in slot 4.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            );
        this.itemLayout.setTag(null);
        this.name.setTag(null);
        this.phonenum.setTag(null);

        setRootTag(root);
        // Marks the binding dirty so the first rebind writes name and phonenum, with null if no
        // node is set yet.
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
            // Bit 0x2 requests a full refresh; overwriting a pending 0x1 loses nothing, since both
            // bits pass the same 0x3 test.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock keeps a bit set by a concurrent setNode for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.dmt2_0.modelclass.FavSenderLists node = mNode;
        java.lang.String nodeSmno = null;
        java.lang.String nodeSname = null;

        // Example: after setNode(item) the flags are 0x1; 0x1 & 0x3 is 1, so getSmno and getSname
        // are read, while a null node leaves both strings null.
        if (((dirtyFlags & 0x3L) != 0) && node != null) {
            nodeSmno = node.getSmno();
            nodeSname = node.getSname();
        }
        // Runs even for a null node, so both views are given null instead of being skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, nodeSname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phonenum, nodeSmno);
        }
    }
    @Override
    public void setNode(@Nullable spice.mudra.dmt2_0.modelclass.FavSenderLists Node) {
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
        // Any other id returns false, meaning the variable does not belong to this layout.
        if (41 == variableId) {
            setNode((spice.mudra.dmt2_0.modelclass.FavSenderLists) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
