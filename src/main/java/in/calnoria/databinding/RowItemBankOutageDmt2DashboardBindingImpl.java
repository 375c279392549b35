/*
 * Binds one bank-outage row by taking a single Msg node and pushing its icon URL, bank name,
 * reason and outage time into an image view and three text views. setNode, or setVariable with id
 * 41, stores the node, sets a dirty bit and asks for a rebind. executeBindings later copies and
 * clears the dirty bits under the object lock, then applies the node's values. The constructor
 * fills a seven-slot view array, hands the slots to the superclass fields, and marks everything
 * dirty so that the first pass fills the views.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

import spice.mudra.dmt2_0.modelclass.ModelBankOutageNotificationsDmt2;

public class RowItemBankOutageDmt2DashboardBindingImpl extends RowItemBankOutageDmt2DashboardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that carry an id but no bound expression, with their slots in the bindings
        // array: relImage goes to slot 5 and ivStatus to slot 6, which matches the casts in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relImage, 5);
        sViewsWithIds.put(R.id.ivStatus, 6);
    }

    public RowItemBankOutageDmt2DashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 covers slots 0–4 for the tagged bound views plus slots 5–6 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowItemBankOutageDmt2DashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each bound view, now that the views are
        // held in fields.
        this.ivCategoryImage.setTag(null);
        this.relView1.setTag(null);
        this.tvBankName.setTag(null);
        this.tvStatus.setTag(null);
        this.tvUpDownAgo.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings writes to every view even if no
        // node is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 already makes executeBindings run its full
                // 0x3 branch, which also covers a pending node bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that setNode and executeBindings use to write them.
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
        // The id 41 is the one setNode announces through notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type fails at the cast.
        if (41 == variableId) {
            setNode((ModelBankOutageNotificationsDmt2.Payload.Msg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNode(@Nullable ModelBankOutageNotificationsDmt2.Payload.Msg Node) {
        this.mNode = Node;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        // Only schedules a binding pass. The views change when executeBindings runs, not during
        // this call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change
        // never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setNode that arrives during the pass
            // sets a fresh bit and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ModelBankOutageNotificationsDmt2PayloadMsgReason = null;
        java.lang.String ModelBankOutageNotificationsDmt2PayloadMsgOutageSdt = null;
        java.lang.String ModelBankOutageNotificationsDmt2PayloadMsgIcon = null;
        java.lang.String nodeBankName = null;
        spice.mudra.dmt2_0.modelclass.ModelBankOutageNotificationsDmt2.Payload.Msg node = this.mNode;

        // The mask 0x3 is the node bit plus the invalidate-all bit. For example, after setNode
        // alone the flags are 0x1, and 0x1 & 0x3 is non-zero. If the node is null, all four
        // strings stay null and the views are given null values.
        if ((dirtyFlags & 0x3L) != 0) {

                if (node != null) {
                    // read node.reason
                    ModelBankOutageNotificationsDmt2PayloadMsgReason = node.getReason();
                    // read node.outageSdt
                    ModelBankOutageNotificationsDmt2PayloadMsgOutageSdt = node.getOutageSdt();
                    // read node.icon
                    ModelBankOutageNotificationsDmt2PayloadMsgIcon = node.getIcon();
                    // read node.bankName
                    nodeBankName = node.getBankName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon string goes through the app's remoteBankImageUrl adapter rather than being
            // set on the ImageView directly.
            spice.mudra.bindingadapters.WidgetViewBinding.remoteBankImageUrl(this.ivCategoryImage, ModelBankOutageNotificationsDmt2PayloadMsgIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName, nodeBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, ModelBankOutageNotificationsDmt2PayloadMsgReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpDownAgo, ModelBankOutageNotificationsDmt2PayloadMsgOutageSdt);
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): node
        flag 1 (0x2L): null
    flag mapping end*/
}
