/*
 * Builds the finger-select binding from an inflated tree. A static table gives each view id a
 * slot. mapBindings fills an array by walking the tree once. The constructor passes the slots to
 * the abstract parent in its parameter order. One dirty flag is kept. No variable or observed
 * field is held, so a rebind only clears that flag, and pending state flips between nonzero after
 * invalidateAll and zero after executeBindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class FragmentFingerSelectBindingImpl extends FragmentFingerSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are indexes into the array mapBindings returns; slot 0 is
        // kept for the root view, so these run from 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.txtFingerSelectTitle, 2);
        sViewsWithIds.put(R.id.txtFingerSelect, 3);
        sViewsWithIds.put(R.id.spinnerFingerCount, 4);
        sViewsWithIds.put(R.id.imgFingerLeft, 5);
        sViewsWithIds.put(R.id.imgFingerRight, 6);
        sViewsWithIds.put(R.id.btnProceedToScan, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;
    public FragmentFingerSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is one more than the highest slot in sViewsWithIds; a view whose id is not found
        // in the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFingerSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: R.id.btnProceedToScan was
        // put at slot 7, so bindings[7] becomes btnProceedToScan. Each cast must match the view's
        // class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (RobotoMediumTextView)bindings[7], (AppCompatImageView)bindings[5], (AppCompatImageView)bindings[6]
                , (AppCompatImageView)bindings[1], (AppCompatSpinner) bindings[4], (RobotoMediumTextView)bindings[3],
                (RobotoRegularTextView) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag, which is how DataBindingUtil.getBinding finds it
        // later.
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
            // Any nonzero value counts as pending, including the initial -1L and the 1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock invalidateAll uses, so hasPendingBindings
            // reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
