/*
 * Binds a bank-list row: the node's lu string becomes the logo through remoteBankImageUrl, and its
 * bn string becomes the bank name. Taps on the row container go through a single OnClickListener
 * wrapper to _internalCallbackOnClick, which hands the current node to the current callback.
 * setNode sets bit 0x1, setCallback sets 0x2 and invalidateAll sets 0x4. executeBindings clears
 * all three and updates only the parts whose masks match.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.generated.callback.OnClickListener;

import spice.mudra.dmt2_0.interfaces.OnDmtBankClick;
import spice.mudra.dmt2_0.modelclass.ModelDMTBankList;

public class RowItemDmtBankItemBindingImpl extends RowItemDmtBankItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views are needed, because all three views are found by their binding tags.
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    public RowItemDmtBankItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the container in 0, the image in 1 and the name in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowItemDmtBankItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            );
        this.ivBank1.setTag(null);
        this.relFavbank.setTag(null);
        this.tvBankName.setTag(null);
        setRootTag(root);
        // The wrapper is built once with source id 1. It is attached to the container only during
        // a pass that has the invalidate-all bit.
        mCallback55 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh-everything bit. It triggers both the text/image branch (mask
                // 0x5) and the listener branch (mask 0x4).
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 41 sets the node and id 11 sets the callback. Any other id returns false.
        if (41 == variableId) {
            setNode((ModelDMTBankList.Payload.BankList) variable);
        }
        else if (11 == variableId) {
            setCallback((OnDmtBankClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNode(@Nullable ModelDMTBankList.Payload.BankList Node) {
        this.mNode = Node;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable OnDmtBankClick Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 falls outside both masks, 0x5 and 0x4. For example, after setCallback alone
            // the flags are 0x2, so 0x2 & 0x5 and 0x2 & 0x4 are both 0 and the views are left
            // untouched. The callback still works because clicks read mCallback directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nodeBn = null;
        java.lang.String nodeLu = null;
        spice.mudra.dmt2_0.modelclass.ModelDMTBankList.Payload.BankList node = mNode;

        // Runs when the node changed (0x1) or everything is invalid (0x4). If the node is null,
        // the logo URL and name are both null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (node != null) {
                    // read node.bn
                    nodeBn = node.getBn();
                    // read node.lu
                    nodeLu = node.getLu();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            spice.mudra.bindingadapters.WidgetViewBinding.remoteBankImageUrl(this.ivBank1, nodeLu);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName, nodeBn);
        }
        // The listener is set only on a full refresh, because the same wrapper object serves every
        // later click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.relFavbank.setOnClickListener(mCallback55);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads both fields at click time, so the tap uses the latest node and callback even
        // before a pending rebind runs.
        spice.mudra.dmt2_0.modelclass.ModelDMTBankList.Payload.BankList node = mNode;
        boolean callbackJavaLangObjectNull = false;
        spice.mudra.dmt2_0.interfaces.OnDmtBankClick callback = mCallback;

        // A null callback makes the tap do nothing. A null node is still passed through to a
        // non-null callback.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {

            callback.onDmtBankClick(node);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): node
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
    flag mapping end*/
}
