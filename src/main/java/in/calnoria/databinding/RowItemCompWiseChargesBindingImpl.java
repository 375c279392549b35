/*
 * Binds a component-charges row by writing the node's showCompName and showCharges strings into
 * two text views held only by this class. The public views ll1, ll2, mobileNumber and remarks are
 * located and exposed, but no value is written to them here. setNode sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings clears both under the lock and, if either bit was set,
 * updates the two texts.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

import spice.mudra.devicerepair.model.ModelComponentWiseCharges;

public class RowItemCompWiseChargesBindingImpl extends RowItemCompWiseChargesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four id-only views take slots 3 to 6. Slots 0 to 2 are the tagged root and the two
        // bound text views.
        sViewsWithIds.put(R.id.ll1, 3);
        sViewsWithIds.put(R.id.remarks, 4);
        sViewsWithIds.put(R.id.mobileNumber, 5);
        sViewsWithIds.put(R.id.ll2, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final spice.mudra.utils.RobotoRegularTextView mboundView1;
    @NonNull
    private final spice.mudra.utils.RobotoRegularTextView mboundView2;

    public RowItemCompWiseChargesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, meaning three tagged views plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowItemCompWiseChargesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            );
        // Slots 0 to 2 have no public field in the superclass, so they are kept privately here and
        // only this class updates them.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (spice.mudra.utils.RobotoRegularTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (spice.mudra.utils.RobotoRegularTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for "refresh everything", and it falls inside the 0x3 mask that
                // executeBindings tests.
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
        // Id 41 routes to setNode. Any other id returns false, and a value of a different type
        // fails at the cast.
        if (41 == variableId) {
            setNode((ModelComponentWiseCharges.ComponentAndChargesModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNode(@Nullable ModelComponentWiseCharges.ComponentAndChargesModel Node) {
        // The field is written outside the lock, while the dirty bit is set inside it. The view
        // updates come later, when the scheduled pass runs.
        this.mNode = Node;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the node object do not trigger a
        // rebind. Calling setNode again does.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags atomically, so a setNode made during this pass
            // schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nodeShowCharges = null;
        java.lang.String nodeShowCompName = null;
        spice.mudra.devicerepair.model.ModelComponentWiseCharges.ComponentAndChargesModel node = mNode;

        // Either bit enters the branch. For example, the constructor leaves 0x2, and 0x2 & 0x3 is
        // non-zero. If the node is null, both strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (node != null) {
                    // read node.showCharges
                    nodeShowCharges = node.showCharges();
                    // read node.showCompName
                    nodeShowCompName = node.showCompName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot 1 shows the component name and slot 2 shows the charges, in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, nodeShowCompName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, nodeShowCharges);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): node
        flag 1 (0x2L): null
    flag mapping end*/
}
