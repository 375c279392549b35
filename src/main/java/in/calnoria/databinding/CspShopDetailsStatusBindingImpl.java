/*
 * Concrete binding for csp_shop_details_status that collects the layout's root and eleven
 * id-bearing views in one mapBindings pass and hands them to the parent constructor by slot
 * number. Slot 0 is the root RelativeLayout and the static table assigns slots 1 to 11, so the
 * array is sized 12. With no variables, the single dirty bit 0x1 only records that a rebind was
 * asked for, and executeBindings just clears it.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class CspShopDetailsStatusBindingImpl extends CspShopDetailsStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each view id gets a unique slot below 12; for example btnStartCapture is stored at 10
        // and read back from bindings[10] as an AppCompatButton, so changing a slot here means
        // changing the matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtShopDetail, 1);
        sViewsWithIds.put(R.id.rlView, 2);
        sViewsWithIds.put(R.id.imgTick, 3);
        sViewsWithIds.put(R.id.viewDivide, 4);
        sViewsWithIds.put(R.id.txtAdressUpdated, 5);
        sViewsWithIds.put(R.id.imgUntick, 6);
        sViewsWithIds.put(R.id.txtMarkLocation, 7);
        sViewsWithIds.put(R.id.txtEditLocation, 8);
        sViewsWithIds.put(R.id.imgLocationSetting, 9);
        sViewsWithIds.put(R.id.btnStartCapture, 10);
        sViewsWithIds.put(R.id.imgCross, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CspShopDetailsStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot 0 plus the eleven slots from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CspShopDetailsStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then associates this binding with
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough because 0x1 is the only bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind has been requested but not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
            // No expressions to apply, so clearing the flag is the whole rebind and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll overwrites this starting value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
