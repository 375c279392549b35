/*
 * Fills a checkbox row from one option: its text goes to the label and its selected flag to the
 * checked state. setNode stores the option, sets flag bit 0 and requests a rebind, while
 * invalidateAll sets bit 1. executeBindings takes and clears the flags under the lock, then, if
 * either bit is set, reads the option and writes both values to the checkbox. A null option writes
 * null text and unchecked.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AobRowQuesTypeCheckboxBindingImpl extends AobRowQuesTypeCheckboxBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AobRowQuesTypeCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2: the root at index 0 and the checkbox at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AobRowQuesTypeCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        this.cbTvh.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1; because executeBindings tests the mask 0x3, this alone is
                // enough to rewrite both text and checked state.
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
        // Only id 41 is accepted, the same id setNode sends as its change notice; any other id
        // returns false and leaves the row untouched.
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
            // OR keeps a pending bit 1 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of id 41 before the rebind is requested.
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
            // Copying and resetting under the lock means a setNode arriving while views are
            // written sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            spice.mudra.aob_for_distributor.models.ModelAobQuesAns.PayLoad.Option node = mNode;
            java.lang.String nodeText = null;
            boolean nodeSelected = false;

        // Example: flags 0x1 after setNode or 0x2 after invalidateAll both pass; 0 skips every
        // view write.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null option the defaults stand: null text and false.
                if (node != null) {
                    // read node.text
                    nodeText = node.getText();
                    // read node.selected
                    nodeSelected = node.isSelected();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbTvh, nodeText);
                    androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTvh, nodeSelected);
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
