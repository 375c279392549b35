/*
 * Builds the concrete redirection binding. It maps the tree once into a six-slot array and hands
 * each slot, cast to its view type, to the parent constructor. With no variables, the dirty flags
 * only record whether the first pass has run. The constructor sets one bit and executeBindings
 * clears it.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class MiniRedirectionBindingImpl extends MiniRedirectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so the five ids fill slots 1 to 5. For example,
        // R.id.bannerIcon maps to 5, and bindings[5] becomes bannerIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLL, 1);
        sViewsWithIds.put(R.id.maintext, 2);
        sViewsWithIds.put(R.id.llMiniStatement, 3);
        sViewsWithIds.put(R.id.buttontext, 4);
        sViewsWithIds.put(R.id.bannerIcon, 5);
    }

    public MiniRedirectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MiniRedirectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. bindings[0], the
        // root, goes to llMini.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (RobotoMediumTextView) bindings[4]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (RobotoRegularTextView) bindings[2]
            );
        // llMini is the root, so it is the one view whose binding tag needs clearing. setRootTag
        // then ties this binding to the root view.
        this.llMini.setTag(null);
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
        // Accepts any id and stores nothing, since no variable exists to receive it.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work of a pass is clearing the flag, so that hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
