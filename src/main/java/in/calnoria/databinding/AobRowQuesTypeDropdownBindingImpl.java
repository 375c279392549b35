/*
 * Puts one option's dropdown string into the row's EditText. setNode stores the option, sets flag
 * bit 0 and requests a rebind; invalidateAll sets bit 1. executeBindings swaps the flags to zero
 * under the lock and, when either bit was set, reads the option and writes its dropdown text. A
 * null option writes null text into the field.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AobRowQuesTypeDropdownBindingImpl extends AobRowQuesTypeDropdownBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AobRowQuesTypeDropdownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2: the root at index 0 and the EditText at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AobRowQuesTypeDropdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            );
        this.inputET.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1; the 0x3 test in executeBindings still picks it up.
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
        // Only id 41 is handled and setNode announces the same id; any other id returns false with
        // no change.
        if (41 == variableId) {
            // A value of any other type makes this cast throw ClassCastException.
            setNode((spice.mudra.aob_for_distributor.models.ModelAobQuesAns.PayLoad.Option) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNode(@Nullable spice.mudra.aob_for_distributor.models.ModelAobQuesAns.PayLoad.Option Node) {
        this.mNode = Node;
        synchronized(this) {
            // OR keeps a pending bit 1 from invalidateAll.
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
        synchronized(this) {
            // Reset under the lock so a setNode during the view write raises a new bit and its own
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            spice.mudra.aob_for_distributor.models.ModelAobQuesAns.PayLoad.Option node = mNode;
            java.lang.String nodeDropdown = null;

        // Example: 0x1 or 0x2 both pass; 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null option leaves nodeDropdown null, so the field is given null text.
                if (node != null) {
                    // read node.dropdown
                    nodeDropdown = node.getDropdown();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputET, nodeDropdown);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): node
        flag 1 (0x2L): null
    flag mapping end*/
}
