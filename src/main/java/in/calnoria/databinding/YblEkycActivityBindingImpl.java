/*
 * Binds the eKYC step layout, which includes two layouts: a toolbar exposed through the base class
 * and a loading_state kept private here. A network Status set through setMStatus (or setVariable)
 * sets dirty bit 0x2. executeBindings pushes it into the loading binding as its resource, then
 * rebinds both included bindings. Setters and the toolbar change callback set bits in mDirtyFlags
 * under a lock, and executeBindings snapshots and clears them. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each reach both included bindings.
 */
package in.calnoria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import spice.mudra.network.Status;

public class YblEkycActivityBindingImpl extends YblEkycActivityBinding  {

    /**
     * Root slot 0 contains two includes, csp_toolbar in slot 1 and loading_state in slot 2, out of
     * 23 slots in total.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"csp_toolbar", "loading_state"},
            new int[] {1, 2},
            new int[] {in.calnoria.R.layout.csp_toolbar,
                in.calnoria.R.layout.loading_state});
        // Maps view ids to slots 3 through 22. The constructor casts the same indices, so both
        // must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.calnoria.R.id.nestedView, 3);
        sViewsWithIds.put(in.calnoria.R.id.tvTitle, 4);
        sViewsWithIds.put(in.calnoria.R.id.tvSubTitle, 5);
        sViewsWithIds.put(in.calnoria.R.id.llSteps, 6);
        sViewsWithIds.put(in.calnoria.R.id.llFirstView, 7);
        sViewsWithIds.put(in.calnoria.R.id.relView1, 8);
        sViewsWithIds.put(in.calnoria.R.id.tvText1, 9);
        sViewsWithIds.put(in.calnoria.R.id.view11, 10);
        sViewsWithIds.put(in.calnoria.R.id.llSecondView, 11);
        sViewsWithIds.put(in.calnoria.R.id.relView2, 12);
        sViewsWithIds.put(in.calnoria.R.id.tvText2, 13);
        sViewsWithIds.put(in.calnoria.R.id.view12, 14);
        sViewsWithIds.put(in.calnoria.R.id.llThirdView, 15);
        sViewsWithIds.put(in.calnoria.R.id.relView3, 16);
        sViewsWithIds.put(in.calnoria.R.id.tvText3, 17);
        sViewsWithIds.put(in.calnoria.R.id.llview11, 18);
        sViewsWithIds.put(in.calnoria.R.id.page1Step, 19);
        sViewsWithIds.put(in.calnoria.R.id.page2Step, 20);
        sViewsWithIds.put(in.calnoria.R.id.page3Step, 21);
        sViewsWithIds.put(in.calnoria.R.id.frame_container, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Holds the loading binding from slot 2. Unlike the toolbar it has no field in the base class
     * and is reached only here.
     */
    @Nullable
    private final in.calnoria.databinding.LoadingStateBinding mboundView01;

    /**
     * mapBindings fills 23 slots from the root view using both tables, then the private
     * constructor casts them.
     */
    public YblEkycActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private YblEkycActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means only one local field is observed: field 0, the toolbar. The loading binding
        // is contained but has no change handler.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[19]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[20]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (in.calnoria.databinding.CspToolbarBinding) bindings[1]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[5]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[9]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[13]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[17]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[4]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            );
        // This can only run after super() has assigned toolbar. It marks the toolbar as contained
        // by this binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 holds the loading include. It is contained the same way but is not a local field
        // watched in onFieldChange.
        this.mboundView01 = (in.calnoria.databinding.LoadingStateBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the BR id of the mStatus variable
        if (36 == variableId) {
            setMStatus((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMStatus(@Nullable Status MStatus) {
        this.mStatus = MStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((in.calnoria.databinding.CspToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1. That bit alone does not resend mStatus, since 0x1 & 6 is 0.
     */
    private boolean onChangeToolbar(in.calnoria.databinding.CspToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status MStatus = mStatus;

        // 6 covers bits 0x2 and 0x4. After setMStatus the flags are 0x2, and 0x2 & 6 = 2, so the
        // status is pushed. A toolbar-only change (0x1) skips it.
        if ((dirtyFlags & 6) != 0) {
            this.mboundView01.setResource(MStatus);
        }
        // Both included bindings run on every pass, toolbar first, even when no bit was set here.
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): mStatus
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
