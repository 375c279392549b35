/*
 * Binds the saving-account screen layout. The view tree is mapped into slots, the slot views are
 * handed to the base class, and two included layouts, a toolbar and a loading-state view, are kept
 * as child bindings. A status set through setMStatus is recorded in a dirty-bit mask and pushed
 * into the loading-state child on the next executeBindings pass. Every refresh then cascades down
 * to both children.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;

import spice.mudra.network.Status;
import spice.mudra.utils.RobotoMediumTextView;
import spice.mudra.utils.RobotoRegularTextView;

public class ActivitySavingBankAccountBindingImpl extends ActivitySavingBankAccountBinding {
    /**
     * Slot table for included layouts: slot 0, the root, contains the toolbar include at slot 1
     * and the loading-state include at slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to slots 3 through 15, so mapBindings can
     * place those views in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 means the toolbar changed, 0x2 means mStatus changed, and 0x4 means a full
     * invalidation. The mask starts as all ones until the constructor's invalidateAll replaces it
     * with 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final LoadingStateBinding mboundView01;

    static {
        // 16 is the total slot count, 0 through 15, and must match the count passed to mapBindings
        // in the public constructor.
        ViewDataBinding.IncludedLayouts _sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes = _sIncludes;
        _sIncludes.setIncludes(0, new String[]{"toolbar_axis_bank_account", "loading_state"}, new int[]{1, 2}, new int[]{R.layout.toolbar_axis_bank_account, R.layout.loading_state});
        SparseIntArray _sViewsWithIds = new SparseIntArray();
        sViewsWithIds = _sViewsWithIds;
        _sViewsWithIds.put(R.id.pager_view, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.relImageBanner, 6);
        sViewsWithIds.put(R.id.outerView, 7);
        sViewsWithIds.put(R.id.innerView, 8);
        sViewsWithIds.put(R.id.ivImageView, 9);
        sViewsWithIds.put(R.id.progressBar1, 10);
        sViewsWithIds.put(R.id.skipText, 11);
        sViewsWithIds.put(R.id.ivBannerCross, 12);
        sViewsWithIds.put(R.id.btnNext, 13);
        sViewsWithIds.put(R.id.rlCrossService, 14);
        sViewsWithIds.put(R.id.txtCrossService, 15);
    }

    public ActivitySavingBankAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivitySavingBankAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the toolbar is observed, as local field 0, which is
        // what onFieldChange switches on. The casts follow the base class parameter order, not
        // slot order.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[13]
                , (LinearLayout) bindings[8]
                , (RobotoMediumTextView) bindings[12]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[3]
                , (ProgressBar) bindings[10]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[14]
                , (RobotoRegularTextView) bindings[11]
                , (TabLayout) bindings[4]
                , (ToolbarAxisBankAccountBinding) bindings[1]
                , (RobotoMediumTextView) bindings[15]
                , (ViewPager) bindings[5]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root view.
        this.mboundView0.setTag(null);
        this.mboundView01 = (LoadingStateBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind, so the loading-state child receives mStatus even if
        // setMStatus is never called.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked outside the lock; pending work in either child makes this whole
        // binding pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 4 alone is enough, because executeBindings tests
            // the mask 0x6, which includes it.
            mDirtyFlags = 4L;
        }
        toolbar.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarAxisBankAccountBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarAxisBankAccountBinding Toolbar, int fieldId) {
        // Only field id 0 sets bit 0x1; any other field id is ignored and reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared together under the lock. A setMStatus call that lands
            // during this pass then sets its bit afresh and causes another pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Status MStatus = mStatus;
        Status statusResource = null;
        // After setMStatus the flags are 0x2, and 0x2 & 0x6 is nonzero, so the status reaches the
        // loading view. After only a toolbar change the flags are 0x1, the test gives 0, and
        // setResource is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                statusResource = (dirtyFlags & 0x6L) != 0 ? MStatus : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setResource(statusResource);
        }
        // Both children run on every pass, whatever bits were set, since each tracks its own dirty
        // state.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(mboundView01);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so both included bindings observe with it.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the binding id of the MStatus variable
        if (36 == variableId) {
            setMStatus((Status) variable);
        }
        else {
            // Any other id leaves state untouched and returns false, telling the caller the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMStatus(@Nullable Status MStatus) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of id 36, then schedules executeBindings to apply the new
        // value.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
}
