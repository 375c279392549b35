/*
 * Connects the views of a six-slot layout to the parent binding's fields. A static table maps view
 * ids to slots, and the constructor fills those slots from the inflated tree and hands them to the
 * parent. With no variables or observed fields, the only state is one dirty flag. Calling
 * invalidateAll sets the flag and asks for a rebind, and executeBindings only clears it, so
 * hasPendingBindings turns false after the first pass.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class LayoutNewRmaNumberGeneratedBindingImpl extends LayoutNewRmaNumberGeneratedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 come from these ids and slot 0 is kept for the root, which is why
        // mapBindings is asked for six slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_download, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.ns_1, 3);
        sViewsWithIds.put(R.id.web_content, 4);
        sViewsWithIds.put(R.id.tvh_text, 5);
    }

    public LayoutNewRmaNumberGeneratedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutNewRmaNumberGeneratedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so slot 2 is
        // passed before slot 1; the leading 0 says no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (android.webkit.WebView) bindings[4]
            );
        // Clears the root's plain tag; setRootTag then attaches this binding to root so it can be
        // found again from the view.
        this.cnsRestl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, because this binding has no variable
        // fields.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
