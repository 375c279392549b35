/*
 * Concrete binding for inflator_image_upload. It finds its ten views in one pass over the tree,
 * hands nine of them to the abstract parent and keeps the root LinearLayout in a private field.
 * The layout has no variables or observed fields, so the remaining methods only maintain a dirty
 * flag. invalidateAll sets the flag and schedules a rebind, and executeBindings clears it without
 * changing any view.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class InflatorImageUploadBindingImpl extends InflatorImageUploadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the bindings array, and slot 0 holds the root. For example,
        // lay_selfie maps to 1, so bindings[1] becomes laySelfie, and cam1 maps to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_selfie, 1);
        sViewsWithIds.put(R.id.textTitle, 2);
        sViewsWithIds.put(R.id.selfietick, 3);
        sViewsWithIds.put(R.id.textDesc, 4);
        sViewsWithIds.put(R.id.selfieBoxLL, 5);
        sViewsWithIds.put(R.id.llSelfieBg, 6);
        sViewsWithIds.put(R.id.ivSelfie, 7);
        sViewsWithIds.put(R.id.tvSelfieClick, 8);
        sViewsWithIds.put(R.id.cam1, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public InflatorImageUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private InflatorImageUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, which is why the indices
        // run 9, 7, 1 and so on.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[4]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[2]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass, so hasPendingBindings returns true until that pass runs.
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
        // Setting the flag to 0 marks the binding as up to date.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
