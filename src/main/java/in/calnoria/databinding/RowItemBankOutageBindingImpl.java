/*
 * Fills a bank outage row from its node. setNode stores the node and sets bit 0x1; executeBindings
 * then reads the outage text and icon and passes them to binding adapters for the text view and
 * the image. The layout maps three views: the root LinearLayout at slot 0, plus the icon and the
 * text. It has no observable fields, so changes made inside the node after it is set are not
 * tracked.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import spice.mudra.wallethistorynew.responses.NetworkModelBankOutage;

public class RowItemBankOutageBindingImpl extends RowItemBankOutageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;

    public RowItemBankOutageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size. sViewsWithIds is null, so there is no id-to-slot map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowItemBankOutageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            );
        this.ivBankIcon.setTag(null);
        // The root is kept in its own field because the base class declares none for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.outageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit with no variable behind it. The 0x3 test in executeBindings
                // includes it, so the first bind runs even before a node is set.
                mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setNode((NetworkModelBankOutage.OutageData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNode(@Nullable NetworkModelBankOutage.OutageData Node) {
        this.mNode = Node;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits under the lock, so a setNode call during binding is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NetworkModelBankOutage.OutageData node = mNode;
        java.lang.String nodeOutageText = null;
        java.lang.String nodeBIcon = null;

        // Both bits share the mask 0x3, so setNode (0x1) or invalidateAll (0x2) each rereads and
        // rebinds both views; for example, 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null node both strings stay null and are still passed to the adapters.
                if (node != null) {
                    // read node.outageText
                    nodeOutageText = node.getOutageText();
                    // read node.BIcon
                    nodeBIcon = node.getBIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            spice.mudra.bindingadapters.WidgetViewBinding.remoteBankImageUrl(this.ivBankIcon, nodeBIcon);
            spice.mudra.bindingadapters.WidgetViewBinding.setHtmlText(this.outageText, nodeOutageText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): node
        flag 1 (0x2L): null
    flag mapping end*/
}
