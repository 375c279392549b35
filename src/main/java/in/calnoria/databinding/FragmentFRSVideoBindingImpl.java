/*
 * Concrete binding for the fragment_f_r_s_video layout, whose root is itself a bound field.
 * mapBindings places the root LinearLayout in slot 0 and five children found by id in slots 1 to
 * 5, and the constructor passes all six to FragmentFRSVideoBinding. No data is bound, so
 * mDirtyFlags only marks a pending rebind, set by invalidateAll and cleared by executeBindings.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class FragmentFRSVideoBindingImpl extends FragmentFRSVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No separate root field is kept because slot 0 goes to the scroll field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHeading, 1);
        sViewsWithIds.put(R.id.tvSubText, 2);
        sViewsWithIds.put(R.id.ivWorkArt, 3);
        sViewsWithIds.put(R.id.btnProcced, 4);
        sViewsWithIds.put(R.id.btn, 5);
    }

    private long mDirtyFlags = -1L;
    public FragmentFRSVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 counts the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFRSVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[2]
            );
        // scroll is the root here, so its tag is cleared in place of a separate root field.
        this.scroll.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is accepted and nothing is stored.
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
}
