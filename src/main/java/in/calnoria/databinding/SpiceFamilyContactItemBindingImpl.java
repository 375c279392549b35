/*
 * Shows one SaleHierarchyPayload node as a contact row. setNode, or setVariable with id 41, stores
 * the node, sets dirty bit 0x1 and requests a rebind. executeBindings copies and clears the bits
 * under the lock, then writes the node's name and userRole into txtName and txtType. txtContact,
 * the table and the bottom view are exposed but never written here.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SpiceFamilyContactItemBindingImpl extends SpiceFamilyContactItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These three views have ids and no binding expression, so they take fixed slots 3, 4 and
        // 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.table_heading_layout, 3);
        sViewsWithIds.put(in.calnoria.R.id.txtContact, 4);
        sViewsWithIds.put(in.calnoria.R.id.viewBottom, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SpiceFamilyContactItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: 0 is the root LinearLayout, 1 and 2 are the name and type views, and
        // 3 to 5 are the views reached by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SpiceFamilyContactItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TableLayout) bindings[3]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[4]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the tagged views in slots 0 to 2 have marker tags to clear. Slots 3 to 5 were found
        // by id.
        this.mboundView0.setTag(null);
        this.txtName.setTag(null);
        this.txtType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-views bit, and it is assigned because the pass mask 0x3 already
                // covers a pending 0x1.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the id of node, the same id passed to notifyPropertyChanged. Other ids return
        // false and leave state unchanged.
        if (41 == variableId) {
            setNode((spice.mudra.vip.model.SaleHierarchyPayload) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNode(@Nullable spice.mudra.vip.model.SaleHierarchyPayload Node) {
        // The field is written before the dirty bit is set, so the next pass reads this node.
        this.mNode = Node;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setNode that runs during the pass
        // triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nodeName = null;
        java.lang.String nodeUserRole = null;
        spice.mudra.vip.model.SaleHierarchyPayload node = mNode;

        // This matches for either bit: after construction 0x2 & 0x3 = 2, and after setNode 0x1 &
        // 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the node is null, both text views are set to null.
                if (node != null) {
                    // read node.name
                    nodeName = node.getName();
                    // read node.userRole
                    nodeUserRole = node.getUserRole();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Name goes to txtName and userRole goes to txtType. No other view in this row
            // receives data.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, nodeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtType, nodeUserRole);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): node
        flag 1 (0x2L): null
    flag mapping end*/
}
