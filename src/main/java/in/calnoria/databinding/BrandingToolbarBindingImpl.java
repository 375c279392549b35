/*
 * Fills the fields of BrandingToolbarBinding from an inflated branding_toolbar view and tracks a
 * single dirty flag. mapBindings walks the root and places each view whose ID is in the static
 * table into its slot. The private constructor then passes those slots to the parent in its
 * parameter order. The layout binds no variables, so setVariable stores nothing and
 * executeBindings only resets the flag that the initial value and invalidateAll set.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class BrandingToolbarBindingImpl extends BrandingToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The 19 IDs take slots 1 to 19; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_arrow, 1);
        sViewsWithIds.put(R.id.tvToolHeading, 2);
        sViewsWithIds.put(R.id.relToolBranding, 3);
        sViewsWithIds.put(R.id.iv_1, 4);
        sViewsWithIds.put(R.id.logoBranding, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.rlDacsPlan, 7);
        sViewsWithIds.put(R.id.imgDacsCommisionPlans, 8);
        sViewsWithIds.put(R.id.wallet_view, 9);
        sViewsWithIds.put(R.id.imgContactUs, 10);
        sViewsWithIds.put(R.id.tool_search, 11);
        sViewsWithIds.put(R.id.wallet_balance, 12);
        sViewsWithIds.put(R.id.wallet_click_view, 13);
        sViewsWithIds.put(R.id.wallet_icon, 14);
        sViewsWithIds.put(R.id.walet_balance, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
        sViewsWithIds.put(R.id.notification, 17);
        sViewsWithIds.put(R.id.skip, 18);
        sViewsWithIds.put(R.id.notificationLayout, 19);
    }

    public BrandingToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots are needed: the root plus the 19 mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private BrandingToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Toolbar is slot 0, so the toolbar field is the layout root and no separate root
        // field is kept. The two wallet text views differ: slot 15 (R.id.walet_balance) goes to
        // waletBalance and slot 12 (R.id.wallet_balance) to walletBalance.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[10]
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[17]
            , (FrameLayout) bindings[19]
            , (ProgressBar) bindings[16]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[7]
            , (RobotoRegularTextView) bindings[18]
            , (RobotoMediumTextView) bindings[6]
            , (ImageView) bindings[11]
            , (Toolbar) bindings[0]
            , (RobotoMediumTextView) bindings[2]
            , (RobotoMediumTextView) bindings[15]
            , (RobotoMediumTextView) bindings[12]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[9]
            );
        // Because the toolbar is the root, clearing its tag clears the root tag before setRootTag
        // stores this binding on it.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag, 0x1, marks the whole binding dirty; requestRebind then schedules
                // executeBindings.
                mApplyDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since both the initial value
            // and invalidateAll leave bits set.
            if (mApplyDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the id is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so no field change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the reset is needed; no view takes a bound value.
            mApplyDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mApplyDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
