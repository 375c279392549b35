/*
 * Concrete binding for the shop location dialog layout, which has no variables or expressions. It
 * only locates the eight views and passes them to the parent. The static id map gives each view id
 * a slot in the array that mapBindings fills, and the root RelativeLayout takes slot 0. Its dirty
 * flag has one bit, set by invalidateAll and cleared by executeBindings, which writes nothing to
 * the views.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class AobShopLocationDialogBindingImpl extends AobShopLocationDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids below take slots 1 to 7, so mapBindings is sized 8 to hold them plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgCross, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.llLocation, 3);
        sViewsWithIds.put(R.id.imgVideoKyc, 4);
        sViewsWithIds.put(R.id.txtAddress, 5);
        sViewsWithIds.put(R.id.btnGetMoreBusiness, 6);
        sViewsWithIds.put(R.id.txtSomewhereElse, 7);
    }

    /**
     * Starts at -1 with every bit set, so the binding reports pending work as soon as it exists.
     * invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public AobShopLocationDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AobShopLocationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order differs from the slot order. The button in slot 6 is passed first
        // because the parent takes views in its field order.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (RobotoRegularTextView) bindings[5]
            , (RobotoRegularTextView) bindings[7]
            , (RobotoMediumTextView) bindings[2]
            );
        // Only the root's tag is cleared; the other views were located through the id map.
        this.rlContainer.setTag(null);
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

    /**
     * No observable fields are registered, since the local field count is 0, so a field change
     * never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions, binding only clears the flag so that hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
}
