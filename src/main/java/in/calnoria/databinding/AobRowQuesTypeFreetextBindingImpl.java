/*
 * Puts one option's free text into the row's EditText; the heading is looked up but receives no
 * bound value. setNode stores the option, sets flag bit 0 and requests a rebind; invalidateAll
 * sets bit 1. executeBindings swaps the flags to zero under the lock and, when either bit was set,
 * reads the option's free text and writes it. A null option writes null text.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.calnoria.R;

public class AobRowQuesTypeFreetextBindingImpl extends AobRowQuesTypeFreetextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the heading is mapped by id, to slot 2; the input reaches slot 1 without an entry
        // here.
        sViewsWithIds.put(R.id.tvh_heading, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AobRowQuesTypeFreetextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 3: root at 0, input at 1, heading at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AobRowQuesTypeFreetextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (spice.mudra.utils.RobotoBoldTextView) bindings[2]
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
        // Only id 41 is handled and setNode announces the same id; other ids return false with no
        // change.
        if (41 == variableId) {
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
            java.lang.String nodeFreeText = null;

        // Example: 0x1 after setNode or 0x2 after invalidateAll both pass; 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null option leaves nodeFreeText null, so the input is given null text.
                if (node != null) {
                    // read node.freeText
                    nodeFreeText = node.getFreeText();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputET, nodeFreeText);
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
