/*
 * Concrete binding for inflator_single_choice. One call to mapBindings walks the root and collects
 * the root plus seven views that carry ids into an array, which the private constructor unpacks
 * into the parent's fields. The layout has no variables, so a binding pass does no view work, and
 * the dirty flag only reports whether a pass is still queued.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class InflatorSingleChoiceBindingImpl extends InflatorSingleChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed array slot, with slot 0 for the root. questionChoice takes slot 1,
        // the yes row fills slots 2 to 4 and the no row fills slots 5 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.questionChoice, 1);
        sViewsWithIds.put(R.id.llRadioYes, 2);
        sViewsWithIds.put(R.id.imgRadioYes, 3);
        sViewsWithIds.put(R.id.textRadioYes, 4);
        sViewsWithIds.put(R.id.llRadioNo, 5);
        sViewsWithIds.put(R.id.imgRadioNo, 6);
        sViewsWithIds.put(R.id.textRadioNo, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public InflatorSingleChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InflatorSingleChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, imgRadioNo sits in slot 6 but comes first here, because the parent lists
        // its fields alphabetically.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[7]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag attaches this binding to the root.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, because the constructor's
            // call to invalidateAll sets the flag to 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
