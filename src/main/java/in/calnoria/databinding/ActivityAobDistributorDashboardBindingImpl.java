/*
 * Binds the distributor dashboard layout. Thirteen slots are filled from the view tree: the root
 * ConstraintLayout at 0, the included loading_state binding at 1 and the id-bearing views at 2 to
 * 12. setResource marks flag 0x2 and requests a rebind, and executeBindings then forwards the
 * Status to loadingView and runs the child's bindings. Dirty flags are read and written under a
 * lock on this object, and invalidation, pending checks and the lifecycle owner are each passed on
 * to loadingView.
 */
package in.calnoria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.calnoria.R;

public class ActivityAobDistributorDashboardBindingImpl extends ActivityAobDistributorDashboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The size 13 must equal the count given to mapBindings; slot 0's loading_state include is
        // assigned slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] { "loading_state" }, new int[] { 1 },
            new int[] { R.layout.loading_state });
        sViewsWithIds = new android.util.SparseIntArray();
        // Id slots run from 2 to 12; ids absent from this map are not collected.
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.relImage, 3);
        sViewsWithIds.put(R.id.ivCategoryImage, 4);
        sViewsWithIds.put(R.id.tvShortname, 5);
        sViewsWithIds.put(R.id.rl_hsbh, 6);
        sViewsWithIds.put(R.id.tvH1, 7);
        sViewsWithIds.put(R.id.tvsubheading, 8);
        sViewsWithIds.put(R.id.img_headphone, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.vshadow, 11);
        sViewsWithIds.put(R.id.tabLayout, 12);
    }
    /**
     * The root view is kept here because the superclass declares no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAobDistributorDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * One local observable field, matching the single case in onFieldChange. The cast order
     * follows the superclass constructor's parameters, not the slot order.
     */
    private ActivityAobDistributorDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (in.calnoria.databinding.LoadingStateBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[7]
            , (spice.mudra.utils.RobotoMediumTextView) bindings[5]
            , (spice.mudra.utils.RobotoRegularTextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (android.view.View) bindings[11]
            );
        setContainedBinding(this.loadingView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x4, so the first pass pushes resource, which stays null until setResource
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set; executeBindings tests it together with 0x2 through mask
                // 0x6.
                mDirtyFlags = 0x4L;
        }
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((in.calnoria.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets flag 0x1. That bit lies outside mask 0x6, so the next pass runs the
     * child's bindings without calling loadingView.setResource.
     */
    private boolean onChangeLoadingView(in.calnoria.databinding.LoadingStateBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setResource((spice.mudra.network.Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable spice.mudra.network.Status Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        spice.mudra.network.Status resource = mResource;

        if (((dirtyFlags & 0x6L) != 0) && (resource) == null) {
            resource = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.loadingView.setResource(resource);
        }
        // Runs on every pass, so the child's own pending work is applied even when this binding
        // had no dirty bits.
        ViewDataBinding.executeBindingsOn(this.loadingView);
    }
    /**
     * The all-ones start value is replaced by 0x4 in invalidateAll during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): resource
        flag 2 (0x4L): null
    flag mapping end*/
}
